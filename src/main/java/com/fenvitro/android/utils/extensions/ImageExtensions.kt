/*
 * Loads remote images with Glide into views. On a TextView the image becomes a start or end
 * compound drawable; on an ImageView it cross-fades in, with an optional spinner placeholder and a
 * fallback image on failure. A null url returns before any work.
 */
package com.fenvitro.android.utils.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.fenvitro.android.FenviTroApplication
import com.fenvitro.android.R
import retrofit2.HttpException

fun TextView.loadImageUrl(url: String?, positionStart: Boolean = true) {
    if (url == null) return
    context?.let {
        Glide.with(it)
            .load(url)
            .override(60)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // The relative setter places the drawable at start or end, which swap sides in
                    // right-to-left layouts; the drawable's intrinsic size sets its bounds.
                    if (positionStart) {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null, null, null)
                    } else {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, resource, null)
                    }
                }

                // Left empty, so the drawable set above stays on the TextView when Glide clears
                // the request.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}

fun ImageView.loadImageURL(url: String?, showProgressBar: Boolean = true) {
    if (url == null) return
    // Built from the application context even when showProgressBar is false; it spins only while
    // it is the placeholder, until the load ends.
    val circularDrawable =
        CircularProgressDrawable(FenviTroApplication.applicationContext()).apply {
            strokeWidth = 5f
            centerRadius = 50f
            setColorSchemeColors(ContextCompat.getColor(FenviTroApplication.applicationContext(), R.color.textColor))
            if (showProgressBar) start()
        }
    context?.let {
        Glide.with(it)
            .load(url)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(R.drawable.placeholder_image)
            .placeholder(if (showProgressBar) { circularDrawable } else { null } )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    circularDrawable.stop()
                    // Scans the failure's root causes for a Retrofit HttpException; with no
                    // exception at all the result is false.
                    val isHttpError = e?.rootCauses?.any {
                        it is HttpException
                    } ?: false
                    return if (isHttpError) {
                        // Here it is the context from the outer let, not the lambda parameter
                        // above; this second request puts the placeholder into this ImageView, and
                        // returning true stops Glide from applying its own error image.
                        Glide.with(it)
                            .load(R.drawable.placeholder_image)
                            .into(this@loadImageURL)
                        // true because we handled the exception (httpError)
                        true
                    } else {
                        false
                    }
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean = false.also { circularDrawable.stop() }
            })
            .into(this)
    }
}
