/*
 * Walks the main screen's four pages. page switches the pager, idles so ViewPager2 creates the
 * page fragment, and looks it up in the host fragment's child manager by the tag f plus the index.
 * The tests check the first page's challenge buttons, the counter shown on resume, and the animal
 * guessing game on the third page, whose answer dialog is a child fragment of that page.
 */
package com.branevan.page_mxnlw

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.branevan.page_mxnlw.activity.Choice
import com.branevan.page_mxnlw.activity.MainActivity
import com.branevan.page_mxnlw.bean.AnimalGuessQuestion
import com.branevan.page_mxnlw.fragment.DialogAnimal
import com.branevan.page_mxnlw.fragment.Fragment3
import com.branevan.page_mxnlw.fragment.Fragment4
import com.branevan.page_mxnlw.util.ChallengerAssistant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * The fragment placed at main_host in the activity layout; the !! fails every test if it is
     * absent.
     */
    private val host: Fragment = activity.supportFragmentManager.findFragmentById(R.id.main_host)!!

    private fun page(index: Int): Fragment {
        activity.findViewById<ViewPager2>(R.id.pager).currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.findFragmentByTag("f$index")!!
    }

    @Test
    fun startsOnFourPagesTheFirstWithFourChallenges() {
        // Page 0 is created on start, so its challenge buttons are found through the activity; the
        // other pages need page first.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, activity.findViewById<ViewPager2>(R.id.pager).adapter!!.itemCount)
        for (id in listOf(R.id.challenge1, R.id.challenge2, R.id.challenge3, R.id.challenge4)) {
            assertNotNull(activity.findViewById<Button>(id))
        }
        assertNotNull(page(1).requireView().findViewById<Button>(R.id.start_challenge))
        assertNotNull(page(2).requireView().findViewById<RecyclerView>(R.id.hide_blocks))
        // page(3) runs twice, and the second call keeps the same index and fragment.
        assertTrue(page(3) is Fragment4 && page(3).view != null)
    }

    @Test
    fun challengeButtonOpensChoiceWithItsTitle() {
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.challenge2).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Choice::class.java.name, started.component!!.className)
        // The extra is what Choice shows as its title, as ChoiceTest checks.
        assertTrue(started.hasExtra(""))
    }

    @Test
    fun challengeCountShowsOnResumeAfterAChallenge() {
        val view = page(1).requireView()
        // Stores 3 as the challenge count and sets the assistant's message before pause and
        // resume; the second page then shows 3 in challenged.
        activity.getSharedPreferences("", Context.MODE_PRIVATE).edit().putInt("", 3).apply()
        ChallengerAssistant.message = ChallengerAssistant.MESSAGE1
        controller.pause().resume()
        assertEquals("3", view.findViewById<TextView>(R.id.challenged).text.toString())
    }

    private fun snackbarShown(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return hasSnackbar(activity.window.decorView)
    }

    @Test
    fun animalGameRemovesBlocksAndAnswersInADialog() {
        val fragment = page(2) as Fragment3
        val view = fragment.requireView()
        val blocks = view.findViewById<RecyclerView>(R.id.hide_blocks)
        val removable = view.findViewById<TextView>(R.id.removable_number)
        val option1 = view.findViewById<Button>(R.id.option1)

        view.findViewById<Button>(R.id.start).performClick()
        assertEquals(View.GONE, view.findViewById<View>(R.id.start).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.label).visibility)
        assertEquals(View.VISIBLE, option1.visibility)

        option1.performClick()
        // An option clicked before any block is removed gives only a snackbar and no dialog.
        assertTrue(snackbarShown())
        assertTrue(fragment.childFragmentManager.fragments.isEmpty())

        blocks.getChildAt(0).performClick()
        blocks.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Two clicks on block 0 leave the count at 3 with its image hidden. Clicking blocks 1 to 5
        // brings the count to 0 while block 5 stays visible.
        assertEquals("3", removable.text.toString())
        assertEquals(View.INVISIBLE, blocks.getChildAt(0).findViewById<View>(R.id.image).visibility)
        for (i in 1..5) blocks.getChildAt(i).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0", removable.text.toString())
        assertEquals(View.VISIBLE, blocks.getChildAt(5).findViewById<View>(R.id.image).visibility)

        // Replaces the loaded question so the answer is known, and gives option1 the matching text
        // so its click opens the answer dialog.
        fragment.animalGuessQuestion = AnimalGuessQuestion().apply { answer = "cat"; image = "" }
        option1.text = "cat"
        option1.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments.single() as DialogAnimal
        assertEquals("cat", dialog.requireView().findViewById<TextView>(R.id.answer).text.toString())

        dialog.requireView().findViewById<Button>(R.id.next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.fragments.isEmpty())
        // Next closes the dialog and starts over: the count reads 4 and block 0 is visible again.
        assertEquals("4", removable.text.toString())
        assertEquals(View.VISIBLE, blocks.getChildAt(0).findViewById<View>(R.id.image).visibility)
    }
}
