/*
 * Each time its view is created, it fills the pager with a new adapter holding four fresh page
 * fragments, with this fragment as host. The tests find the pages in its child fragment manager.
 */
package com.branevan.page_mxnlw.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.branevan.page_mxnlw.R
import com.branevan.page_mxnlw.adapter.MainViewPager2Adapter

// 主页：四个页面放在 ViewPager2 中
class MainFragment : Fragment(R.layout.fragment_main) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ViewPager2>(R.id.pager).adapter =
            MainViewPager2Adapter(listOf(Fragment1(), Fragment2(), Fragment3(), Fragment4()), this)
    }
}
