/*
 * Shows the outcome of an animal-guessing question in a dialog with a transparent background: a
 * description for the result, the answer text and the question's image loaded from the network.
 * The question, the result and the calling fragment come in as constructor arguments and are kept
 * in fields, not in a Bundle. When the dialog closes, the caller is asked to refresh only if it is
 * a Fragment3; any other caller gets no callback. The other overrides only forward lifecycle
 * events to the analytics helpers.
 */
package com.branevan.page_mxnlw.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.branevan.page_mxnlw.R
import com.branevan.page_mxnlw.bean.AnimalGuessQuestion
import com.branevan.page_mxnlw.bean.AnswerResult
import com.branevan.page_mxnlw.util.ChallengerAssistant
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

import unnamed.StringDecoder

class DialogAnimal(
    private val animalGuessQuestion: AnimalGuessQuestion,
    private val answerResult: AnswerResult,
    private val sourceFragment: Fragment
) : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_animal, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The type check smart-casts sourceFragment, which is declared only as Fragment, so that
        // refresh() can be called on it.
        if (sourceFragment is Fragment3) sourceFragment.refresh()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val description = view.findViewById<TextView>(R.id.description)
        val answer = view.findViewById<TextView>(R.id.answer)
        val image = view.findViewById<QMUIRadiusImageView>(R.id.image)
        val next = view.findViewById<Button>(R.id.next)
        // Only CORRECT selects the first text; INCORRECT, TIMEOUT and any other result all get the
        // second.
        description.text = if (answerResult == AnswerResult.CORRECT) StringDecoder.huren("") else StringDecoder.huren("")
        // The answer is appended to a fixed prefix, so an empty answer shows just the prefix.
        answer.text = StringDecoder.huren("") + animalGuessQuestion.answer
        // Loads the URL read from the question's JSON url field into the rounded image view.
        ChallengerAssistant.showNetworkImage(image, animalGuessQuestion.image)
        // The button only dismisses; the caller's refresh happens through onDismiss.
        next.setOnClickListener {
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
