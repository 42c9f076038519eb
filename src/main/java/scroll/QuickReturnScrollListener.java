/*
 * Moves a header view with a RecyclerView's scroll. Each vertical delta is subtracted from the
 * header's translationY, and the result is clamped between minHeaderTranslation and 0. When
 * snapping is on, an idle scroll animates the header to whichever end is nearer. The Builder
 * collects the view, the minimum and the flag, and build copies them into final fields.
 * setHeaderView must be called before any scrolling, because both callbacks use the view
 * unchecked.
 */
package scroll;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Slides the header up with the list's scroll, down to the minimum translation, and back down
 * when the list scrolls back. With snapping, a stopped scroll moves the header to the nearer end.
 */
public final class QuickReturnScrollListener extends RecyclerView.OnScrollListener {
    private final View headerView;
    private final int minHeaderTranslation;
    private final boolean snapping;

    private QuickReturnScrollListener(Builder builder) {
        this.headerView = builder.headerView;
        this.minHeaderTranslation = builder.minHeaderTranslation;
        this.snapping = builder.snapping;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // With a minimum of -44 and a header at -20, dy=100 gives max(-44, min(0, -120)) = -44,
        // and then dy=-30 gives -14.
        headerView.setTranslationY(Math.max(minHeaderTranslation, Math.min(0, headerView.getTranslationY() - dy)));
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (snapping && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Half the minimum is the split. With -44, a header at -30 goes to -44 and one at -14
            // goes to 0; exactly -22 is not below -22, so it goes to 0.
            final float end = headerView.getTranslationY() < minHeaderTranslation / 2f ? minHeaderTranslation : 0;
            headerView.animate().translationY(end);
        }
    }

    public static final class Builder {
        private View headerView;
        /**
         * Stays 0 unless set, and then every translation clamps to 0, so the header never moves.
         */
        private int minHeaderTranslation;
        private boolean snapping;

        /**
         * @param type the quick-return kind; the header (1) is the one this listener moves.
         */
        public Builder(int type) {
        }

        public Builder setHeaderView(View headerView) {
            this.headerView = headerView;
            return this;
        }

        public Builder setMinHeaderTranslation(int minHeaderTranslation) {
            this.minHeaderTranslation = minHeaderTranslation;
            return this;
        }

        public Builder enableSnapping() {
            this.snapping = true;
            return this;
        }

        public QuickReturnScrollListener build() {
            return new QuickReturnScrollListener(this);
        }
    }
}
