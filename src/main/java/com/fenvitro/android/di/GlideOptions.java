package com.fenvitro.android.di;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequests stores: plain RequestOptions, with no extensions of its own.
 */
public final class GlideOptions extends RequestOptions {
}
