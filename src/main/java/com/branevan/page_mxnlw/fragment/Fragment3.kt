/*
 * Runs an animal guessing game: a question's picture is covered by a 3x3 grid of blocks, the
 * player uncovers some of them within a limited budget, then picks one of two option buttons.
 * onViewCreated binds the views, attaches an adapter over the shared blocks list, starts update to
 * load a random question in the background, and finally fills the grid. Block taps lower removable
 * and raise clickedNumber, and the option buttons read clickedNumber before judging the answer.
 * refresh puts the counters, buttons and blocks back and loads a new question, while the
 * overridden lifecycle methods forward events to the analytics helper.
 */
package com.branevan.page_mxnlw.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.branevan.page_mxnlw.R
import com.branevan.page_mxnlw.adapter.HideBlockAdapter
import com.branevan.page_mxnlw.bean.AnimalGuessQuestion
import com.branevan.page_mxnlw.bean.AnswerResult
import com.branevan.page_mxnlw.bean.Block
import com.branevan.page_mxnlw.util.ChallengerAssistant
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.StringDecoder

class Fragment3 : Fragment(R.layout.fragment3) {
    /**
     * Holds the most recently loaded question set; update clears and refills it on the main thread
     * each time it runs.
     */
    val animalGuessQuestions: MutableList<AnimalGuessQuestion> = mutableListOf()

    lateinit var animalGuessQuestion: AnimalGuessQuestion
    /**
     * Counts blocks uncovered this round; an option button judges the answer only once this is
     * above zero.
     */
    private var clickedNumber = 0
    private lateinit var hideBlockAdapter: HideBlockAdapter

    private lateinit var removableNumber: TextView
    /**
     * Remaining uncover budget, lowered by one per uncovered block and set back to the maximum by
     * refresh.
     */
    private var removable = ChallengerAssistant.MAX_REMOVABLE
    /**
     * Block taps are accepted only while this equals the decoded value they compare against; the
     * start button assigns it.
     */
    private var state = StringDecoder.huren("")

    private val blocks: MutableList<Block> = mutableListOf()

    private fun activateDialogAnimal(animalGuessQuestion: AnimalGuessQuestion, answerResult: AnswerResult) {
        val dialog = DialogAnimal(animalGuessQuestion, answerResult, this)
        // Not cancelable, so back presses and outside touches do not dismiss the result dialog.
        dialog.isCancelable = false
        dialog.show(childFragmentManager,StringDecoder.huren(""))
    }

    /**
     * Must run after hideBlockAdapter is assigned, because it notifies that adapter about the
     * rebuilt list.
     */
    private fun getBlocks() {
        // Clearing first keeps the grid at exactly nine blocks even if this runs again.
        blocks.clear()

        // Nine covering blocks for the 3x3 grid over the image
        for (i in 0..8) {
            blocks.add(Block())
        }

        hideBlockAdapter.notifyDataSetChanged()
    }

    lateinit var animalImage: QMUIRadiusImageView
    lateinit var option1: Button
    lateinit var option2: Button

