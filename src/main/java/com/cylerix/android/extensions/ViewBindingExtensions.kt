package com.cylerix.android.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.cylerix.android.extensions.FragmentViewBindingDelegate
import com.cylerix.android.extensions.MergeViewGroupViewBinding
import com.cylerix.android.extensions.ViewGroupViewBinding

/**
 * Property delegate to access [ViewBinding] in a [Fragment], use it like this:
 *
 *     private val binding by viewBinding { view -> MyItemViewBinding.bind(view) }
 */
fun <Binding : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> Binding) =
    FragmentViewBindingDelegate(this, viewBindingFactory)

/**
 * Property delegate to access [ViewBinding] that merges into this [ViewGroup], use it like this:
 *
 *     private val binding by viewBinding { layoutInflater, group -> MyItemViewBinding.inflate(layoutInflater, group) }
 */
fun <Binding : ViewBinding> ViewGroup.viewBinding(viewBindingFactory: (LayoutInflater, ViewGroup) -> Binding) =
    MergeViewGroupViewBinding(this, viewBindingFactory)

/**
 * Property delegate to access [ViewBinding] that does not merge into this [ViewGroup], use it like this:
 *
 *     private val binding by viewBinding { layoutInflater, group, attachToParent -> MyItemViewBinding.inflate(layoutInflater, group, attachToParent) }
 */
fun <Binding : ViewBinding> ViewGroup.viewBinding(viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> Binding) =
    ViewGroupViewBinding(this, viewBindingFactory)

/**
 * Property delegate to access [ViewBinding] of the content view of an [AppCompatActivity], use it like this:
 *
 *     private val binding by viewBinding(MyActivityBinding::bind)
 */
internal fun <Binding : ViewBinding> AppCompatActivity.viewBinding(viewBindingFactory: (View) -> Binding) =
    ActivityViewBindingDelegate(this, viewBindingFactory)
