// Stand-in for the ad SDK's banner decoration: an outline with rounded corners of the given radius.
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

public class RoundedCornerDecoration extends ViewOutlineProvider {
    private final ViewGroup container;
    private final int radius;

    public RoundedCornerDecoration(ViewGroup container, int radius) {
        this.container = container;
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, container.getWidth(), container.getHeight(), radius);
    }
}
