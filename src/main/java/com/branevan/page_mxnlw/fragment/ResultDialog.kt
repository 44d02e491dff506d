/*
 * Dialog showing the outcome of a BlankQuestion answer, with the correct answer when it was wrong.
 * Question and result travel in the arguments bundle, so they survive recreation. Any dismissal,
 * by the button or otherwise, calls refresh on a hosting FillBlank activity.
 */
package com.branevan.page_mxnlw.fragment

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
import com.branevan.page_mxnlw.activity.FillBlank
import com.branevan.page_mxnlw.bean.AnswerResult
import com.branevan.page_mxnlw.bean.BlankQuestion

import android.content.DialogInterface

import unnamed.StringDecoder

class ResultDialog() : DialogFragment() {
  /**
   * Read from arguments on every access rather than stored in fields, so the values return after
   * the framework recreates the fragment through the no-arg constructor. requireArguments throws
   * if no bundle was set.
   */
  private val blankQuestion get() = requireArguments().getSerializable("blankQuestion") as BlankQuestion
  private val result get() = requireArguments().getSerializable("result") as AnswerResult

  /**
   * Only fills the bundle; the no-arg primary constructor stays for framework re-instantiation.
   */
  constructor(blankQuestion: BlankQuestion, result: AnswerResult) : this() {
    arguments = Bundle().apply { putSerializable("blankQuestion", blankQuestion); putSerializable("result", result) }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.dialog_result, container, false)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    val sourceActivity = activity
    if (sourceActivity is FillBlank) {
      sourceActivity.refresh()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A transparent window background leaves only the inflated layout visible instead of the
    // default dialog frame.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val emotion: ImageView = view.findViewById(R.id.emotion)
    val description: TextView = view.findViewById(R.id.description)
    val correction: TextView = view.findViewById(R.id.correction)
    val keepChallenge: Button = view.findViewById(R.id.keep_challenge)

    // A result that is neither CORRECT nor INCORRECT leaves every view as inflated.
    if (result == AnswerResult.INCORRECT) {
      emotion.background = resources.getDrawable(R.drawable.emotion_failed)
      description.text = StringDecoder.decode("")
      correction.visibility = View.VISIBLE
      correction.text = StringDecoder.decode("") + blankQuestion.answer
    } else if (result == AnswerResult.CORRECT){
      emotion.background = resources.getDrawable(R.drawable.emotion_success)
      description.text = StringDecoder.decode("")
      correction.visibility = View.GONE
    }

    keepChallenge.setOnClickListener {
      dismiss()
    }
  }
}
