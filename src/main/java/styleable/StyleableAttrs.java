/*
 * Exposes the CircleCountView attribute index array from R.styleable under a public field.
 */
package styleable;

import com.bddroid.android.wrdhausa.R;

public final class StyleableAttrs {
    /**
     * Sorted order: 0 text colour, 1 text, 2 border colour, 3 border width, 4 fill colour.
     */
    public static final int[] circleCountView = R.styleable.CircleCountView;
}
