/*
 * Drives the arithmetic challenge screen under Robolectric. A test types into the answer field and
 * clicks submit, then reads and closes the ArithmeticResult dialog through shownEmotion and
 * dismiss. The main looper runs only when a test idles it. The operands come from private fields
 * read by reflection, so renaming number1 or number2 breaks these tests.
 */
package com.branevan.page_mxnlw

import android.content.Context
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page_mxnlw.activity.ArithmeticChallenge
import com.branevan.page_mxnlw.fragment.ArithmeticResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ArithmeticChallengeTest {
    private val controller = Robolectric.buildActivity(ArithmeticChallenge::class.java).setup()
    private val activity = controller.get()
    private val typeAnswer = activity.findViewById<EditText>(R.id.typeAnswer)
    private val submit = activity.findViewById<Button>(R.id.submit_answer)

    /**
     * getDeclaredField throws if ArithmeticChallenge has no field of that name, and setting
     * isAccessible lets the private Int be read.
     */
    private fun number(name: String): Int =
        ArithmeticChallenge::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(activity)

    // the dialog's emotion, checked after the dialog is shown
    private fun shownEmotion(on: ArithmeticChallenge = activity): Int {
        // Idling first commits the fragment transaction that shows the dialog. single() then fails
        // unless exactly one fragment is present, and the id returned is the drawable the emotion
        // background was created from.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = on.supportFragmentManager.fragments.single() as ArithmeticResult
        return shadowOf(dialog.requireView().findViewById<ImageView>(R.id.emotion).background).createdFromResId
    }

    private fun dismiss(on: ArithmeticChallenge = activity) {
        val dialog = on.supportFragmentManager.fragments.single() as ArithmeticResult
        dialog.requireView().findViewById<Button>(R.id.keep_challenge).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rightResultIsCorrectAndDismissingCountsAndStartsANewRound() {
        val expression = activity.findViewById<TextView>(R.id.expression).text.toString()
        // The operands are shown back to back before the equals sign, so 3 and 5 give 35= while
        // the answer typed next is 8.
        assertEquals("${number("number1")}${number("number2")}=", expression)
        typeAnswer.setText("${number("number1") + number("number2")}")
        submit.performClick()
        assertEquals(R.drawable.emotion_success, shownEmotion())

        dismiss()
        // After a correct round is dismissed, the stored count is 1, the field is empty and the
        // timer is back at 15.
        assertEquals(1, activity.getSharedPreferences("", Context.MODE_PRIVATE).getInt("", 0))
        assertEquals("", typeAnswer.text.toString())
        assertEquals(15, activity.time)
        assertTrue(submit.isEnabled)
    }

    @Test
    fun wrongResultIsIncorrect() {
        typeAnswer.setText("${number("number1") + number("number2") + 1}")
        submit.performClick()
        assertEquals(R.drawable.emotion_failed, shownEmotion())
    }

    @Test
    fun resultDialogOutlivesRecreationAndCountsOnce() {
        typeAnswer.setText("${number("number1") + number("number2")}")
        submit.performClick()
        // Idling before recreate lets the dialog commit, so the fragment manager restores it into
        // the recreated activity.
        shadowOf(Looper.getMainLooper()).idle()
        val recreated = controller.recreate().get()
        assertEquals(R.drawable.emotion_success, shownEmotion(recreated))
        dismiss(recreated)
        // The count is still 1 after recreation, so the restored dialog counts the round only
        // once.
        assertEquals(1, recreated.getSharedPreferences("", Context.MODE_PRIVATE).getInt("", 0))
        assertTrue(recreated.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun countdownEndsInTimeout() {
        // At 14 seconds nothing has happened yet. Three more seconds, 17 in all, pass the
        // 15-second countdown, so submit is disabled and the timeout dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14))
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertTrue(submit.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(submit.isEnabled)
        assertEquals(R.drawable.emotion_timeout, shownEmotion())
        dismiss()
        assertTrue(submit.isEnabled)
        assertEquals(15, activity.time)
    }

    @Test
    fun keypadHasTenKeysAndAWideClearKey() {
        shadowOf(Looper.getMainLooper()).idle()
        val keys = activity.findViewById<RecyclerView>(R.id.keys)
        val spans = (keys.layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(11, keys.adapter!!.itemCount)
        assertEquals(List(10) { 1 } + 2, (0..10).map { spans.getSpanSize(it) })

        typeAnswer.setText("12")
        // A click on the first key's root view leaves 12 as it is. Only the clear button inside
        // the eleventh item empties the field.
        keys.getChildAt(0).performClick()
        assertEquals("12", typeAnswer.text.toString())
        keys.getChildAt(10).findViewById<Button>(R.id.clear).performClick()
        assertEquals("", typeAnswer.text.toString())
    }
}
