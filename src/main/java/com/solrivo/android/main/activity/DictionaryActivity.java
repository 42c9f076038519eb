/*
 * Runs the main screen: a check of preference k76 sends new users to DemoActivity, and otherwise
 * the layout is set and openDictionary runs either at once or after Util.installDatabase reports
 * success through runOnUiThread. openDictionary builds one WordListAdapter and RecyclerView per
 * entry of PAGE_TABLES and wires up the ViewPager, fragments, search field and bottom sheet. It
 * must finish before search, the row listeners or onMenuItemClick use dbHelper, detailFragment or
 * pageAdapters. A search writes to the log, history or text tables and then reloads every page,
 * and a long press stores the row position in selectedPosition for onMenuItemClick.
 */
package com.solrivo.android.main.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bddroid.android.wrdhausa.R;
import com.solrivo.android.main.utility.PreferenceUtil;
import com.solrivo.android.main.utility.RecentSearches;
import com.solrivo.android.main.utility.Util;

import adapters.WordListAdapter;
import callbacks.LoadCallback;
import fragments.DetailFragment;
import fragments.WordOfDayFragment;
import model.WordItem;
import storage.WordDatabase;

/**
 * The launcher's screen. Until the terms are accepted (preference "k76") it hands over to
 * DemoActivity; on the first start after that it installs the dictionary, then shows the search
 * field, the word on show, the words of the day and four pages of the user's words.
 */
