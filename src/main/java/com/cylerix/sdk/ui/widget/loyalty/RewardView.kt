/*
 * Shows progress toward a loyalty reward as a card with a title, a progress bar and a pluralized
 * spots-to-go line. The bar holds the counts: its max is requiredSpots and its progress is spots,
 * so both read back from it, and each setter recomputes the spots-to-go text. The enabled state
 * chooses what shows: the required count when enabled, and the bar with the spots-to-go text when
 * disabled.
 */
package com.cylerix.sdk.ui.widget.loyalty

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.card.MaterialCardView
import com.cylerix.mobile.android.R
import com.cylerix.sdk.ui.R.styleable
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat

class RewardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.loyaltyRewardStyle
) : MaterialCardView(context, null, defStyleAttr) {

    init {
        inflate(context, R.layout.ui_view_loyalty_reward, this)
        // Only the default style is read; attrs are not passed on
        context.obtainStyledAttributes(null, styleable.RewardView, defStyleAttr, 0).apply {
            title = getText(1)
            // requiredSpots is set before spots so the progress is clamped against the final max,
            // not the bar's earlier one; the defaults are 10 required and 0 earned.
            requiredSpots = getInt(2, 10)
            spots = getInt(3, 0)
            isEnabled = getBoolean(0, true)
        }.recycle()
    }

    private val titleTextView: TextView get() = ViewCompat.requireViewById(this, R.id.titleTextView)
    private val requiredSpotsTextView: TextView get() = ViewCompat.requireViewById(this, R.id.requiredSpotsTextView)
    private val spotsToGoTextView: TextView get() = ViewCompat.requireViewById(this, R.id.spotsToGoTextView)
    private val progressBar: ProgressBar get() = ViewCompat.requireViewById(this, R.id.progressBar)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        requiredSpotsTextView.visibility = if (enabled) {
            View.VISIBLE
        } else {
            View.GONE
        }

        spotsToGoTextView.visibility = if (enabled) {
            View.GONE
        } else {
            View.VISIBLE
        }

        progressBar.visibility = if (enabled) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    var title
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }

    var requiredSpots
        get() = progressBar.max
        set(value) {
            progressBar.max = value
            showSpotsToGo()
            requiredSpotsTextView.text = "$value"
        }

    var spots
        get() = progressBar.progress
        set(value) {
            progressBar.progress = value
            showSpotsToGo()
        }

    // For example, max 10 with progress 3 gives "7". Recomputed when requiredSpots or spots is set.
    private fun showSpotsToGo() {
        // ProgressBar keeps its progress within its min and max, so with the default minimum of 0
        // the count stays between 0 and requiredSpots, and the plural form is chosen from that
        // count.
        val spotsToGo = requiredSpots - progressBar.progress
        spotsToGoTextView.text = resources.getQuantityString(R.plurals.ui_reward_spots_to_go, spotsToGo, spotsToGo)
    }
}
