/*
 * Builds a Material alert dialog that reports a missing internet connection and closes when its
 * Continue button is pressed. The layout binding is inflated inside onCreateDialog and released in
 * onDestroyView. NO_INTERNET_CONNECTION_TAG is a constant string for callers to use as this
 * fragment's tag.
 */
package com.fenvitro.android.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenvitro.android.R
import com.fenvitro.android.databinding.NetworkErrorLayoutBinding

class NoInternetConnectionDialog : DialogFragment() {

    private var _binding: NetworkErrorLayoutBinding? = null
    private val binding
        get() = _binding ?: throw IllegalStateException("NetworkErrorLayoutBinding is null")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here rather than in onCreateView because the content reaches the dialog through
        // setView, not through a fragment view.
        _binding = NetworkErrorLayoutBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(
            requireActivity(),
            R.style.ShapeAppearanceOverlay_MaterialAlertDialog_Material3,
        )
            .setView(binding.root)
            .create()

        // Transparent inset background, then re-apply the window's own layout size
        dialog.window?.let { window ->
            window.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 100))
            window.setLayout(window.attributes.width, window.attributes.height)
        }

        // Continue button press listener
        binding.continueBtnDialog.setOnClickListener {
            dismiss()
        }

        // If dialog.window is null, the background and layout steps above are skipped and the
        // dialog keeps its default window styling.
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        const val NO_INTERNET_CONNECTION_TAG = "NO_INTERNET_CONNECTION_TAG"
    }
}
