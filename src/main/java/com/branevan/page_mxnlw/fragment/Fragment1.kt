/*
 * A menu screen with four challenge buttons. Each button's listener calls
 * ChallengerAssistant.activateChallengeFrame with the clicked view's context and its own string
 * argument, then reports the click to the analytics helper. The buttons are looked up and wired in
 * onViewCreated, so the listeners exist only while the view does. The lifecycle overrides only
 * call super and forward the event to FragmentTrackHelper.
 */
package com.branevan.page_mxnlw.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.fragment.app.Fragment

import com.branevan.page_mxnlw.R
import com.branevan.page_mxnlw.util.ChallengerAssistant
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

import unnamed.StringDecoder

class Fragment1 : Fragment(R.layout.fragment1) {
    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val challenge1 = view.findViewById<Button>(R.id.challenge1)
        val challenge2 = view.findViewById<Button>(R.id.challenge2)
        val challenge3 = view.findViewById<Button>(R.id.challenge3)
        val challenge4 = view.findViewById<Button>(R.id.challenge4)
        // The context is taken from the clicked view, so the listener never looks up the
        // fragment's own context.
        challenge1.setOnClickListener {
            ChallengerAssistant.activateChallengeFrame(it.context, StringDecoder.huren(""))
            // In all four listeners the click is tracked only after activateChallengeFrame
            // returns.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        challenge2.setOnClickListener {
            ChallengerAssistant.activateChallengeFrame(it.context, StringDecoder.huren(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        challenge3.setOnClickListener {
            ChallengerAssistant.activateChallengeFrame(it.context, StringDecoder.huren(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        challenge4.setOnClickListener {
            ChallengerAssistant.activateChallengeFrame(it.context, StringDecoder.huren(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Reports view creation to the analytics helper once all four listeners are attached.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Like the overrides below, this calls super first and then passes the event to
     * FragmentTrackHelper.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
