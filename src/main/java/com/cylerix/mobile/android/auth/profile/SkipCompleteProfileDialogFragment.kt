/*
 * Shows a dialog asking whether to complete the profile now or later. Each button logs a
 * UserProfileSkipClickedEvent tagged with the chosen option through the view model's tracker.
 * "complete_profile" logs and then dismisses the dialog, while "maybe_later" goes to discovery
 * first and logs afterwards. Navigation goes through a navigator that wraps this fragment's
 * NavController.
 */
package com.cylerix.mobile.android.auth.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.lazyViewLifecycle
import com.cylerix.android.extensions.viewBinding
import com.cylerix.consumer.domain.UserProfileSkipClickedEvent
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.auth.profile.navigator.CompleteProfileNavigatorImpl
import com.cylerix.mobile.android.databinding.FragmentSkipCompleteProfileBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SkipCompleteProfileDialogFragment : DialogFragment() {

    /**
     * The binding calls bind on the view that onCreateView inflates, so it is read only from
     * onViewCreated onward.
     */
    private val binding by viewBinding(FragmentSkipCompleteProfileBinding::bind)
    private val viewModel by viewModel<SkipCompleteProfileViewModel>()

    private val navigator by lazyViewLifecycle {
        // Created on first access, which happens only inside the click listeners, after the view
        // and its NavController exist.
        CompleteProfileNavigatorImpl(findNavController())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_skip_complete_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            completeProfileButton.setOnClickListener {
                viewModel.analyticsTracker.trackEvent(
                    UserProfileSkipClickedEvent(
                        "complete_profile"
                    )
                )
                navigator.dismissSkipDialog()
            }
            maybeLaterButton.setOnClickListener {
                navigator.goToDiscovery()
                viewModel.analyticsTracker.trackEvent(
                    UserProfileSkipClickedEvent(
                        "maybe_later"
                    )
                )
            }
        }
    }
}
