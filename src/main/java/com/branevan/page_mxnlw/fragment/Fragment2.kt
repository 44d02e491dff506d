/*
 * Shows a count of completed challenges, read from shared preferences, and opens
 * ArithmeticChallenge from a button. The count loads once when the view is built. It loads again
 * on resume only while ChallengerAssistant.message equals MESSAGE1, and the flag is then cleared
 * so later resumes skip the reload.
 */
package com.branevan.page_mxnlw.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.branevan.page_mxnlw.R
import com.branevan.page_mxnlw.activity.ArithmeticChallenge
import com.branevan.page_mxnlw.util.ChallengerAssistant

import unnamed.StringDecoder

class Fragment2 : Fragment(R.layout.fragment2) {

    /**
     * Bound in onViewCreated; refresh must not run earlier, because reading an unset lateinit
     * property throws.
     */
    private lateinit var challenged: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        challenged = view.findViewById(R.id.challenged)

        view.findViewById<Button>(R.id.start_challenge).setOnClickListener {
            startActivity(Intent(it.context, ArithmeticChallenge::class.java))
        }
        refresh()
    }

    override fun onResume() {
        super.onResume()
        if (ChallengerAssistant.message == ChallengerAssistant.MESSAGE1) {
            refresh()
            ChallengerAssistant.message = ""
        }
    }

    // 当挑战成功后，重新载入成就数量
    private fun refresh() {
        activity?.let {
            val sharedPreferences: SharedPreferences = it.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
            val challengedNumber = sharedPreferences.getInt(StringDecoder.decode(""), 0)
            // A stored 0, or no stored value (which defaults to 0), leaves the layout's own text
            // unchanged.
            if (challengedNumber != 0) {
                challenged.text = "${StringDecoder.decode("")}$challengedNumber"
            }
        }
    }
}
