/*
 * Checks ad and download helpers against plain Android views and in-memory collaborators. The
 * parts covered are a request interceptor, an ad payload's bundle round trip, three
 * DownloadDispatcher checks that report through EventBus, and a native ad view's banner container.
 * Each check returns whether it posted.
 */
package unnamed

import android.graphics.Outline
import android.view.View
import android.widget.FrameLayout
import com.liulishuo.filedownloader.model.FileDownloadModel
import com.sigmob.sdk.mraid2.BlockedRequestInterceptor
import com.yao.guang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SdkPiecesTest {
    private val events = ArrayList<Any>()

    init {
        // Each new test instance registers on the shared singleton. Earlier instances' listeners
        // stay registered but fill their own lists, so events holds what is posted during this
        // test.
        EventBus.getInstance().register { events.add(it) }
    }

    @Test
    fun interceptorHandsUnblockedRequestsToTheBaseClient() {
        val interceptor = BlockedRequestInterceptor()
        assertFalse(interceptor.isBlockedUrl("https://example.com/ads/Track.JS"))
        // An unblocked address falls through to WebViewClient, whose default
        // shouldInterceptRequest returns null, so the web view loads it itself.
        assertNull(interceptor.shouldInterceptRequest(null, "https://example.com/ads/track.js"))
    }

    @Test
    fun adPayloadReplacesTheCallbackOnlyWhenOneIsWritten() {
        val bundle = MessageBundle()
        AdPayload("ad", 42L, null).writeTo(bundle)
        val kept = CallbackInfo("https://example.com/kept")
        val read = AdPayload(null, 0L, kept)
        read.readFrom(bundle)
        assertEquals(42L, read.timestamp)
        assertSame(kept, read.callback)
        // Written with no callback, the payload leaves the reader's own callback object in place
        // but copies the timestamp 42 into it.
        assertEquals(42L, kept.timestamp)

        // the callback's serialized form travels under the same key as the other strings
        bundle.putString("", CallbackInfoCodec.serialize(CallbackInfo("https://example.com/cb")))
        read.readFrom(bundle)
        assertEquals("https://example.com/cb", read.callback.url)
        // The serialized callback carries timestamp 0, yet after reading it has 42, because the
        // parsed callback replaces the old one and takes the payload's timestamp.
        assertEquals(42L, read.callback.timestamp)
    }

    @Test
    fun checkExistingPostsOnlyForAnExistingFile() {
        val file = File.createTempFile("download", ".bin").apply { writeText("abc") }
        // Nothing is posted when the third flag is set, the path is null or the file is missing;
        // the fourth flag becomes the event's immediate flag.
        assertFalse(DownloadDispatcher.checkExisting(1, file.path, true, false))
        assertFalse(DownloadDispatcher.checkExisting(1, null, false, false))
        assertFalse(DownloadDispatcher.checkExisting(1, file.path + ".missing", false, false))
        assertTrue(events.isEmpty())
        assertTrue(DownloadDispatcher.checkExisting(7, file.path, false, true))
        val event = events.single() as DownloadEvent
        assertEquals(7, event.id)
        assertEquals(file, event.file)
        assertTrue(event.immediate)
    }

    private class Validator(val handling: Boolean, val conflictId: Int) : PathValidator {
        override fun isHandling(model: FileDownloadModel) = handling
        override fun findConflictId(path: String, id: Int) = conflictId
    }

    @Test
    fun checkModelPostsTheModelsProgress() {
        val model = FileDownloadModel().apply { soFar = 30L; total = 100L }
        assertFalse(DownloadDispatcher.checkModel(3, model, Validator(false, 0), false))
        // An unhandled model posts nothing. A handled one posts id 3 with the model's 30 of 100.
        assertTrue(DownloadDispatcher.checkModel(3, model, Validator(true, 0), false))
        val event = events.single() as DownloadEvent
        assertEquals(listOf(3L, 30L, 100L), listOf(event.id.toLong(), event.soFar, event.total))
    }

    @Test
    fun checkPathConflictPostsTheConflict() {
        assertFalse(DownloadDispatcher.checkPathConflict(4, 10L, null, "/tmp/b", Validator(true, 9)))
        assertFalse(DownloadDispatcher.checkPathConflict(4, 10L, "/tmp/a", "/tmp/b", Validator(true, 0)))
        assertTrue(events.isEmpty())
        // A null first path or a conflict id of 0 posts nothing. Id 9 posts progress 10 with task
        // 9 as the other task on that path.
        assertTrue(DownloadDispatcher.checkPathConflict(4, 10L, "/tmp/a", "/tmp/b", Validator(true, 9)))
        val event = events.single() as DownloadEvent
        assertEquals(10L, event.progress)
        assertEquals(9, event.conflict.anotherSamePathTaskId)
    }

    @Test
    fun nativeAdViewDecoratesItsBannerContainer() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val adView = NativeSingleImageAdView(context, parent)
        val container = adView.bannerContainer
        assertSame(parent.findViewById<FrameLayout>(R.id.news_single_img), container)
        assertSame(parent, adView.adRootView)
        assertTrue(container.clipToOutline)
        val size = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)
        // Measuring and laying out at 300 by 300 gives the container a size, so the outline
        // provider can build the rounded rectangle whose radius is checked.
        parent.measure(size, size)
        parent.layout(0, 0, 300, 300)
        val outline = Outline()
        container.outlineProvider.getOutline(container, outline)
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner).toFloat(), outline.radius)
        assertTrue(listOf(adView.titleView, adView.descriptionView, adView.actionButtonView, adView.iconView,
            adView.adLogoView, adView.closeView).all { it == null })
    }
}
