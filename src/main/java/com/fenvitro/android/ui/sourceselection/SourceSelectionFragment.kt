/*
 * Lets the user pick which sources to follow for the current country and shows them in a list. The
 * view model holds the loaded sources and the working list of selected ids. Taps on rows and the
 * select-all switch edit that working list, and the adapter redraws from it. Continue saves the
 * working list and switch state to shared preferences, and back restores both from shared
 * preferences. The removingItem flag links the row callback to the switch listener.
 */
package com.fenvitro.android.ui.sourceselection

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvitro.android.R
import com.fenvitro.android.databinding.FragmentSourceSelectionBinding
import com.fenvitro.android.ui.PostViewModel
import com.fenvitro.android.utils.extensions.setVisible
import com.fenvitro.android.utils.extensions.showSnackBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SourceSelectionFragment : Hilt_SourceSelectionFragment() {


    private var _binding: FragmentSourceSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: SourceSelectionViewModel by viewModels()
    private val postViewModel: PostViewModel by viewModels()
    private lateinit var adapter: SourceSelectionAdapter
    /**
     * Set while a row tap unchecks the switch, so that the switch listener does not wipe the whole
     * selection.
     */
    private var removingItem = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSourceSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUI()
        Log.d(SOURCE_TAG, "onViewCreated: shared prefs list \n${viewModel.getSourceListSharedPref()}")
        Log.d(SOURCE_TAG, "onViewCreated: id list \n${viewModel.sourceIdList.value}")

    }

    private fun initUI() {
        // Uses the literal "KS" when the current country has no name.
        viewModel.getSources(postViewModel.currentCountry.name ?: "KS")
        setupAdapter()
        setObservers()
        setViewListeners()
        onBackPressed()

        // True only on the firstLaunchSelectSources destination while the app is still flagged as
        // first launched. It picks which continue button is shown and which back icon is used.
        val isFirstLaunchScreen = findNavController().currentDestination?.id == R.id.firstLaunchSelectSources && viewModel.isAppFirstLaunched()

        binding.launcherContinueBtn.setVisible { isFirstLaunchScreen }
        binding.continueBtn.setVisible { !isFirstLaunchScreen }
        binding.backBtn.setBackgroundResource(
            if (isFirstLaunchScreen) {
                R.drawable.arrow_left
            } else {
                R.drawable.baseline_close_24
            }
        )

    }

    private fun setViewListeners() {
        binding.backBtn.setOnClickListener { handleOnBackPressedClick() }

        binding.continueBtn.setOnClickListener {
            updateSelectedSources()
            findNavController().popBackStack()
        }

        binding.launcherContinueBtn.setOnClickListener {
            updateSelectedSources()
            viewModel.setIsAppFirstLaunched(false)
            findNavController().navigate(R.id.homeFragment)
        }

        // Set before the listener is attached, so restoring the saved state does not run the
        // select-all or clear logic.
        binding.switchBtn.isChecked = viewModel.isAllSourcesCheckedSharedPref()
        binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->

            viewModel.setIsAllSourceCheckedValue(isChecked)

            // Checking selects the id of every loaded source. Unchecking clears the selection,
            // unless a single row is being removed.
            if (isChecked) {
                viewModel.setSourceIdList(
                    viewModel.sources.value?.peekContent()?.mapNotNull { it.id } ?: listOf()
                )
            } else if (!removingItem)  {
                viewModel.setSourceIdList(mutableListOf())
            }

            adapter.notifyDataSetChanged()
            Log.d(SOURCE_TAG, "on switch: id list \n${viewModel.sourceIdList.value}")
        }
    }

    private fun onBackPressed() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleOnBackPressedClick()
            }
        })
    }

    private fun handleOnBackPressedClick() {
        // Drops unsaved edits by reloading the persisted ids and switch state before leaving the
        // screen.
        viewModel.setSourceIdList(viewModel.getSourceListSharedPref().toMutableList())
        removingItem = false
        viewModel.setIsAllSourceCheckedValue(viewModel.isAllSourcesCheckedSharedPref())
        findNavController().popBackStack()
    }

    private fun setupAdapter() {
        adapter = SourceSelectionAdapter { source ->
            if (viewModel.sourceIdList.value?.contains(source.id) == false) {
                viewModel.addSourceToList(source)
                // With 5 of 5 sources selected this sets the switch on. That fires the listener,
                // which sets the list to every loaded id again.
                binding.switchBtn.isChecked =
                    viewModel.sourceIdList.value?.size == viewModel.sources.value?.peekContent()?.size
                Log.d(SOURCE_TAG, "add source: \n${viewModel.sourceIdList.value}")
            } else {
                // Raised around the uncheck so the listener sees it, then lowered so later manual
                // unchecks still clear everything.
                removingItem = true
                viewModel.removeSourceFromList(source)
                binding.switchBtn.isChecked = false
                removingItem = false
                Log.d(SOURCE_TAG, "remove source: \n${viewModel.sourceIdList.value}")
            }
        }

        binding.sourceList.layoutManager = LinearLayoutManager(requireContext())
        binding.sourceList.adapter = adapter
    }

    private fun updateSelectedSources(){
        // Casts the current value. A null list makes this throw.
        viewModel.setSourceListToSharedPref(viewModel.sourceIdList.value as MutableList<String>)
        viewModel.isAllSourceCheckedValue.value?.let {
            viewModel.setIsAllSourcesCheckedSharedPref(it)
        }
        adapter.setSelectedSources(viewModel.sourceIdList.value as MutableList<String>)
        adapter.notifyDataSetChanged()
    }

    private fun setObservers() {
        viewModel.sources.observe(viewLifecycleOwner) { event ->
            showShimmer(false)
            // Each event's content is handed over only once, so the same list is not submitted
            // again. The shimmer is stopped on every emission.
            event.contentIfNotHandled?.let {
                adapter.differ.submitList(it)
            }
        }

        viewModel.sourceIdList.observe(viewLifecycleOwner) {
            adapter.setSelectedSources(it.toMutableList())
            adapter.notifyDataSetChanged()
        }

        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                binding.root.showSnackBar("Error! $it")
                showShimmer(false)
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // peekContent reads without consuming the event, so every emission updates the
            // shimmer.
            showShimmer(it.peekContent())
        }
    }

    private fun showShimmer(show: Boolean) {
        binding.shimmerLayoutSources.apply {
            if (show) startShimmer() else stopShimmer()
            setVisible { show }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        const val SOURCE_TAG = "SOURCE_TAG"
    }
}
