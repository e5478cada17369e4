/*
 * Moves one string argument, NAME, between this data class and either a Bundle or a
 * SavedStateHandle, always under the key "NAME". The writer uses toBundle or toSavedStateHandle
 * and the reader uses the matching factory, so both sides must keep that key.
 */
package com.fenvitro.android.ui.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChangeNameFragmentArgs(
  val NAME: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("NAME", this.NAME)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("NAME", this.NAME)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChangeNameFragmentArgs {
      bundle.setClassLoader(ChangeNameFragmentArgs::class.java.getClassLoader())
      val __NAME : String
      // A missing key falls back to the empty default, but a key that is present with a null value
      // throws.
      if (bundle.containsKey("NAME")) {
        __NAME = bundle.getString("NAME") ?: throw IllegalArgumentException("Argument \"NAME\" is marked as non-null but was passed a null value.")
      } else {
        __NAME = ""
      }
      return ChangeNameFragmentArgs(__NAME)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangeNameFragmentArgs {
      val __NAME : String?
      if (savedStateHandle.contains("NAME")) {
        __NAME = savedStateHandle["NAME"]
        if (__NAME == null) {
          throw IllegalArgumentException("Argument \"NAME\" is marked as non-null but was passed a null value")
        }
      } else {
        __NAME = ""
      }
      return ChangeNameFragmentArgs(__NAME)
    }
  }
}
