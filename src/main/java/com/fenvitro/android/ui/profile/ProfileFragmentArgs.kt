/*
 * Holds the one required EMAIL navigation argument for the profile screen and converts it to and
 * from Bundle and SavedStateHandle. Each factory checks first that the key exists and then that
 * its value is non-null, throwing IllegalArgumentException in either case. So every instance it
 * builds holds a non-null email.
 */
package com.fenvitro.android.ui.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
  val EMAIL: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("EMAIL", this.EMAIL)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("EMAIL", this.EMAIL)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
      bundle.setClassLoader(ProfileFragmentArgs::class.java.classLoader)
      val __EMAIL : String?
      if (bundle.containsKey("EMAIL")) {
        __EMAIL = bundle.getString("EMAIL")
        // A key that is present but mapped to null is rejected with its own message, apart from a
        // missing key.
        if (__EMAIL == null) {
          throw IllegalArgumentException("Argument \"EMAIL\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"EMAIL\" is missing and does not have an android:defaultValue")
      }
      return ProfileFragmentArgs(__EMAIL)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFragmentArgs {
      val __EMAIL : String?
      if (savedStateHandle.contains("EMAIL")) {
        __EMAIL = savedStateHandle["EMAIL"]
        if (__EMAIL == null) {
          throw IllegalArgumentException("Argument \"EMAIL\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"EMAIL\" is missing and does not have an android:defaultValue")
      }
      return ProfileFragmentArgs(__EMAIL)
    }
  }
}
