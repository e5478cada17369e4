/*
 * Room type converters that store lists of CategoryResponse and single SourceResponse values as
 * JSON text and rebuild them, using one shared Gson instance. The list pair passes null straight
 * through, while the SourceResponse pair only accepts and returns non-null values.
 */
package com.fenvitro.android.data.local.type_converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvitro.android.data.model.CategoryResponse
import com.fenvitro.android.data.model.SourceResponse

class CategoryTypeConverter {
    private val gson = Gson()
    @TypeConverter
    fun fromCategoryResponseList(categoryResponseList: List<CategoryResponse>?): String? {
        if (categoryResponseList == null) {
            return null
        }
        // The anonymous TypeToken keeps the element type that erasure would drop, so Gson builds
        // CategoryResponse objects rather than generic maps.
        val type = object : TypeToken<List<CategoryResponse>>() {}.type
        return gson.toJson(categoryResponseList, type)
    }

    @TypeConverter
    fun toCategoryResponseList(categoryResponseString: String?): List<CategoryResponse>? {
        if (categoryResponseString == null) {
            return null
        }
        val type = object : TypeToken<List<CategoryResponse>>() {}.type
        return gson.fromJson(categoryResponseString, type)
    }

    @TypeConverter
    fun toSourceResponse(item: String): SourceResponse {
        return gson.fromJson(item, SourceResponse::class.java)
    }

    @TypeConverter
    fun fromSourceResponse(entity: SourceResponse): String {
        return gson.toJson(entity)
    }
}
