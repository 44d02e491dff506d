/*
 * Exercises the fill-in-the-blank screen under Robolectric. An answer is typed and confirmed, then
 * the ResultDialog, the only fragment the activity should hold, is read and closed through its
 * keep_challenge button. Each check of fragments or snackbars follows an idle of the main looper,
 * since fragment transactions and the snackbar's appearance wait for it.
 */
package com.branevan.page_mxnlw

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.branevan.page_mxnlw.activity.FillBlank
import com.branevan.page_mxnlw.fragment.ResultDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FillBlankTest {
    private val controller = Robolectric.buildActivity(FillBlank::class.java).setup()
    private val activity = controller.get()
    private val typeAnswer = activity.findViewById<EditText>(R.id.typeAnswer)
    private val confirm = activity.findViewById<Button>(R.id.confirm)

    @Test
    fun emptyAnswerShowsASnackbarAndNoDialog() {
        // An answer of spaces only counts as empty, so a snackbar shows and no dialog opens.
        typeAnswer.setText("  ")
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(hasSnackbar(activity.window.decorView))
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun wrongAnswerShowsTheCorrectionAndDismissingStartsAgain() {
        typeAnswer.setText("42")
        // performClick calls the listener even on a disabled view. Disabling confirm first
        // therefore lets the last assertion show that dismissing the dialog enables it again.
        confirm.isEnabled = false
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as ResultDialog
        val view = dialog.requireView()
        assertEquals(R.drawable.emotion_failed, shadowOf(view.findViewById<ImageView>(R.id.emotion).background).createdFromResId)
        // A wrong answer makes the correction text visible.
        assertEquals(View.VISIBLE, view.findViewById<TextView>(R.id.correction).visibility)

        view.findViewById<Button>(R.id.keep_challenge).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertEquals("", typeAnswer.text.toString())
        assertTrue(confirm.isEnabled)
    }

    @Test
    fun resultDialogOutlivesRecreation() {
        typeAnswer.setText("42")
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val recreated = controller.recreate().get()
        // A second idle after recreate lets the restored dialog create its view before requireView
        // is called.
        shadowOf(Looper.getMainLooper()).idle()
        val view = (recreated.supportFragmentManager.fragments.single() as ResultDialog).requireView()
        assertEquals(View.VISIBLE, view.findViewById<TextView>(R.id.correction).visibility)
        view.findViewById<Button>(R.id.keep_challenge).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(recreated.supportFragmentManager.fragments.isEmpty())
    }
}
