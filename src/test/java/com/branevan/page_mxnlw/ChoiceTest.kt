/*
 * Tracks question loads through a semaphore. A default uncaught-exception handler turns each
 * failed background load into one permit, so a test can wait for a load or prove that none
 * happened. The handler is installed before the activity is built, because property initializers
 * and init blocks run in declaration order, and it is restored after each test.
 */
package com.branevan.page_mxnlw

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.branevan.page_mxnlw.activity.Choice
import com.branevan.page_mxnlw.bean.ChoiceQuestion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChoiceTest {
    // each attempt to load the questions fails (their file name is hidden) on a background thread
    private val loads = Semaphore(0)
    /**
     * Captured before the init block replaces the handler, so restoreHandler can put the earlier
     * one back.
     */
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    init {
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> loads.release() }
    }

    @After
    fun restoreHandler() = Thread.setDefaultUncaughtExceptionHandler(previousHandler)

    /**
     * The extra carries the title that the title view shows, here Sets.
     */
    private val activity = Robolectric.buildActivity(
        Choice::class.java,
        Intent(RuntimeEnvironment.getApplication(), Choice::class.java).putExtra("", "Sets")
    ).setup().get()

    @Test
    fun opensWithTitleAndBackFinishes() {
        assertEquals("Sets", activity.findViewById<TextView>(R.id.title).text.toString())
        activity.findViewById<ImageView>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun clickedOptionRestylesAndReloadsAfterHalfASecond() {
        // Waits out the load started on creation, so it cannot be mistaken for the later reload.
        assertTrue(loads.tryAcquire(10, TimeUnit.SECONDS))
        val question = ChoiceQuestion().apply {
            content = "2 + 2"
            answer = "4"
            options = listOf("3", "4", "5").map { ChoiceQuestion.Option().apply { item = it } }.toMutableList()
        }
        // Feeds a question straight to the adapter, bypassing the failed load. Idling then lays
        // out its three rows.
        activity.optionViewAdapter!!.initializeData(question)
        shadowOf(Looper.getMainLooper()).idle()
        val options = activity.findViewById<RecyclerView>(R.id.options)
        assertEquals(3, options.childCount)
        assertEquals("4", options.getChildAt(1).findViewById<TextView>(R.id.option).text.toString())

        options.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.bg_incorrect, shadowOf(options.getChildAt(0).background).createdFromResId)
        assertEquals(activity.getColor(R.color.white), options.getChildAt(0).findViewById<TextView>(R.id.option).currentTextColor)
        // For a second after the wrong click no new load starts, because the reload is posted to
        // the main looper with a delay. Advancing the looper by 500 ms lets the reload run and
        // fail.
        assertTrue(!loads.tryAcquire(1, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(loads.tryAcquire(10, TimeUnit.SECONDS))
    }
}
