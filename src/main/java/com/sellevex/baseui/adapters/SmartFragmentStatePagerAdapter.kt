package com.sellevex.baseui.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager adapter that keeps track of the fragments it has instantiated.
 */
abstract class SmartFragmentStatePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Keyed by page position. It holds only fragments between instantiateItem and destroyItem.
     */
    private val registeredFragments: SparseArray<Fragment> = SparseArray<Fragment>()

    // Register the fragment when the item is instantiated
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    // Unregister when the item is inactive
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Removed before the superclass destroys the item, so the array never holds a fragment the
        // pager has released.
        registeredFragments.remove(position)
        super.destroyItem(container, position, item)
    }

    // Returns the fragment for the position (if instantiated)
    fun getRegisteredFragment(position: Int): Fragment {
        // Call only for a position that is currently instantiated. Otherwise the array has no
        // entry for it.
        return registeredFragments.get(position)
    }

    /**
     * This returns the live array, not a copy, so it changes as pages are instantiated and
     * destroyed.
     */
    val registeredFragmentsArray: SparseArray<Fragment>
        get() = registeredFragments
}
