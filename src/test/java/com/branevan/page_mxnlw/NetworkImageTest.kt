/*
 * Checks that ChallengerAssistant.showNetworkImage puts a drawable into an ImageView when given a
 * file Uri. The view is attached to a resumed activity at 48 by 48 before loading starts.
 */
package com.branevan.page_mxnlw

import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.branevan.page_mxnlw.activity.MainActivity
import com.branevan.page_mxnlw.util.ChallengerAssistant
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NetworkImageTest {
    @Test
    fun imageFromUriReachesTheView() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val image = ImageView(activity)
        activity.addContentView(image, ViewGroup.LayoutParams(48, 48))
        shadowOf(Looper.getMainLooper()).idle()
        // A relative path, resolved against the JVM's working directory.
        ChallengerAssistant.showNetworkImage(image, Uri.fromFile(File("src/main/res/drawable/block_bg.png")).toString())
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 seconds, idling the main looper each time so work posted
        // back to it can set the drawable.
        while (image.drawable == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(image.drawable)
    }
}
