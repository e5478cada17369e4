/*
 * Holds the home screen's three navigation arguments and converts them to and from a Bundle or
 * SavedStateHandle under the keys POST_ID, CATEGORY_ID and IS_CATEGORY. The from* readers default
 * an absent CATEGORY_ID to an empty string and an absent IS_CATEGORY to false. They throw
 * IllegalArgumentException when POST_ID is missing or null.
 */
package com.fenvitro.android.ui.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * POSTID has no default, so it is the one argument a caller must supply; HomeFragmentArgs("42")
 * gets CATEGORYID "" and ISCATEGORY false.
 */
public data class HomeFragmentArgs(
  public val POSTID: String,
  public val CATEGORYID: String = "",
  public val ISCATEGORY: Boolean = false,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Stored keys differ from the property names, so a CATEGORYID value goes under "CATEGORY_ID";
    // the readers below must use these same underscored keys.
    result.putString("CATEGORY_ID", this.CATEGORYID)
    result.putBoolean("IS_CATEGORY", this.ISCATEGORY)
    result.putString("POST_ID", this.POSTID)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("CATEGORY_ID", this.CATEGORYID)
    result.set("IS_CATEGORY", this.ISCATEGORY)
    result.set("POST_ID", this.POSTID)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): HomeFragmentArgs {
      bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
      val __categoryId : String?
      if (bundle.containsKey("CATEGORY_ID")) {
        __categoryId = bundle.getString("CATEGORY_ID")
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"CATEGORY_ID\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key gets the constructor's default, but a key that is present with a null
        // value throws above, so an explicit null is treated differently from a missing key.
        __categoryId = ""
      }
      val __isCategory : Boolean
      if (bundle.containsKey("IS_CATEGORY")) {
        __isCategory = bundle.getBoolean("IS_CATEGORY")
      } else {
        __isCategory = false
      }
      val __postId : String?
      if (bundle.containsKey("POST_ID")) {
        __postId = bundle.getString("POST_ID")
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"POST_ID\" is marked as non-null but was passed a null value.")
        }
      } else {
        // POST_ID has no fallback, so a bundle holding only CATEGORY_ID and IS_CATEGORY fails
        // here.
        throw IllegalArgumentException("Required argument \"POST_ID\" is missing and does not have an android:defaultValue")
      }
      return HomeFragmentArgs(__postId, __categoryId, __isCategory)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
      val __categoryId : String?
      if (savedStateHandle.contains("CATEGORY_ID")) {
        __categoryId = savedStateHandle["CATEGORY_ID"]
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"CATEGORY_ID\" is marked as non-null but was passed a null value")
        }
      } else {
        __categoryId = ""
      }
      val __isCategory : Boolean?
      if (savedStateHandle.contains("IS_CATEGORY")) {
        // Here the boolean is read as nullable, so a stored null is caught and rejected rather
        // than unboxed.
        __isCategory = savedStateHandle["IS_CATEGORY"]
        if (__isCategory == null) {
          throw IllegalArgumentException("Argument \"IS_CATEGORY\" of type boolean does not support null values")
        }
      } else {
        __isCategory = false
      }
      val __postId : String?
      if (savedStateHandle.contains("POST_ID")) {
        __postId = savedStateHandle["POST_ID"]
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"POST_ID\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"POST_ID\" is missing and does not have an android:defaultValue")
      }
      // A handle holding only POST_ID = "7" yields HomeFragmentArgs("7", "", false).
      return HomeFragmentArgs(__postId, __categoryId, __isCategory)
    }
  }
}
