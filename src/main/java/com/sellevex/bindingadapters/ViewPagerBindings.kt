/*
 * Binding adapters that set a ViewPager's current item and switch paging on or off on a
 * CustomViewPager.
 */
package com.sellevex.bindingadapters

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import com.sellevex.extensions.getValue
import com.sellevex.views.CustomViewPager

@BindingAdapter("baselibrary:currentItem")
fun setCurrentItem(viewPager: ViewPager, item: Int) {
    viewPager.currentItem = item
}

@BindingAdapter("baselibrary:enabledPaging")
fun setCurrentItem(viewPager: CustomViewPager, active: Boolean?) {
    viewPager.setEnabledPaging(active.getValue())
}
