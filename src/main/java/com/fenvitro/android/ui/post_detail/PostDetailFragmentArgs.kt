/*
 * Carries one post id between navigation destinations, converting it to and from a Bundle or a
 * SavedStateHandle under the "post_id" key. Both readers treat a missing key as an empty id but
 * throw when the key is present with a null value, so writers and readers must use the same key.
 */
package com.fenvitro.android.ui.post_detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PostDetailFragmentArgs(
  val postId: String = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("post_id", this.postId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("post_id", this.postId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PostDetailFragmentArgs {
      bundle.setClassLoader(PostDetailFragmentArgs::class.java.getClassLoader())
      val __postId : String?
      if (bundle.containsKey("post_id")) {
        __postId = bundle.getString("post_id")
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"post_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key falls back to the constructor's empty default, so a bundle with no
        // "post_id" yields postId "".
        __postId = ""
      }
      return PostDetailFragmentArgs(__postId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PostDetailFragmentArgs {
      val __postId : String?
      if (savedStateHandle.contains("post_id")) {
        __postId = savedStateHandle["post_id"]
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"post_id\" is marked as non-null but was passed a null value")
        }
      } else {
        __postId = ""
      }
      return PostDetailFragmentArgs(__postId)
    }
  }
}
