/*
 * Hosts the ordering navigation graph and decides which merchant id it starts with. onCreate takes
 * the merchant id from intent extras or a string resource. If neither gives one and the intent
 * carries a URI, it waits for DeeplinkParser to report a merchant id before setting the graph.
 * onStop and onStart work as a pair with the view model: leaving schedules an order reminder, and
 * returning cancels it and acts on any order status the view model holds. The companion builds a
 * PendingIntent that reopens this activity for a given merchant.
 */
package com.cylerix.android.olo.features.main

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.fullstory.FS
import com.cylerix.android.olo.features.main.navigator.OrderMainNavigator
import com.cylerix.android.olo.features.main.navigator.OrderMainNavigatorImpl
import com.cylerix.android.util.ConsumerAppFeatureChecker
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.views.message.FragmentDialogMessagePresenter
import com.cylerix.mobile.deeplink.DeeplinkParser
import com.cylerix.mobile.domain.order.OrderStatus

import kotlin.random.Random

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class OrderActivity : AppCompatActivity(R.layout.activity_order) {
    private val deeplink: DeeplinkParser by inject()
    private val consumerAppFeatureChecker: ConsumerAppFeatureChecker by inject()
    private val viewModel: OrderMainViewModel by viewModel()
    /**
     * Evaluated once: a String extra wins, otherwise the resource value unless it is blank. For
     * example, no extra and a blank resource gives null, which selects the deeplink path in
     * onCreate.
     */
    private val merchantId: String? by lazy {
        (intent?.extras?.get("merchantId") as? String)
            ?: getString(R.string.oloMerchantId)
                .takeIf { it.isNotBlank() }
    }

    /**
     * Lazy so the NavHostFragment lookup runs only after super.onCreate has inflated the layout;
     * it is first used in onStart.
     */
    private val navigator: OrderMainNavigator by lazy {
        OrderMainNavigatorImpl(
            navController = NavHostFragment.findNavController(
                supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            ),
            dialogMessagePresenter = FragmentDialogMessagePresenter(supportFragmentManager)
        )
    }

    /**
     * Drawn once per activity instance, so a recreated activity draws again: 50% chance with the
     * consumer app feature, 25% without.
     */
    private val shouldTrackFullStorySession: Boolean by lazy {
        if (consumerAppFeatureChecker.hasConsumerAppFeature)
            Random.nextDouble() < 0.5
        else
            Random.nextDouble() < 0.25
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate, because that call inflates the
        // constructor's layout.
        setTheme(R.style.CyleRixTheme_Olo)
        super.onCreate(savedInstanceState)
        if (shouldTrackFullStorySession) {
            FS.restart()
            Timber.i("Started FullStory recording")
        } else {
            Timber.i("Not tracking FullStory")
            FS.shutdown()
        }

        // Writes the resolved id, which may be null, back into the extras so later readers of this
        // intent see the same value.
        intent.putExtra("merchantId", merchantId)

        val navController =
            (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).findNavController()
        val navGraph =
            navController.navInflater.inflate(R.navigation.order_nav)

        // The graph is set inside the callback, using the merchant id the parser reports; any host
        // other than the expected one throws.
        if (merchantId == null && intent.data != null) {
            deeplink.onNewIntent(
                intent,
                onDeeplinkDataReady = { url, merchantId ->
                    when (url?.host) {
                        "olo.ordering.example" -> navController.setGraph(
                            navGraph,
                            bundleOf("merchantId" to merchantId)
                        )
                        else -> throw Exception("incorrect dynamic link")
                    }
                }
            )
            // Returning here skips the default setGraph below, so the graph is set only from the
            // deeplink callback.
            return
        }

        // A missing or non-Boolean extra counts as false.
        val startedFromConsumerApp = intent?.extras?.get("startedFromConsumerApp") as? Boolean
            ?: false

        navController.setGraph(
            navGraph,
            bundleOf("merchantId" to merchantId, "startedFromConsumerApp" to startedFromConsumerApp)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        FS.shutdown()
    }

    /**
     * The parser's url and merchant id are ignored here; the NavController resolves the deep link
     * from the intent itself.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent ${intent.dataString}")

        deeplink.onNewIntent(intent, onDeeplinkDataReady = { _, _ ->
            (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
                .findNavController()
                .handleDeepLink(
                    intent
                )
        })
    }

    override fun onStart() {
        super.onStart()
        // This cancels the reminder scheduled in onStop, so a reminder can only fire while the
        // activity is stopped.
        viewModel.onCancelEnqueuedOrderReminder()
        // A pending order status is shown once and then cleared
        val orderStatus: OrderStatus? = viewModel.orderStatus
        if (orderStatus != null) {
            // Only ordinals 2 and 3 are acted on and cleared; any other status stays set and is
            // checked again on the next onStart.
            when (orderStatus.ordinal) {
                2 -> {
                    navigator.showOrderExpired()
                    viewModel.orderStatus = null
                }
                3 -> {
                    navigator.goBackToSplash()
                    viewModel.orderStatus = null
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        Timber.d("Left OrderActivity")
        viewModel.onScheduleOrderReminderRequested()
    }

    companion object {
        /**
         * Lets Java callers invoke this directly on OrderActivity.
         */
        @JvmStatic
        fun getKeepOrderingPendingIntent(context: Context, merchantId: String): PendingIntent {
            val intent = Intent(context, OrderActivity::class.java)
            intent.putExtra("merchantId", merchantId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return PendingIntent.getActivity(
                context,
                0, // request code
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT,
            )
        }
    }
}
