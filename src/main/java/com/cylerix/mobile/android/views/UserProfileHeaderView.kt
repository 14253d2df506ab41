/*
 * Shows a profile header with a text line, a member id and a circular member image. The image is
 * loaded through Glide, and the member id is formatted with a string resource.
 */
package com.cylerix.mobile.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.cylerix.android.extensions.viewBinding
import com.cylerix.mobile.android.R
import com.cylerix.mobile.android.databinding.ViewUserProfileHeaderBinding

class UserProfileHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val binding by viewBinding(ViewUserProfileHeaderBinding::inflate)

    fun setDisplayName(email: String) {
      // The given value is shown in the email text view.
      binding.emailTextView.text = email
    }

    fun setImageUrl(imageUrl: String?) {
      // The same logo drawable is used while the image loads and if the load fails; the loaded
      // image is cropped to a circle.
      Glide.with(context)
        .load(imageUrl)
        .placeholder(R.drawable.vector_cylerix_logo_large_with_padding)
        .error(R.drawable.vector_cylerix_logo_large_with_padding)
        .optionalCircleCrop()
        .into(binding.memberImageView)
    }

    fun setMemberId(memberId: String) {
      // Inserts the id into the member_id format string.
      binding.memberIdTextView.text = resources.getString(R.string.member_id, memberId)
    }
}
