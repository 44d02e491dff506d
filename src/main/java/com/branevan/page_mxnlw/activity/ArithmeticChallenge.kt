/*
 * Runs a timed arithmetic quiz screen: update picks a random operator and two operands, then shows
 * the expression and a matching title, while countDown ticks the remaining seconds down. Answers
 * are entered through an on-screen key grid and checked by submitAnswer. Both an answer and a
 * timeout end in activateResultDialog, which stops the timer and shows a non-cancelable
 * ArithmeticResult dialog. refresh restarts the same cycle with a new expression and a full timer.
 * Operators are matched by their position in operators, so that order decides which arithmetic
 * each one means.
 */
package com.branevan.page_mxnlw.activity

import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page_mxnlw.R
import com.branevan.page_mxnlw.adapter.KeyViewAdapter
import com.branevan.page_mxnlw.bean.AnswerResult
import com.branevan.page_mxnlw.fragment.ArithmeticResult
import com.branevan.page_mxnlw.util.ChallengerAssistant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringDecoder.huren

class ArithmeticChallenge: AppCompatActivity() {
    // 标题
    private lateinit var title: TextView
    // 倒计时
    @JvmField
    internal var time = ChallengerAssistant.ARITHMATIC_TIME
    /**
     * Holds only the most recently launched tick coroutine, because countDown replaces it every
     * second; activateResultDialog cancels it, so countDown must have run before any result is
     * shown.
     */
    private lateinit var job: Job
    lateinit var remain: TextView

    // 算术表达式
    private lateinit var expression: TextView
    private lateinit var typeAnswer: EditText
    private lateinit var submitAnswer: Button
    private val operators = listOf(huren(""), huren(""), huren(""), huren(""))
    private var number1 = 0; private var number2 = 0
    private var operator = ""
    private val largeLimit = 300; private val smallLimit = 30
    /**
     * The ranges exclude the limit, so operands fall in 1..299 and divisors in 1..29, and division
     * by zero cannot occur.
     */
    private val numbersWithLargeLimit = 1 until largeLimit
    private val numbersWithSmallLimit = 1 until smallLimit

    // 显示结果
    private fun activateResultDialog(result: AnswerResult) {
        job.cancel()
        val dialog = ArithmeticResult(result)
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, huren(""))
    }

    // 倒计时
    internal fun countDown() {
        // Each tick waits one second, shows the current time, decrements it and calls countDown
        // again, which launches the next tick and then checks for -1. With a start value of 3 the
        // display reads 3, 2, 1, 0. After 0 the value becomes -1, so the check that follows the
        // next launch disables submission and shows TIMEOUT, which cancels that new job.
        job = lifecycleScope.launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                remain.text = huren("") + "$time"
                time--
                countDown()
            }
        }
        // Runs right after the launch, before any delay, so on the first call from onCreate or
        // refresh time still holds its start value and this branch is skipped.
        if (time == -1) {
            submitAnswer.isEnabled = false
            activateResultDialog(AnswerResult.TIMEOUT)
        }
    }

    // 判断答案
    private fun submitAnswer() {
        val answer = typeAnswer.text.toString().trim()
        // Computes the expected value from the stored operands, and an operator matching no entry
        // gives 0. Division is integer division, which is exact here because update always picks a
        // divisor of number1.
        val result = when (operator) {
            operators[0] -> number1 + number2 // 加
            operators[1] -> number1 * number2 // 乘
            operators[2] -> number1 / number2 // 除
            operators[3] -> number1 - number2 // 减
            else -> 0
        }
        // The check compares text with the trimmed input, so an answer such as "07" does not match
        // 7.
        if ("$result" == answer)
            activateResultDialog(AnswerResult.CORRECT)
        else
            activateResultDialog(AnswerResult.INCORRECT)
    }

    private fun update() {
        // 随机抽取一种算术符号
        operator = operators.random()
        if (operator == operators[0] || operator == operators[3]) {
            // 若是加或减，两个数字都取自较大范围
            number1 = numbersWithLargeLimit.random(); number2 = numbersWithLargeLimit.random()
            // For subtraction this keeps number1 at least number2 so the answer is never negative;
            // equal numbers give 0.
            if (number1 <= number2) {
                if (operator == operators[3]) {
                    // 若是减法且number1不大于number2 则交换两个数字
                    val tmp = number2
                    number2 = number1
                    number1 = tmp
                }
            }
            expression.text = number1.toString() + operator + number2 + "="
        } else if (operator == operators[1]) {
            // 若是乘法则两个数都限定
            number1 = numbersWithLargeLimit.random(); number2 = numbersWithLargeLimit.random()
            expression.text = number1.toString() + operator + number2 + "="
        } else {
            // 若是除法还需限定余数为0
            // number1为被除数
            number1 = numbersWithLargeLimit.random(); number2 = numbersWithSmallLimit.random()
            val remainder = number1 % number2
            // For example, 91 with 10 leaves remainder 1, so the divisors of 91 below 30, [1, 7,
            // 13], are collected and one is drawn. 1 divides every number, so factors is never
            // empty.
            if (remainder != 0) {
                val factors = mutableListOf<Int>()
                for (n in numbersWithSmallLimit)
                    if (number1 % n == 0) factors.add(n)
                number2 = factors.random() // 随机抽取除数
            }
            expression.text = number1.toString() + operator + number2 + "="
        }
        title.text = when (operator) {
            operators[0] -> huren("")
            operators[1] -> huren("")
            operators[2] -> huren("")
            operators[3] -> huren("")
            else -> huren("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.arithmetic_challenge)

        val back: ImageView = findViewById(R.id.back)
        title = findViewById(R.id.title)
        remain = findViewById(R.id.remain)
        expression = findViewById(R.id.expression)
        typeAnswer = findViewById(R.id.typeAnswer)
        val keys: RecyclerView = findViewById(R.id.keys)
        submitAnswer = findViewById(R.id.submit_answer)

        back.setOnClickListener { finish() }

        // Hides the system keyboard and keeps it closed on focus, so input comes only from the
        // KeyViewAdapter grid bound to typeAnswer below.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        typeAnswer.showSoftInputOnFocus = false

        // 加载算术表达式
        update()
        // 加载倒计时
        countDown()
        // 设置键盘
        val layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        keys.layoutManager = layoutManager
        keys.adapter = KeyViewAdapter(layoutManager, typeAnswer)

        submitAnswer.setOnClickListener { submitAnswer() }

    }

    /**
     * time must be reset before countDown, because left at -1 the check in countDown would report
     * TIMEOUT at once. Submission is re-enabled since a timeout disables it.
     */
    fun refresh() {
        update()
        typeAnswer.text.clear()
        time = ChallengerAssistant.ARITHMATIC_TIME
        submitAnswer.isEnabled = true
        countDown()
    }

}
