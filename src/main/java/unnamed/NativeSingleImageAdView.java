/*
 * Supplies BaseNativeAdView with a single layout whose only filled slot is the banner container,
 * found by id in rootView and given rounded corners sized from a dimension resource. The text,
 * icon, logo, close and action getters return null, and getAdRootView returns rootView itself.
 * Each method times its own body with two currentTimeMillis reads and prints the elapsed
 * milliseconds only when they exceed the constant 1705491540060.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeSingleImageAdView extends BaseNativeAdView {
    @Override
    public void setupBanner() {
        // Wraps the container from getBannerContainer in a RoundedCornerDecoration whose radius is
        // the corner dimension in pixels. That container is null if rootView lacks the view id.
        long startMillis = System.currentTimeMillis();
        setBannerDecoration(new RoundedCornerDecoration(getBannerContainer(), rootView.getResources().
                getDimensionPixelSize(
                        R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startMillis;
        // elapsed is the gap between two wall-clock reads, for example 3 ms. The line prints only
        // when it exceeds the constant, as the number followed by "ms)".
        if (elapsed > 1705491540060L) {
            System.out.println(elapsed + "ms)");
        }
    }


    /**
     * Passes both arguments to BaseNativeAdView. The getters here read rootView from that base.
     */
    public NativeSingleImageAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutResId() {
        long startMillis = System.currentTimeMillis();
        // The single layout resource returned for this ad style, whichever caller asks.
        int ret = R.layout.yg_sdk_native_ad_style_26;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705491540060L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        // findViewById returns null when the current rootView holds no view with this id.
        ViewGroup ret = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705491540060L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    @NonNull
    public View getAdRootView() {
        long startMillis = System.currentTimeMillis();
        // The @NonNull promise depends on rootView having been set through the constructor.
        View ret = rootView;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705491540060L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public TextView getDescriptionView() {
        long startMillis = System.currentTimeMillis();
        // This layout has no description view, so callers get null. The title, action, icon, logo
        // and close getters below do the same.
        TextView ret = null;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705491540060L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();
        // No title view, so callers get null.
        TextView ret = null;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705491540060L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public TextView getActionButtonView() {
        long startMillis = System.currentTimeMillis();
        // No action button, so callers get null.
        TextView ret = null;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705491540060L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public ImageView getIconView() {
        long startMillis = System.currentTimeMillis();
        // No icon view, so callers get null.
        ImageView ret = null;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705491540060L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public ImageView getAdLogoView() {
        long startMillis = System.currentTimeMillis();
        // No ad logo view, so callers get null.
        ImageView ret = null;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705491540060L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public View getCloseView() {
        long startMillis = System.currentTimeMillis();
        // No close view, so callers get null.
        View ret = null;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705491540060L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }
}
