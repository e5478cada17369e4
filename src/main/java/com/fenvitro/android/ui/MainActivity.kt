package com.fenvitro.android.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.fenvitro.android.R
import com.fenvitro.android.custom.NetworkConnection
import com.fenvitro.android.databinding.ActivityMainBinding
import com.fenvitro.android.ui.dialog.NoInternetConnectionDialog
import com.fenvitro.android.utils.extensions.setupWithNavController
import com.fenvitro.android.utils.extensions.toast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Holds the splash screen. It is cleared when a user is already signed in, when guest sign-in
     * fails, when the guest ID token request completes, or when the network drops.
     */
    private var isLoggingIn = true

    companion object {
        private const val TAG = "MainActivity"
        /**
         * Used only as a log tag for guest sign-in messages.
         */
        private const val GUEST_TAG = "guestToken"
    }

    private lateinit var binding: ActivityMainBinding

    private lateinit var navGraphIds: List<Int>

    @Inject
    lateinit var networkConnection: NetworkConnection
    private lateinit var dialogFragment: DialogFragment
    private lateinit var auth: FirebaseAuth
    private lateinit var analytics: FirebaseAnalytics
    lateinit var appUpdateManager: AppUpdateManager
    override fun onCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        installSplashScreen().setKeepOnScreenCondition {
            isLoggingIn
        }
        // installSplashScreen() has to run before super.onCreate(); the splash stays up while
        // isLoggingIn is true.
        super.onCreate(savedInstanceState)
        // Inflate the layout
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set the toolbar as the support action bar
        setSupportActionBar(binding.toolbar)

        // Initialize analytics, authentication, and dialogFragment
        analytics = Firebase.analytics
        auth = Firebase.auth
        dialogFragment = NoInternetConnectionDialog()

        // Initialize the app, set up observers, and generate a Firebase Cloud Messaging (FCM) token
        init()
        setObservers()
        generateFCMToken()


        checkNotificationPermission()
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(installStateUpdatedListener)
        // The update check runs only while this flag is true. Starting the flow clears it, and a
        // finished download sets it again, so the next update can be offered.
        if (userViewModel.shouldShowUpdateDialog()) {
            checkForAppUpdate()
        }
    }

    private fun init() {
        // Set up the bottom navigation bar
        setupBottomNavigationBar()

        // If the user is not currently logged in, sign in as a guest
        if (auth.currentUser == null) {
            signInAsGuest()
        } else {
            isLoggingIn = false
        }
    }

    /**
     * The transaction removes the dialog before show() adds it again, so repeated disconnects do
     * not add a fragment that is already added.
     */
    private fun setObservers() {
        // Observe network connectivity changes
        networkConnection.observe(this) { networkConnected ->
            if (!networkConnected) {
                // If the network is not connected, show the dialog fragment and release the splash screen
                dialogFragment.show(
                    supportFragmentManager.beginTransaction().remove(dialogFragment),
                    "NO_INTERNET_CONNECTION_TAG"
                )
                // Releases the splash even mid-login so the no-connection dialog is not hidden
                // behind it.
                isLoggingIn = false
            } else {
                // If the network is connected, dismiss the dialog fragment
                dialogFragment.dialog?.dismiss()
            }
        }
        // Observe changes in the user's sign-in status
        userViewModel.signOut.observe(this) {
            if (it) {
                // If the user has signed out, start the MainActivity and finish the current activity
                startActivity(
                    Intent(this, MainActivity::class.java).apply {
                        // CLEAR_TOP plus finish() recreates this activity. onCreate then runs
                        // again and, with no current user, signs in as a guest.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                )
                finish()
            }
        }
    }


    private fun generateFCMToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            // Log the FCM registration token
            Log.d(TAG, "firebase notifications message: ${task.result}")
        }
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.d(TAG, "onRestoreInstanceState: ")
        // Runs the bottom-bar setup again after state restore, which reassigns navGraphIds and
        // currentNavController for the restored fragments.
        setupBottomNavigationBar()
    }

    /**
     * An anonymous account stands in for a signed-in user. On failure, the splash is released and
     * a toast is shown.
     */
    private fun signInAsGuest() {
        auth.signInAnonymously()
            .addOnCompleteListener(this) { task: Task<AuthResult> ->
                if (task.isSuccessful) {
                    // Sign in success, fetch the guest user's ID token
                    auth.currentUser?.getIdToken(true)?.addOnCompleteListener { taskGuestToken ->
                        // The splash is released whether or not the token arrived.
                        isLoggingIn = false
                        if (taskGuestToken.isSuccessful) {
                            // Logs only whether a token was returned, never the token itself.
                            Log.d(GUEST_TAG, "guest token received: ${taskGuestToken.result?.token != null}")
                        }
                    }
                } else {
                    // If sign in fails, display a message to the user.
                    isLoggingIn = false
                    toast(this, "Authentication failed")
                }
            }
    }


    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (userViewModel.isAppFirstLaunched())
                // Asked only on API 33+ and only on the first launch. Request code 1 has no result
                // handler here.
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
    }

    private val installStateUpdatedListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Re-arms the update check for the next available version.
            userViewModel.setShouldShowUpdateDialog(true)
            toast(this, getString(R.string.successful_update))
            lifecycleScope.launch {
                // Waits 5000 ms so the toast can be read before completeUpdate() restarts the app.
                delay(5000)
                appUpdateManager.completeUpdate()
            }
        }
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult -> // handle callback
            if (result.resultCode != Activity.RESULT_OK) {
                toast(this, getString(R.string.update_failed))
            }
        }


    private lateinit var currentNavController: LiveData<NavController>


    private fun setupBottomNavigationBar() {

        navGraphIds = listOf(
            R.navigation.home_navigation,
            R.navigation.category_navigation,
            R.navigation.search_navigation,
            R.navigation.profile_navigation
        )


        // Setup the bottom navigation view with navigation controller
        currentNavController = binding.bottomNavView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_fragment_activity_main,
            intent = intent
        )
        // Whenever the selected controller changes, setup the action bar.
        currentNavController.observe(this) { navController ->
            // Setup action bar with navigation controller
            setupActionBarWithNavController(navController)
            // Listen for destination changes to show/hide bottom bar
            navController.setDestinationChangedListener()
        }

        // Check if the current navigation controller is not null
         currentNavController.value?.setDestinationChangedListener()  // Listen for destination changes on the current navigation controller
    }

    // Function to listen for destination changes and update bottom bar visibility accordingly
    private fun NavController.setDestinationChangedListener() {
        // Define destinations where the bottom bar should be hidden
        val hideBottomBarDestinations = setOf(
            R.id.signInFragment,
            R.id.detailsFragment,
            R.id.signUpFragment,
            R.id.forgotPasswordFragment,
            R.id.searchDetailsFragment,
            R.id.favoritePostsDetails,
            R.id.firstLaunchChooseCountryFragment,
            R.id.firstLaunchSelectSources,
            R.id.signUpDetailsFragment,
            R.id.changeNameFragment,
            R.id.deleteAccountFragment,
            R.id.changePasswordFragment
        )

        // Add listener for destination changes
        addOnDestinationChangedListener { _, destination, _ ->
            // Hide or show the bottom bar based on the destination
            binding.bottomBar.isVisible = destination.id !in hideBottomBarDestinations
        }
    }


    private fun checkForAppUpdate() {
        // Create a task to get the app update information
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Add a success listener to the task
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            // Check if there is an update available and if it's allowed
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                // Start the update flow for flexible updates
                appUpdateManager.startUpdateFlowForResult(
                    // Pass the app update info
                    appUpdateInfo,
                    // Pass the activity result launcher
                    activityResultLauncher,
                    // Specify the update type as FLEXIBLE
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                )
                // Cleared so later launches skip the prompt while this update is still pending.
                userViewModel.setShouldShowUpdateDialog(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume so a download that finished while the listener was not
        // registered, such as in an earlier run, still gets installed.
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->

                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    userViewModel.setShouldShowUpdateDialog(true)
                    toast(this, getString(R.string.successful_update))
                    lifecycleScope.launch {
                        delay(5000)
                        appUpdateManager.completeUpdate()
                    }
                }
            }
    }
    override fun onDestroy() {
        // Clear Glide memory and disk caches.
        Glide.get(this).clearMemory()
        // Glide requires clearDiskCache() off the main thread. This scope is not tied to the
        // lifecycle, so the work can outlive the activity, which is why it uses
        // applicationContext.
        CoroutineScope(Dispatchers.IO).launch {
            Glide.get(applicationContext).clearDiskCache()
        }
        // Call the parent class onDestroy method.
        super.onDestroy()
        // Unregister for app updates.
        appUpdateManager.unregisterListener(installStateUpdatedListener)
    }
}
