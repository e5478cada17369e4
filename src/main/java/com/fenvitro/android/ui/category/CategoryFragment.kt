/*
 * Shows categories from CategoryViewModel in a two-column staggered grid, with a shimmer
 * placeholder while loading and an empty view when the list has no items. onViewCreated builds the
 * adapter first, then subscribes observers and wires listeners, so category results find the
 * adapter ready. Tapping a category navigates to the home graph with its id. A bell button shows
 * the notification state and opens its settings; that state is re-read on view creation and on
 * every resume.
 */
package com.fenvitro.android.ui.category

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fenvitro.android.R
import com.fenvitro.android.base.BaseFragment
import com.fenvitro.android.databinding.FragmentCategoryBinding
import com.fenvitro.android.utils.extensions.setVisible
import com.fenvitro.android.utils.extensions.showSnackBar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation argument makes BaseFragment the superclass of the generated
 * Hilt_CategoryFragment, which this class extends.
 */
@AndroidEntryPoint(BaseFragment::class)
class CategoryFragment : Hilt_CategoryFragment() {

    private lateinit var binding: FragmentCategoryBinding
    private val viewModel: CategoryViewModel by viewModels()

    lateinit var categoryAdapter: CategoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        setObservers()
        setListeners()
    }

    private fun setListeners() {
        viewModel.updateNotificationState(requireContext())

        binding.notificationBtn.setOnClickListener {
            viewModel.openNotificationSettings(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reading the state here keeps the bell icon in step with changes made while the
        // fragment was in the background.
        viewModel.updateNotificationState(requireContext())
    }

    private fun initUI() {
        setupAdapter()
        // If the connectivity LiveData has no value yet, the request is made as if online.
        viewModel.getCategories(false, getNetworkConnection().value ?: true)
    }

    private fun setupAdapter() {
        // The click callback gets the tapped item and passes its id, flagged with IS_CATEGORY, as
        // navigation arguments.
        categoryAdapter = CategoryAdapter {
            val bundle = Bundle().apply {
                putString("CATEGORY_ID", it.id)
                putBoolean("IS_CATEGORY", true)
            }
            findNavController().navigate(R.id.action_categoryFragment_to_homeNavigation, bundle)
        }
        binding.gridViewFragmentCategory.apply {
            layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = categoryAdapter
        }
    }

    private fun setObservers() {
        viewModel.notificationEnabled.observe(viewLifecycleOwner) { enabled ->
            if (enabled) {
                binding.notificationBtn.setImageResource(R.drawable.ic_notifications_enabled)
            } else {
                binding.notificationBtn.setImageResource(R.drawable.ic_notification_disabled)
            }
        }

        viewModel.categoryList.observe(viewLifecycleOwner) {
            // Each event is unwrapped once through getContentIfNotHandled, and a null result skips
            // the whole update.
            it.getContentIfNotHandled()?.let { list ->
                categoryAdapter.setItems(list)
                // The empty view is shown only when the adapter holds zero items after setItems.
                binding.emptyView.root.setVisible {
                    categoryAdapter.itemCount == 0
                }
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.setVisible { false }
                // Unlike the request above, a missing connectivity value counts as offline here,
                // so the list is saved only when the network is known to be up.
                if (getNetworkConnection().value == true) {
                    viewModel.saveCategories(list)
                }
            }
        }
        viewModel.error.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                binding.root.showSnackBar(message)
                Log.d("Category Fragment", message)
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { isLoading ->
                if (isLoading) {
                    binding.shimmerLayout.startShimmer()
                    binding.shimmerLayout.setVisible { true }
                    binding.emptyView.root.setVisible { false }
                    binding.gridViewFragmentCategory.setVisible { false }
                } else {
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.setVisible { false }
                    binding.gridViewFragmentCategory.setVisible { true }
                }
            }
        }
    }
}
