/*
 * Shows the outcome of one arithmetic answer in a dialog with a transparent background. The
 * AnswerResult lives in the arguments Bundle, so the no-argument constructor that the system uses
 * when it recreates the fragment can still read it; the second constructor fills that Bundle.
 * onViewCreated opens a private SharedPreferences store and picks an image and a description for
 * the result. onDismiss then uses the same store to increment a counter and asks a hosting
 * ArithmeticChallenge to refresh. The other overrides only forward lifecycle events to the
 * analytics helpers.
 */
package com.branevan.page_mxnlw.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.branevan.page_mxnlw.R
import com.branevan.page_mxnlw.activity.ArithmeticChallenge
import com.branevan.page_mxnlw.bean.AnswerResult
import com.branevan.page_mxnlw.util.ChallengerAssistant
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

import unnamed.StringDecoder

class ArithmeticResult() : DialogFragment() {
    /**
     * Read from the arguments on every access, not cached. requireArguments throws if no Bundle
     * was set, and the cast fails if the stored value is not an AnswerResult.
     */
    private val result get() = requireArguments().getSerializable("result") as AnswerResult
    /**
     * Set in onViewCreated and read in onDismiss, so onDismiss depends on the view having been
     * created first.
     */
    private lateinit var sp: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    constructor(result: AnswerResult) : this() {
        arguments = Bundle().apply { putSerializable("result", result) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_result, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ChallengerAssistant.message = StringDecoder.huren("")
        val sourceActivity = activity
        // The counter and the refresh are skipped if the host is not an ArithmeticChallenge or if
        // the fragment's state has already been saved.
        if (sourceActivity is ArithmeticChallenge && !isStateSaved) {
            // Read, increment, write: a stored 4 becomes 5, and a missing key reads as 0, so the
            // first dismissal stores 1. apply() writes asynchronously.
            var k = sp.getInt(StringDecoder.huren(""), 0)
            editor.putInt(StringDecoder.huren(""), ++k).apply()
            sourceActivity.refresh()
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val emotion = view.findViewById<ImageView>(R.id.emotion)
        val description = view.findViewById<TextView>(R.id.description)
        val correction: TextView = view.findViewById(R.id.correction)
        val keepChallenge: Button = view.findViewById(R.id.keep_challenge)
        sp = requireActivity().getSharedPreferences(StringDecoder.huren(""), Context.MODE_PRIVATE)
        editor = sp.edit()
        // Hidden on every path, since no branch below makes it visible again.
        correction.visibility = View.GONE
        // Any AnswerResult value other than these three leaves the image and the text as the
        // layout defines them.
        when (result) {
            AnswerResult.CORRECT -> {
                emotion.background = resources.getDrawable(R.drawable.emotion_success)
                description.text = StringDecoder.huren("")
            }
            AnswerResult.INCORRECT -> {
                emotion.background = resources.getDrawable(R.drawable.emotion_failed)
                description.text = StringDecoder.huren("")
            }
            AnswerResult.TIMEOUT -> {
                emotion.background = resources.getDrawable(R.drawable.emotion_timeout)
                description.text = StringDecoder.huren("")
            }
            else -> {}
        }
        // Dismissing here runs onDismiss, so this button also triggers the counter update and the
        // refresh.
        keepChallenge.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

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
