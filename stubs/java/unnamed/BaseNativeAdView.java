// Stand-in for the ad SDK's native ad view: inflates the style's layout into the parent and sets up
// the banner.
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseNativeAdView {
    protected final ViewGroup rootView;

    public BaseNativeAdView(Context context, ViewGroup rootView) {
        this.rootView = rootView;
        LayoutInflater.from(context).inflate(getLayoutResId(), rootView, true);
        setupBanner();
    }

    protected void setBannerDecoration(RoundedCornerDecoration decoration) {
        ViewGroup container = getBannerContainer();
        container.setOutlineProvider(decoration);
        container.setClipToOutline(true);
    }

    public abstract void setupBanner();

    public abstract int getLayoutResId();

    public abstract ViewGroup getBannerContainer();

    public abstract View getAdRootView();

    public abstract TextView getDescriptionView();

    public abstract TextView getTitleView();

    public abstract TextView getActionButtonView();

    public abstract ImageView getIconView();

    public abstract ImageView getAdLogoView();

    public abstract View getCloseView();
}
