package com.fenvitro.android.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily

object ImageUtils {

    /**
     * função que tem a responsibilidade de colocar o url na imageView com a ajuda da biblioteca Glide
     */
    fun setImageURL(context: Context?, imageView: ImageView, url: String) {
        // With a null context nothing is loaded and the ImageView keeps whatever it showed before.
        if (context != null) {
            // skipMemoryCache(true) means each load is served from the disk cache or the network,
            // never from memory.
            Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(true)
                .into(imageView)
        }
    }

    /**
     * função que tem a responsibilidade de colocar o ficheiro na imageView com a ajuda da biblioteca Glide
     */
    fun setImage(context: Context?, imageView: ImageView, image: Int) {
        if (context != null) {
            Glide.with(context).load(image).into(imageView)
        }
    }

    fun roundedImage(vararg imageViews: ShapeableImageView) {
        for (imageView in imageViews) {
            // Starts from the view's current model, so only the corner settings change. The 40F
            // radius is in pixels.
            val shapeAppearanceModel = imageView.shapeAppearanceModel
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, 40F)
                .build()
            imageView.shapeAppearanceModel = shapeAppearanceModel
        }
    }

}