    // Loads the questions off the main thread, then shows a random one with its two options
    private fun update(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val animalGuessQuestions: List<AnimalGuessQuestion> =
                ChallengerAssistant.getAnimalGuessQuestionsFromJson(context)

            // Views and the shared list are only touched after switching back to the main thread.
            withContext(Dispatchers.Main) {
                this@Fragment3.animalGuessQuestions.clear()
                this@Fragment3.animalGuessQuestions.addAll(animalGuessQuestions)

                // random() throws if the loaded list is empty.
                this@Fragment3.animalGuessQuestion = this@Fragment3.animalGuessQuestions.random()

                ChallengerAssistant.showNetworkImage(
                    animalImage,
                    this@Fragment3.animalGuessQuestion.image
                )

                val options = mutableListOf<String>()
                options.addAll(this@Fragment3.animalGuessQuestion.options)

                // Picks one option, removes it, then picks the second from what is left; with
                // options [cat, dog, fox], choosing dog leaves [cat, fox] for option2.
                val randomAnimal1: String = options.random()

                option1.text = randomAnimal1

                // remove drops only the first equal entry, so a duplicated option could appear on
                // both buttons.
                options.remove(randomAnimal1)

                option2.text = options.random()
            }
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleImage: ImageView = view.findViewById<ImageView>(R.id.title1)
        animalImage = view.findViewById(R.id.animal_image)
        val hideBlocks: RecyclerView = view.findViewById(R.id.hide_blocks)
        removableNumber = view.findViewById(R.id.removable_number)
        option1 = view.findViewById(R.id.option1)
        option2 = view.findViewById(R.id.option2)
        val label = view.findViewById<TextView>(R.id.label)
        val start = view.findViewById<Button>(R.id.start)
        val linearLayout = view.findViewById<LinearLayout>(R.id.linearLayout)
        // Shows the starting budget before any block is tapped.
        removableNumber.text = removable.toString()

        // Three columns give the 3x3 layout for the nine blocks.
        hideBlocks.layoutManager = GridLayoutManager(
            view.context,
            3,
            GridLayoutManager.VERTICAL,
            false
        )

        hideBlockAdapter = HideBlockAdapter(blocks)
        hideBlockAdapter.setOnItemClickListener(object : HideBlockAdapter.OnItemClickListener {
            override fun onClick(
                position: Int,
                block: Block
            ) {
                // A second tap on an uncovered block is ignored and costs nothing; with removable
                // at 1, one tap uncovers a block, leaves 0, and blocks every later tap.
                if (state == StringDecoder.huren("") && !block.clicked && removable > 0) {
                    block.clicked = true
                    hideBlockAdapter.notifyItemChanged(position)
                    removable -= 1
                    removableNumber.text = removable.toString()
                    clickedNumber++
                }
            }
        })

        hideBlocks.adapter = hideBlockAdapter

        update(view.context)

        option1.setOnClickListener {
            if (clickedNumber > 0) {
                // Marks the chosen button; refresh restores the unclicked drawable and text color.
                it.background = resources.getDrawable(R.drawable.animal_bg_clicked)
                option1.setTextColor(resources.getColor(R.color.white))
                val answer: String = option1.text.toString()

                // Exact string match between the button text and the question's answer decides the
                // dialog result.
                if (answer == animalGuessQuestion.answer) {
                    activateDialogAnimal(animalGuessQuestion, AnswerResult.CORRECT)
                } else {
                    activateDialogAnimal(animalGuessQuestion, AnswerResult.INCORRECT)
                }
            } else {
                // Without any uncovered block, only a snackbar is shown and no answer is judged.
                ChallengerAssistant.showSnackBar(titleImage, StringDecoder.huren(""))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        option2.setOnClickListener {
            if (clickedNumber > 0) {
                it.background = resources.getDrawable(R.drawable.animal_bg_clicked)
                option2.setTextColor(resources.getColor(R.color.white))
                val answer: String = option2.text.toString()

                if (answer == animalGuessQuestion.answer) {
                    activateDialogAnimal(animalGuessQuestion, AnswerResult.CORRECT)
                } else {
                    activateDialogAnimal(animalGuessQuestion,AnswerResult.INCORRECT)
                }
            } else {
                ChallengerAssistant.showSnackBar(titleImage, StringDecoder.huren(""))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Reveals the option area and hides the start controls, then sets state, which controls
        // whether block taps count.
        start.setOnClickListener {
            start.visibility = View.GONE
            label.visibility = View.GONE
            linearLayout.visibility = View.VISIBLE
            option1.visibility = View.VISIBLE
            option2.visibility = View.VISIBLE
            state = StringDecoder.huren("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


        // Called after the adapter is attached so the nine blocks appear in the grid.
        getBlocks()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Reloads questions from JSON and picks a new random one, resets the counters and both
     * buttons, and covers every block again; it leaves state and view visibility as they are.
     */
    fun refresh() {
        update(requireContext())
        clickedNumber = 0
        removable = ChallengerAssistant.MAX_REMOVABLE
        removableNumber.text = ChallengerAssistant.MAX_REMOVABLE.toString()
        option1.background = resources.getDrawable(R.drawable.animal_bg_not_clicked)
        option1.setTextColor(resources.getColor(R.color.custom_black2))
        option2.background = resources.getDrawable(R.drawable.animal_bg_not_clicked)
        option2.setTextColor(resources.getColor(R.color.custom_black2))

        for (block in blocks) {
            block.clicked = false
        }

        // A full redraw is needed because every block's clicked flag may have changed.
        hideBlockAdapter.notifyDataSetChanged()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        // Reports the pause to the analytics helper.
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        // Reports the resume to the analytics helper.
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Passes the visibility hint on to the analytics helper.
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
