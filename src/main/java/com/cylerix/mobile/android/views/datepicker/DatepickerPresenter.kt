package com.cylerix.mobile.android.views.datepicker

/**
 * Declares no members, so showing a picker goes through the implementing class.
 */
interface DatepickerPresenter
