/*
 * Loads no ads: the container is emptied and hidden, and destroy does nothing.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the native ad loader: there is no ad service here, so the container stays empty
 * and hidden, and there is nothing to release.
 */
public final class NativeAdLoader {
    public NativeAdLoader(Activity activity, String unitId, ViewGroup container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    public void destroy() {
    }
}
