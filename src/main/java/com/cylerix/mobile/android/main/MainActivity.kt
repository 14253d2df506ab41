/*
 * Builds the main navigation graph and picks its first screen by whether a stored session exists.
 * It wires the bottom navigation bar to the NavController, and on every destination change it sets
 * the bar's visibility and reports a matching analytics screen. Two LiveData observers update
 * shared state: the welcome model's customer can switch on engineering options, and the main
 * model's deal count badges the memberships tab. Play services are checked in onCreate and again
 * in every onResume, and deep links from later intents go to the same NavController.
 */
package com.cylerix.mobile.android.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.common.GoogleApiAvailability
import com.cylerix.analytics.AnalyticsScreen
import com.cylerix.analytics.AnalyticsTracker
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.EnvironmentConfig
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.analytics.AccountEmailScreen
import com.cylerix.mobile.android.analytics.BusinessProfileScreen
import com.cylerix.mobile.android.analytics.CheckInScreen
import com.cylerix.mobile.android.analytics.CompleteProfileScreen
import com.cylerix.mobile.android.analytics.ContactSupportScreen
import com.cylerix.mobile.android.analytics.CreatePasswordForLegacyAccountScreen
import com.cylerix.mobile.android.analytics.DiscoveryScreen
import com.cylerix.mobile.android.analytics.ForgotPasswordScreen
import com.cylerix.mobile.android.analytics.LegacyLoginScreen
import com.cylerix.mobile.android.analytics.LoginPasswordScreen
import com.cylerix.mobile.android.analytics.LogoutConfirmationDialogScreen
import com.cylerix.mobile.android.analytics.MoreScreen
import com.cylerix.mobile.android.analytics.MyMembershipsScreen
import com.cylerix.mobile.android.analytics.SkipCompleteProfileScreen
import com.cylerix.mobile.android.analytics.UserProfileScreen
import com.cylerix.mobile.android.analytics.WelcomeScreen
import com.cylerix.mobile.android.auth.welcome.WelcomeViewModel
import com.cylerix.mobile.android.databinding.ActivityMainBinding
import com.cylerix.mobile.domain.session.SessionRepository
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MainActivity : AppCompatActivity() {
    /**
     * Binds to the activity_main layout, so it is read only after setContentView in onCreate.
     */
    val binding by viewBinding(ActivityMainBinding::bind)

    private val environmentConfig: EnvironmentConfig by inject()

    private val analyticsTracker: AnalyticsTracker by inject()

    private val sessionRepository: SessionRepository by inject()

    private val model: MainViewModel by viewModel()

    private val welcomeModel: WelcomeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies before any view or fragment is
        // created.
        setTheme(R.style.CyleRixTheme)

        super.onCreate(savedInstanceState)

        val googleApiAvailability = GoogleApiAvailability.getInstance()
        googleApiAvailability.isGooglePlayServicesAvailable(this)
        // If Play services are missing, out of date or disabled, this asks the user to resolve it.
        googleApiAvailability.makeGooglePlayServicesAvailable(this)

        setContentView(R.layout.activity_main)

        // The cast throws if the fragment with this id is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.findNavController()

        val navGraph = navController.navInflater.inflate(R.navigation.main_nav)

        // The start destination has to be set before setGraph. With a stored session the app opens
        // on bottomNav; without one it opens on welcomeFragment.
        navGraph.startDestination =
            if (sessionRepository.hasSession()) R.id.bottomNav else R.id.welcomeFragment

        navController.setGraph(navGraph, null)

        // The observer is tied to this activity's lifecycle, so it runs only while the activity is
        // at least started.
        welcomeModel.customer.observe(this) { customer ->
            if (customer != null) {
                Timber.d("Found account")
                // Engineering options only ever go from off to on here. If the config is already
                // true, a customer whose flag is false leaves it true. If the config is false and
                // the customer's flag is true, it becomes true.
                if (!environmentConfig.engineeringOptionsEnabled) {
                    environmentConfig.engineeringOptionsEnabled =
                        customer.engineeringOptionsEnabled
                }
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Selecting a bottom-bar item navigates to the destination with the same id.
        binding.bottomNavigationView.setupWithNavController(navController)

        // Reselecting the current tab does nothing
        binding.bottomNavigationView.setOnNavigationItemReselectedListener { }

        // The listener is added after setGraph, so it also fires for the current start destination
        // and sets the bar and analytics for the first screen.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // Unlisted destinations fall to else and hide the bar. For example, filterFragment
                // keeps the bar visible, while merchantDetails hides it.
                R.id.welcomeFragment -> binding.bottomNavigationView.visibility = View.GONE
                R.id.enableLocationServicesDialog -> binding.bottomNavigationView.visibility =
                    View.VISIBLE
                R.id.legacyLoginFragment -> binding.bottomNavigationView.visibility = View.GONE
                R.id.passwordSetUpFragment -> binding.bottomNavigationView.visibility = View.GONE
                R.id.passwordSignInFragment -> binding.bottomNavigationView.visibility = View.GONE
                R.id.passwordRecoveryFragment -> binding.bottomNavigationView.visibility = View.GONE
                R.id.completeProfileFragment -> binding.bottomNavigationView.visibility = View.GONE
                R.id.check_in -> binding.bottomNavigationView.visibility = View.VISIBLE
                R.id.discovery_map -> binding.bottomNavigationView.visibility = View.VISIBLE
                R.id.more -> binding.bottomNavigationView.visibility = View.VISIBLE
                R.id.merchantDetails -> binding.bottomNavigationView.visibility = View.GONE
                R.id.my_memberships -> binding.bottomNavigationView.visibility = View.VISIBLE
                R.id.logout -> binding.bottomNavigationView.visibility = View.VISIBLE
                R.id.showSkipConfirmationDialog -> binding.bottomNavigationView.visibility = View.GONE
                R.id.filterFragment -> binding.bottomNavigationView.visibility = View.VISIBLE
                R.id.editProfileFragment -> binding.bottomNavigationView.visibility = View.GONE
                R.id.contactSupport -> binding.bottomNavigationView.visibility = View.GONE
                R.id.emailAccountFragment -> binding.bottomNavigationView.visibility = View.GONE
                else -> binding.bottomNavigationView.visibility = View.GONE
            }

            // enableLocationServicesDialog and filterFragment show the bar but map to null here,
            // so no screen is tracked for them.
            val screen: AnalyticsScreen? = when (destination.id) {
                R.id.check_in -> CheckInScreen
                R.id.discovery_map -> DiscoveryScreen
                R.id.more -> MoreScreen
                R.id.merchantDetails -> BusinessProfileScreen
                R.id.my_memberships -> MyMembershipsScreen
                R.id.logout -> LogoutConfirmationDialogScreen
                R.id.legacyLoginFragment -> LegacyLoginScreen
                R.id.passwordSetUpFragment -> CreatePasswordForLegacyAccountScreen
                R.id.passwordSignInFragment -> LoginPasswordScreen
                R.id.passwordRecoveryFragment -> ForgotPasswordScreen
                R.id.welcomeFragment -> WelcomeScreen
                R.id.completeProfileFragment -> CompleteProfileScreen
                R.id.showSkipConfirmationDialog -> SkipCompleteProfileScreen
                R.id.editProfileFragment -> UserProfileScreen
                R.id.contactSupport -> ContactSupportScreen
                R.id.emailAccountFragment -> AccountEmailScreen
                else -> null
            }

            // Only destinations with a mapped screen produce a trackScreen call.
            screen?.let(analyticsTracker::trackScreen)
        }

        // The badge is created on the first emission and then reused. For example, a count of 3
        // shows "3", and a later 0 hides the badge without removing it.
        model.dealCount.observe(this) { dealCount ->
            // Add or update the badge
            binding.bottomNavigationView?.apply {
                with(getOrCreateBadge(R.id.my_memberships)) {
                    number = dealCount
                    isVisible = dealCount > 0
                }
            }
        }
    }

    /**
     * A new intent delivered to this running activity is handed to the NavController. The
     * controller navigates only if the intent matches a deep link declared in the graph.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        Timber.d("onNewIntent ${intent?.dataString}")

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.findNavController()

        navController.handleDeepLink(intent)
    }

    /**
     * The Play services check is repeated on every resume. A user who leaves to update or enable
     * Play services and comes back is prompted again if the problem remains.
     */
    override fun onResume() {
        super.onResume()

        val googleApiAvailability = GoogleApiAvailability.getInstance()
        googleApiAvailability.isGooglePlayServicesAvailable(this)
        googleApiAvailability.makeGooglePlayServicesAvailable(this)
    }
}
