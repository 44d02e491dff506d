/*
 * Shows one randomly picked multiple-choice question at a time. onCreate binds the views, attaches
 * an OptionViewAdapter to the options list and calls update. update loads the questions on an IO
 * coroutine, then on the main thread lets generateQuestion choose and display one before the
 * adapter receives it. refresh repeats that load to show another question. content must be bound
 * in onCreate before any load finishes, because generateQuestion writes to it.
 */
package com.branevan.page_mxnlw.activity

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page_mxnlw.R
import com.branevan.page_mxnlw.adapter.OptionViewAdapter
import com.branevan.page_mxnlw.bean.ChoiceQuestion
import com.branevan.page_mxnlw.util.ChallengerAssistant
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringDecoder

class Choice : AppCompatActivity() {
    var optionViewAdapter: OptionViewAdapter? = null
    private val questions: MutableList<ChoiceQuestion> = mutableListOf()
    var question: ChoiceQuestion = ChoiceQuestion()
    /**
     * Starts at -1, which no real index equals, so the first pick is never rerolled.
     */
    private var previousIndex = -1
    private lateinit var content: TextView

    fun generateQuestion(questionList: List<ChoiceQuestion>) {
        questions.clear()
        questions.addAll(questionList)
        val indexes: MutableList<Int> = mutableListOf()
        val count: Int = questions.size
        if (count > 0) {
            for (x: Int in 0..<count) {
                indexes.add(x)
            }
        }
        // Example: with 3 questions and previousIndex 1, a draw of 1 removes the value 1, leaving
        // [0, 2], so the second draw gives 0 or 2. The reroll happens at most once.
        var index: Int = indexes.random()
        // Avoid showing the same question twice in a row
        if (index == previousIndex) {
            indexes.remove(previousIndex)
            index = indexes.random()
        }
        question = questions[index]
        content.text = question.content
        previousIndex = index
    }

    private fun update(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val list: List<ChoiceQuestion> = ChallengerAssistant.getChoiceQuestionsFromJson(context)
            // View and adapter changes must run on the main thread. generateQuestion has to finish
            // before initializeData, because it sets the question the adapter reads.
            withContext(Dispatchers.Main) {
                generateQuestion(list)
                optionViewAdapter?.initializeData(question)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.choice)
        val title: TextView = findViewById(R.id.title)
        val back: ImageView = findViewById(R.id.back)
        content = findViewById(R.id.content)
        val options: RecyclerView = findViewById(R.id.options)
        // The screen title comes from a string extra in the launching intent.
        title.text = intent.getStringExtra(StringDecoder.huren(""))
        back.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        options.layoutManager = LinearLayoutManager(this)
        optionViewAdapter = OptionViewAdapter(this)
        options.adapter = optionViewAdapter
        update(this)
    }

    fun refresh() {
        update(this)
    }
}
