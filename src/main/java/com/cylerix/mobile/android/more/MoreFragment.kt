/*
 * Runs the "More" screen. It fills the profile header from MoreViewModel's customer LiveData and
 * maps each navigation-menu item to a navigation action, with arguments for some destinations.
 * loadData() is called on each view creation, so coming back to the screen reloads the profile.
 */
package com.cylerix.mobile.android.more

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.FragmentMoreBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreFragment : Fragment(R.layout.fragment_more) {

    private val binding by viewBinding(FragmentMoreBinding::bind)

    private val viewModel by viewModel<MoreViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing through viewLifecycleOwner stops updates when the view is destroyed. It also
        // prevents duplicate observers when the view is recreated while the fragment stays alive.
        viewModel.customer.observe(viewLifecycleOwner, Observer { data ->
            with(binding.userProfileHeaderView) {
                setImageUrl(data.imageUrl)
                setDisplayName(data.name)
                setMemberId(data.memberId)
            }
        })
        viewModel.loadData()
        binding.navigationView.setNavigationItemSelectedListener { item ->
            with(findNavController()) {
                when (item.itemId) {
                    // Web-content destinations get the page address under the "uri" key. The
                    // feedback destination gets "email" and "subject" instead.
                    R.id.legalStuff -> navigate(
                        R.id.showLegal,
                        bundleOf("uri" to "https://www.vendor.example/legal/privacy")
                    )
                    R.id.faq -> navigate(
                        R.id.showFaq,
                        bundleOf("uri" to "https://www.vendor.example/faq")
                    )
                    R.id.sendFeedback -> navigate(
                        R.id.sendEmailFeedback,
                        bundleOf(
                            "email" to "support@vendor.example",
                            "subject" to "Feedback"
                        )
                    )
                    R.id.contactSupport -> navigate(
                        R.id.showSupportOptions,
                        Bundle()
                    )
                    R.id.engineeringOptions -> navigate(R.id.showEngineeringOptions, Bundle())
                    R.id.editProfileFragment -> navigate(R.id.editProfile, Bundle())
                    // The logout menu item uses its own id as the navigation target.
                    R.id.logout -> navigate(R.id.logout, Bundle())
                    else -> {
                    }
                }
            }
            // Returns true for every item, unmatched ones included, so every selection counts as
            // handled.
            true
        }
    }
}
