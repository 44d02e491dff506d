package com.branevan.page_mxnlw

import android.os.Looper
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.branevan.page_mxnlw.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnFourPagesTheFirstWithFourChallenges() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        assertEquals(4, pager.adapter!!.itemCount)
        for (id in listOf(R.id.challenge1, R.id.challenge2, R.id.challenge3, R.id.challenge4)) {
            assertNotNull(activity.findViewById<Button>(id))
        }
    }
}
