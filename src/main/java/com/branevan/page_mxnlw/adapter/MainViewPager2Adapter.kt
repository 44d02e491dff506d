/*
 * Feeds a fixed list of ready-made fragments to a ViewPager2 hosted by the given fragment, one
 * page per list entry.
 */
package com.branevan.page_mxnlw.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainViewPager2Adapter(private val fragmentList: List<Fragment>, fragment: Fragment) :
    FragmentStateAdapter(fragment) {


    override fun createFragment(position: Int): Fragment {

        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
