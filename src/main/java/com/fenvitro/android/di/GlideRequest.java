/*
 * Gives every chained Glide request option a return type of GlideRequest, so app code can keep
 * calling builder methods without losing the subclass type. Each override calls the RequestBuilder
 * method of the same name and casts its result, and none adds behaviour of its own. The casts hold
 * as long as the superclass returns this builder or a copy made by clone, which keeps the runtime
 * class. GlideRequests creates instances through its as() method, and getDownloadOnlyRequest
 * builds the File-typed copy used for download-only loads.
 */
package com.fenvitro.android.di;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Contains all of the calls for {@link com.bumptech.glide.request.RequestOptions} and {@link
 * com.bumptech.glide.request.BaseRequestOptions} as well as any {@link
 * com.bumptech.glide.request.BaseRequestOptions} classes in the {@link com.bumptech.glide.load} and
 * {@link com.bumptech.glide.load.resource.bitmap} packages.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
    implements Cloneable {
  /**
   * Copies the settings of another builder into a new one with a different transcode class;
   * getDownloadOnlyRequest uses it to switch to File.
   */
  GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Binds a fresh builder to a Glide instance and to the request manager that will track its
   * requests, producing resources of transcodeClass.
   */
  GlideRequest(
      Glide glide,
      RequestManager requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected GlideRequest<File> getDownloadOnlyRequest() {
    // The copy carries over this builder's settings and then has DOWNLOAD_ONLY_OPTIONS applied on
    // top, so this builder itself is left unchanged.
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(float value) {
    // Glide rejects values outside 0 to 1 with IllegalArgumentException.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
  }

  @Override
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  @Override
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    // When true, the load fails instead of fetching from the source if the resource is not already
    // cached.
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }

  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> priority(Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @Override
  public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
    // Shown while the load is in progress; the int overload takes a resource id instead of a
    // Drawable.
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> placeholder(int id) {
    return (GlideRequest<TranscodeType>) super.placeholder(id);
  }

  @Override
  public GlideRequest<TranscodeType> fallback(Drawable drawable) {
    // Shown when the model is null; without it Glide falls back to the error drawable, then to the
    // placeholder.
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> fallback(int id) {
    return (GlideRequest<TranscodeType>) super.fallback(id);
  }

  @Override
  public GlideRequest<TranscodeType> error(Drawable drawable) {
    // Shown when the load fails.
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> error(int id) {
    return (GlideRequest<TranscodeType>) super.error(id);
  }

  @Override
  public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
    // Skipping the memory cache still leaves disk caching to diskCacheStrategy.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
  }

  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
    // Fixes the target size in pixels instead of measuring the view; override(size) below uses one
    // value for both width and height.
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @Override
  public GlideRequest<TranscodeType> override(int size) {
    return (GlideRequest<TranscodeType>) super.override(size);
  }

  @Override
  public GlideRequest<TranscodeType> signature(Key key) {
    // The key is mixed into the cache key, so changing it forces a fresh load of the same model.
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  @Override
  public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y y) {
    // Options are stored by their Option key, so setting the same option twice keeps only the last
    // value.
    return (GlideRequest<TranscodeType>) super.set(option, y);
  }

  @Override
  public GlideRequest<TranscodeType> decode(Class<?> klass) {
    return (GlideRequest<TranscodeType>) super.decode(klass);
  }

  @Override
  public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(format);
  }

  @Override
  public GlideRequest<TranscodeType> encodeQuality(int value) {
    return (GlideRequest<TranscodeType>) super.encodeQuality(value);
  }

  @Override
  public GlideRequest<TranscodeType> frame(long value) {
    return (GlideRequest<TranscodeType>) super.frame(value);
  }

  @Override
  public GlideRequest<TranscodeType> format(DecodeFormat format) {
    return (GlideRequest<TranscodeType>) super.format(format);
  }

  @Override
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    // Keeps decoded bitmaps out of the hardware configuration, for callers that must read or draw
    // their pixels in software.
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  @Override
  public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> timeout(int value) {
    // Timeout in milliseconds for HTTP loads.
    return (GlideRequest<TranscodeType>) super.timeout(value);
  }

  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    // The optional variants skip the transformation for resource types that have none registered,
    // where the required versions below fail instead.
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @Override
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  @Override
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @Override
  public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
    // Replaces any earlier transformations; the varargs form applies several in the given order.
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  @Override
  public GlideRequest<TranscodeType> transform(
      Transformation<Bitmap>... transformations) {
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  @Deprecated
  @Override
  public GlideRequest<TranscodeType> transforms(
      Transformation<Bitmap>... transformations) {
    // Deprecated alias of the varargs transform above.
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }

  @Override
  public GlideRequest<TranscodeType> optionalTransform(
      Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  @Override
  public <Y> GlideRequest<TranscodeType> optionalTransform(
      Class<Y> klass, Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(klass, transformation);
  }

  @Override
  public <Y> GlideRequest<TranscodeType> transform(
      Class<Y> klass, Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(klass, transformation);
  }

  @Override
  public GlideRequest<TranscodeType> dontTransform() {
    // Clears every transformation set so far, including those from earlier calls.
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @Override
  public GlideRequest<TranscodeType> dontAnimate() {
    // Disables the transition played when the resource appears.
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  @Override
  public GlideRequest<TranscodeType> lock() {
    // After locking, a further option change throws IllegalStateException unless autoClone is set.
    return (GlideRequest<TranscodeType>) super.lock();
  }

  @Override
  public GlideRequest<TranscodeType> autoClone() {
    // Locks this builder and makes each later option call work on and return a clone, leaving this
    // one as a reusable template.
    return (GlideRequest<TranscodeType>) super.autoClone();
  }

  @Override
  public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
    // Merges the given options into this builder; options set in the argument override those
    // already here.
    return (GlideRequest<TranscodeType>) super.apply(options);
  }

  @Override
  public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> options) {
    return (GlideRequest<TranscodeType>) super.transition(options);
  }

  @Override
  public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
    // Replaces any listeners added earlier, while addListener below appends to the list.
    return (GlideRequest<TranscodeType>) super.listener(listener);
  }

  @Override
  public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.addListener(listener);
  }

  @Override
  public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> builder) {
    // Starts this fallback request if the main load fails; error(Object) builds one from a model
    // using a clone of this builder's settings.
    return (GlideRequest<TranscodeType>) super.error(builder);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> error(Object o) {
    return (GlideRequest<TranscodeType>) super.error(o);
  }

  @Override
  public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> builder) {
    // Loads the thumbnail request in parallel with the main one and shows it until the main
    // resource arrives.
    return (GlideRequest<TranscodeType>) super.thumbnail(builder);
  }

  @SafeVarargs
  @Override
  public final GlideRequest<TranscodeType> thumbnail(
      RequestBuilder<TranscodeType>... builders) {
    // Final because the language allows @SafeVarargs only on methods that cannot be overridden.
    return (GlideRequest<TranscodeType>) super.thumbnail(builders);
  }

  @Override
  public GlideRequest<TranscodeType> thumbnail(List<RequestBuilder<TranscodeType>> list) {
    return (GlideRequest<TranscodeType>) super.thumbnail(list);
  }

  @Deprecated
  @Override
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    // Deprecated; loads the same model at the given fraction of the target size as the thumbnail.
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(Object o) {
    // Sets the model to load; the typed overloads below accept the common model kinds directly.
    return (GlideRequest<TranscodeType>) super.load(o);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(Integer id) {
    return (GlideRequest<TranscodeType>) super.load(id);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @Override
  public GlideRequest<TranscodeType> load(URL url) {
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> load(byte[] model) {
    // Unless caching options were set already, Glide turns off memory and disk caching for byte
    // array models.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  @SuppressWarnings("CheckResult")
  public GlideRequest<TranscodeType> clone() {
    // Returns an independent copy, so options set on the copy leave this builder untouched.
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