public class DictionaryActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    /**
     * These are indices into PAGE_TABLES, PAGE_TITLES and pageAdapters, so the three arrays must
     * stay in the same order.
     */
    static final int PAGE_HISTORY = 0;
    static final int PAGE_FAVORITES = 1;
    static final int PAGE_TEXT = 2;
    static final int PAGE_LOG = 3;
    private static final String[] PAGE_TABLES = {"wn_history_new", "wn_lwp_new", "wn_text_new", "wn_log_new"};
    private static final String[] PAGE_TITLES = {"History", "Favorites", "Text", "Log"};

    /**
     * Set only in openDictionary, so it stays null until the dictionary is installed.
     */
    public WordDatabase dbHelper;
    Handler handler;
    /**
     * Position tag of the last long-pressed row, which onMenuItemClick resolves against whichever
     * page is current when a menu item is chosen.
     */
    int selectedPosition;
    ViewPager viewPager;
    View bottomSheetView;
    DetailFragment detailFragment;
    WordOfDayFragment wordOfDayFragment;
    /**
     * Filled in openDictionary; reloadPages goes through every slot, so it must not run before
     * then.
     */
    final WordListAdapter[] pageAdapters = new WordListAdapter[PAGE_TABLES.length];
    AutoCompleteTextView searchView;
    TextView installStatus;
    EditText wordEditText;
    EditText meaningEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that the window is created with it.
        Util.applyTheme(this);
        super.onCreate(savedInstanceState);
        // Until the flag is true, the screen only launches DemoActivity and finishes.
        if (!PreferenceUtil.getBoolean(this, "k76", false)) {
            startActivity(new Intent(this, DemoActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.dictionary_activity);
        // Posts UI work from worker threads onto the main looper.
        handler = new Handler(Looper.getMainLooper());
        searchView = findViewById(R.id.search);
        installStatus = findViewById(R.id.install_status);
        viewPager = findViewById(R.id.viewPager);
        bottomSheetView = findViewById(R.id.bottom_sheet);
        wordEditText = bottomSheetView.findViewById(R.id.et_word);
        meaningEditText = bottomSheetView.findViewById(R.id.et_meaning);
        // The copied flag skips the install on later starts; on the first start installStatus
        // stays on screen until a callback arrives.
        if (Util.isDatabaseCopied(this)) {
            openDictionary();
            return;
        }
        Util.installDatabase(this, new LoadCallback() {
            public void onLoaded() {
                // LoadCallback runs on the install thread, so both outcomes switch to the UI
                // thread before they touch views.
                runOnUiThread(new Runnable() {
                    public void run() {
                        openDictionary();
                    }
                });
            }

            public void onFailed() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        installStatus.setText("The dictionary could not be installed");
                    }
                });
            }
        });
    }

    /**
     * Fills the screen once the dictionary is installed.
     */
    void openDictionary() {
        installStatus.setVisibility(View.GONE);
        // The user tables are created before the adapters below query them in their constructors.
        dbHelper = Util.getDatabase(this);
        Util.prepareDatabase(this, dbHelper);
        final RecyclerView[] pages = new RecyclerView[PAGE_TABLES.length];
        for (int page = 0; page < pages.length; page++) {
            // Each WordListAdapter queries its table synchronously here, on the UI thread.
            pageAdapters[page] = new WordListAdapter(dbHelper, PAGE_TABLES[page]);
            pageAdapters[page].setOnClickListener(rowClickListener);
            pageAdapters[page].setOnLongClickListener(rowLongClickListener);
            pages[page] = new RecyclerView(this);
            pages[page].setLayoutManager(new LinearLayoutManager(this));
            pages[page].setAdapter(pageAdapters[page]);
        }
        // The pages are views that live as long as the activity; instantiateItem reattaches the
        // same RecyclerView and destroyItem only detaches it.
        viewPager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return pages.length;
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            public CharSequence getPageTitle(int position) {
                return PAGE_TITLES[position];
            }
        });
        detailFragment = new DetailFragment();
        wordOfDayFragment = new WordOfDayFragment();
        // Committed synchronously so that detailFragment is attached before any search reaches it;
        // state loss is allowed because openDictionary can run later, from the install callback.
        getSupportFragmentManager().beginTransaction().replace(R.id.detail, detailFragment)
                .replace(R.id.word_of_day, wordOfDayFragment).commitNowAllowingStateLoss();
        showSuggestions();
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Any editor action triggers a search, not only the search action, and returning true
            // consumes it.
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                search(view.getText().toString());
                return true;
            }
        });
        final TextView updateButton = bottomSheetView.findViewById(R.id.update_word);
        final TextView addButton = bottomSheetView.findViewById(R.id.add_word);
        wordEditText.addTextChangedListener(new WordSearchWatcher(this, updateButton, addButton, meaningEditText));
        bottomSheetView.findViewById(R.id.addUpdateclear_word).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                wordEditText.setText("");
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // WordUpdater takes the meaning before the word and runs on a thread of its own.
                new Thread(new WordUpdater(DictionaryActivity.this, meaningEditText.getText().toString(), wordEditText.getText().toString())).start();
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The word is normalized here, but the meaning is stored exactly as typed.
                addWord(Util.normalizeWord(wordEditText.getText().toString()), meaningEditText.getText().toString());
            }
        });
    }

    /**
     * Shows the word; records it in the log, and in the history when the dictionary has it or
     * among the texts when it hasn't.
     */
    void search(String query) {
        // Trimming and lower-casing make "Rain " and "rain" the same entry; blank input stops
        // here.
        final String word = Util.normalizeWord(query);
        if (word.isEmpty())
            return;
        // The value showWord returns is also the lookup result: null means the dictionary lacks
        // the word.
        final String meaning = detailFragment.showWord(word);
        // Every non-empty search is logged, found or not, so the log can hold repeats.
        Util.insertWord(dbHelper, "wn_log_new", word, meaning);
        if (meaning != null) {
            // Deleting first leaves one history row per word, the one with the newest ins_time.
            dbHelper.delete("wn_history_new", "word=?", word);
            Util.insertWord(dbHelper, "wn_history_new", word, meaning);
            RecentSearches.getInstance(this).addWord(word);
            showSuggestions();
        } else {
            // Unknown words go to the text table with a null meaning, and repeats there are kept.
            Util.insertWord(dbHelper, "wn_text_new", word, null);
        }
        // After each search, every page reloads synchronously on the UI thread.
        reloadPages();
    }

    final View.OnClickListener rowClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // The row's tag is its bound position, resolved against the adapter of the page shown
            // now.
            detailFragment.showWord(pageAdapters[viewPager.getCurrentItem()].getItem((int) v.getTag()).getWord());
        }
    };

    final View.OnLongClickListener rowLongClickListener = new View.OnLongClickListener() {
        public boolean onLongClick(View v) {
            // Saved for onMenuItemClick; FavoriteChecker gets the current page's adapter and the
            // pressed row, and runs off the UI thread.
            selectedPosition = (int) v.getTag();
            new Thread(new FavoriteChecker(DictionaryActivity.this, pageAdapters[viewPager.getCurrentItem()], v)).start();
            return true;
        }
    };

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The item is looked up on the current page with the position saved by the long press.
        final int page = viewPager.getCurrentItem();
        final WordItem wordItem = pageAdapters[page].getItem(selectedPosition);
        if (item.getItemId() == R.id.add_favorites) {
            // saveWord skips a word already in the favorites and shows a toast instead.
            Util.saveWord(wordItem.getWord(), wordItem.getMeaning(), dbHelper, this);
        } else if (item.getItemId() == R.id.del_favorites) {
            dbHelper.delete("wn_lwp_new", "word=?", wordItem.getWord());
        } else if (item.getItemId() == R.id.del_history) {
            // Removes every row for the word from the current page's table, whichever page that
            // is.
            dbHelper.delete(PAGE_TABLES[page], "word=?", wordItem.getWord());
        } else if (item.getItemId() == R.id.add_update) {
            openSheet(wordItem.getWord());
        }
        // All pages reload after any menu choice, including opening the sheet.
        reloadPages();
        return true;
    }

    /**
     * Suggests the recent searches, the live list that RecentSearches keeps.
     */
    private void showSuggestions() {
        // A new adapter is set after each search that finds its word, so the dropdown takes in the
        // new entry.
        searchView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, RecentSearches.getInstance(this).getHistory()));
    }

    private void reloadPages() {
        for (WordListAdapter adapter : pageAdapters)
            adapter.reloadData();
    }

    void refreshFavorites() {
        pageAdapters[PAGE_FAVORITES].reloadData();
    }

    void refreshHistory() {
        pageAdapters[PAGE_HISTORY].reloadData();
    }

    void openSheet(String word) {
        bottomSheetView.setVisibility(View.VISIBLE);
        wordEditText.setText(word);
    }

    /**
     * Adds a word the dictionary lacks, marked as added by the user.
     */
    void addWord(String word, String meaning) {
        // The caller must pass a normalized word; empty words and words already in the table are
        // dropped without a dialog.
        if (word.isEmpty() || Util.isWordInTable(word, "words", dbHelper))
            return;
        final ContentValues values = new ContentValues();
        values.put("word", word);
        values.put("meaning", meaning);
        // add_update=1 is the mark that getEditedWordsText selects on.
        values.put("add_update", 1);
        dbHelper.insert("words", values);
        notifyWordChanged("Adding", "added", word, meaning);
    }

    /**
     * Asks whether to report the change; yes mails it through a WordReportTask.
     */
    void notifyWordChanged(String action, String verb, String word, String meaning) {
        // For example, action "Adding", verb "added" and word "rain" give the title "Adding rain"
        // and the report subject "Adding the word rain".
        new AlertDialog.Builder(this).setTitle(action + " " + word)
                .setMessage("You have " + verb + " \"" + word + "\". Report the change so that the dictionary can take it?")
                .setPositiveButton("Yes", new WordReportTask(this, action + " the word " + word, word, getString(R.string.app_name), meaning))
                .setNegativeButton("No", null).show();
    }

    void updateClearButton(CharSequence text, View clearButton) {
        // Empty text hides the button and removes its space (GONE rather than INVISIBLE).
        clearButton.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    void hideKeyboard(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dictionary_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_update) {
            openSheet("");
        } else if (item.getItemId() == R.id.word_lists) {
            startActivity(new Intent(this, GREListActivity.class));
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open bottom sheet first, and only the next press leaves the screen.
        if (bottomSheetView.getVisibility() == View.VISIBLE)
            bottomSheetView.setVisibility(View.GONE);
        else
            super.onBackPressed();
    }
}
