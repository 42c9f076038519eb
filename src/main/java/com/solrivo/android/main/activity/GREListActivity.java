/*
 * Lists words from WordDatabase in a RecyclerView beneath a sliding strip of 24 tabs titled L1 to
 * L24. A Timer task starts the first load shortly after creation. The adapter reports through
 * onLoaded, and only then is it attached to the list. A tap shows the word in a dialog. A long
 * press saves it on a background thread and then toasts on the UI thread. A quick-return scroll
 * listener slides the tab strip up while scrolling, and a native ad is loaded into the template
 * container.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.astuetz.SlidingTabStrip;
import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.itemdecorations.DividerItemDecoration;
import com.solrivo.android.main.utility.AppConfig;
import com.solrivo.android.main.utility.PreferenceUtil;
import com.solrivo.android.main.utility.Util;
import com.solrivo.android.main.view.WrapContentLinearLayoutManager;

import java.util.Objects;
import java.util.Timer;

import adapters.GreWordAdapter;
import ads.NativeAdLoader;
import storage.WordDatabase;
import listeners.OnLoadListener;
import model.WordItem;
import scroll.QuickReturnScrollListener;

public class GREListActivity extends AppCompatActivity {


    /**
     * Stays null until initAdapter runs. The click and long-click listeners read rows from it by
     * position.
     */
    GreWordAdapter adapter;
    /**
     * Bound to the main looper, so work the adapter posts through it runs on the UI thread.
     */
    Handler handler;
    WordDatabase database;
    WrapContentLinearLayoutManager layoutManager;
    RecyclerView rv;
    SlidingTabStrip slidingTabStrip;
    View quickReturnFooter;
    /**
     * A negative translation: how far the tab strip may slide up before it stops.
     */
    int bottomTitleAndTabStripHeight;
    View englishCharLayout;
    private NativeAdLoader adLoader;
    private Timer timer;

    /**
     * Builds the adapter, gives it both listeners, then starts the load for index 0. The list gets
     * its adapter only inside onLoaded, so the RecyclerView has none until that first load reports
     * back.
     */
    protected final void initAdapter() {
        this.adapter = new GreWordAdapter(this, this.handler, this.database, new OnLoadListener() {
            @Override
            public void onLoaded() {
                // If rv is still null, the callback does nothing. Any exception while attaching is
                // printed, not thrown.
                if (GREListActivity.this.rv != null) {
                    try {
                        GREListActivity.this.rv.setAdapter(GREListActivity.this.adapter);
                        // If the adapter field were still null, this throws inside the try, and
                        // the catch prints it.
                        Objects.requireNonNull(GREListActivity.this.adapter);
                        GREListActivity.this.adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Both listener fields are set by field initialisers when the object is built, so they are
        // non-null by the time this runs.
        this.adapter.setOnClickListener(this.itemClickListener);
        this.adapter.setOnLongClickListener(this.itemLongClickListener);
        this.adapter.loadList(0);
    }

    protected View.OnClickListener itemClickListener = new GreItemClickListener();

    protected View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The view's tag holds its position, so the pressed row's item is read.
            final int tag = (int) v.getTag();
            final WordItem wordItem = GREListActivity.this.adapter.getItem(tag);
            // An empty row is ignored, and the press still counts as handled.
            if (wordItem == null) {
                return true;
            }
            try {
                // The database write runs on a new thread. The confirmation toast goes back
                // through runOnUiThread.
                final Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Util.saveWord(wordItem.getWord(), wordItem.getMeaning(), GREListActivity.this.database, GREListActivity.this);
                        GREListActivity.this.runOnUiThread(new WordSavedNotifier());
                    }
                });
                thread.start();
            } catch (Exception ex) {
            }
            // Returning true marks the long press as consumed, so no click is delivered for it.
            return true;
        }
    };

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so it takes effect before the layout is
        // inflated.
        Util.applyTheme(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.gre_list_activity);
        try {
            final ActionBar supportActionBar = this.getSupportActionBar();
            // Shows the up arrow. onOptionsItemSelected finishes the activity for any item, this
            // arrow included.
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // The handler is created before the adapter that receives it, because initAdapter passes
        // this field in.
        this.handler = new Handler(Looper.getMainLooper());
        this.database = Util.getDatabase(this);
        this.slidingTabStrip = this.findViewById(R.id.tabs);
        this.slidingTabStrip.enableBoldText();
        // The indicator colour comes from preference k99 and falls back to
        // AppConfig.defaultTabColor.
        this.slidingTabStrip.setIndicatorColor(PreferenceUtil.getInt(this, "k99", AppConfig.defaultTabColor));
        this.slidingTabStrip.enableAllCaps();
        // The integer resource is treated as dp and converted to pixels for the strip's text size.
        this.slidingTabStrip.setTextSize(Util.dpToPx(this.getResources(), this.getResources().getInteger(R.integer.pager_tab_strip_text)));
        this.slidingTabStrip.setDividerWidth(Util.dpToPx(this.getResources(), 1));
        this.slidingTabStrip.setDividerColor(this.getResources().getColor(android.R.color.transparent));
        this.slidingTabStrip.setIndicatorHeight(Util.dpToPx(this.getResources(), 4));
        this.slidingTabStrip.setOnTabClickListener(new GreTabClickListener(this));
        final String[] titles = new String[24];
        // Builds the titles from 1, not 0: i = 0 gives "L1" and i = 23 gives "L24".
        for (int i = 0; i < 24; ++i) {
            final StringBuilder builder = new StringBuilder("L");
            builder.append(i + 1);
            titles[i] = builder.toString();
        }
        this.slidingTabStrip.setTitles(titles);
        this.englishCharLayout = this.findViewById(R.id.english_char_layout);
        this.rv = this.findViewById(R.id.rv);
        this.quickReturnFooter = this.findViewById(R.id.quick_return_footer);
        this.quickReturnFooter.setVisibility(View.GONE);
        this.layoutManager = new WrapContentLinearLayoutManager(this);
        this.rv.setLayoutManager(this.layoutManager);
        this.rv.addItemDecoration(new DividerItemDecoration(this, Util.getDivider(this)));
        this.timer = new Timer();
        // The first load runs 10 ms later on the Timer's own thread instead of inside onCreate; the
        // Timer is cancelled in onDestroy.
        this.timer.schedule(new GreListLoadTask(this), 10L);
        final int dimensionPixelSize = this.getResources().getDimensionPixelSize(R.dimen.bottom_title_and_tab_strip_height);
        // For example, a 56 px dimension with 4 dp equal to 8 px gives -56 + 8 = -48. The strip
        // can then slide up 48 px, and a 4 dp band stays visible.
        this.bottomTitleAndTabStripHeight = -dimensionPixelSize + Util.dpToPx(this.getResources(), 4);
        final QuickReturnScrollListener.Builder scrollBuilder = new QuickReturnScrollListener.Builder(1);
        scrollBuilder.setHeaderView(this.slidingTabStrip);
        scrollBuilder.setMinHeaderTranslation(this.bottomTitleAndTabStripHeight);
        // With snapping on, the strip settles fully shown or fully hidden instead of stopping
        // part-way.
        scrollBuilder.enableSnapping();
        this.rv.addOnScrollListener(scrollBuilder.build());
        this.adLoader = new NativeAdLoader(this, "ca-app-pub-0000000000000000/0000000000",
                GREListActivity.this.findViewById(R.id.templateContainer));
    }

    @Override
    protected final void onDestroy() {
        // Null-checked because destroy can only be called on a loader that was created.
        if (this.adLoader != null) {
            this.adLoader.destroy();
        }
        // Cancelling also drops the first load if it has not run yet.
        this.timer.cancel();
        super.onDestroy();
    }

    @Override
    protected final void onPause() {
        super.onPause();
    }

    @Override
    protected final void onResume() {
        super.onResume();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Any menu item, the home arrow included, simply closes this screen.
        this.finish();
        return true;
    }

    /**
     * Shows the tapped row's word and meaning in a dialog.
     */
    final class GreItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final WordItem wordItem = GREListActivity.this.adapter.getItem((int) v.getTag());
            // The OK button has no listener, so it only dismisses the dialog.
            new AlertDialog.Builder(GREListActivity.this).setTitle(wordItem.getWord()).setMessage(wordItem.getMeaning())
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    /**
     * Confirms a long press's save on the UI thread.
     */
    final class WordSavedNotifier implements Runnable {
        @Override
        public void run() {
            Util.showToast(GREListActivity.this, "Saved in your favorites", Toast.LENGTH_SHORT);
        }
    }
}
