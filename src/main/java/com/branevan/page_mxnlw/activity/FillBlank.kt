/*
 * Runs a fill-in-the-blank question screen. update reads blank questions on an IO coroutine, then
 * on the main thread adds them to questions, picks one at random and shows its text. The confirm
 * button compares the trimmed input with the question's answer. It shows a snackbar for blank
 * input, or a non-cancelable ResultDialog marked CORRECT or INCORRECT. refresh loads another
 * question and resets the input field, the confirm button and the answer_not_nullable hint. Views
 * are bound in onCreate before update runs, so content exists when the coroutine returns.
 */
package com.branevan.page_mxnlw.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.branevan.page_mxnlw.R
import com.branevan.page_mxnlw.bean.AnswerResult
import com.branevan.page_mxnlw.bean.BlankQuestion
import com.branevan.page_mxnlw.fragment.ResultDialog
import com.branevan.page_mxnlw.util.ChallengerAssistant
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringDecoder

class FillBlank : AppCompatActivity() {
    val questions: MutableList<BlankQuestion> = mutableListOf()
    var question: BlankQuestion = BlankQuestion()
    private lateinit var typeAnswer: EditText
    private lateinit var confirm: Button
    lateinit var content: TextView
    private lateinit var answerNotNullable: TextView

    private fun update(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val list: List<BlankQuestion> = ChallengerAssistant.getBlankQuestionsFromJson(context)
            withContext(Dispatchers.Main) {
                // New items are appended to what questions already holds, and nothing here clears
                // it. The random pick draws from the whole accumulated list.
                questions.addAll(list)
                question = questions.random()
                content.text = question.content
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fill_blank)
        val back: ImageView = findViewById(R.id.back)
        val title: TextView = findViewById(R.id.title)
        content = findViewById(R.id.content)
        typeAnswer = findViewById(R.id.typeAnswer)
        confirm = findViewById(R.id.confirm)
        answerNotNullable = findViewById(R.id.answer_not_nullable)
        title.text = intent.getStringExtra(StringDecoder.huren(""))
        back.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        confirm.setOnClickListener {
            val typeContent = typeAnswer.text.toString()
            // Whitespace-only input counts as empty. Otherwise the trimmed text must equal the
            // answer exactly, including case. For example, " 42 " matches an answer of "42".
            if (typeContent.trim() == "") {
                ChallengerAssistant.showSnackBar(title, StringDecoder.huren(""))
            } else if (typeContent.trim() == question.answer) {
                ResultDialog(question, AnswerResult.CORRECT).also {
                    // Back presses and outside taps cannot close the dialog, so it can only be
                    // left through its own controls.
                    it.isCancelable = false
                }.show(supportFragmentManager, StringDecoder.huren(""))
            } else {
                ResultDialog(question, AnswerResult.INCORRECT).also {
                    it.isCancelable = false
                }.show(supportFragmentManager, StringDecoder.huren(""))
            }
            // Runs after every branch, so each click is tracked whatever its outcome.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        update(this)
    }

    fun refresh() {
        update(this)
        // These resets take effect at once. The new question appears later, when the coroutine
        // started by update reaches the main thread.
        typeAnswer.text.clear()
        confirm.setTextColor(resources.getColor(R.color.white))
        confirm.isEnabled = true
        confirm.background = resources.getDrawable(R.drawable.enable_confirm)
        answerNotNullable.visibility = View.INVISIBLE
    }
}
