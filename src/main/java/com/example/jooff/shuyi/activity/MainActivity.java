/*
 * Hosts the translation screen: the toolbar holds the input, the result-language spinner and a
 * status button, and one content frame swaps between the history list, a translation, the notebook
 * and the settings. onCreate reads the preferences, colours the toolbar, restores the spinner and
 * status, and on first creation shows the history and sends any text passed in as the "original"
 * extra. Sending opens a MainTransView and shows the progress bar, which stays until that fragment
 * calls back showLanguage. The stored transFrom is a source number counted from 1, while 0 and -1
 * mark reads from history and notebook.
 */
package com.example.jooff.shuyi.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.example.jooff.shuyi.R;
import com.example.jooff.shuyi.cache.CacheManager;
import com.example.jooff.shuyi.fragment.history.HistoryFragment;
import com.example.jooff.shuyi.fragment.setting.SettingsFragment;
import com.example.jooff.shuyi.translate.main.MainTransView;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.Arrays;

import butterknife.ButterKnife;

/**
 * The main screen: input, result language, source, and a content frame that shows the history,
 * a translation, the notebook or the settings.
 */
public class MainActivity extends AppCompatActivity {
    Toolbar mToolbar;
    Spinner mSpinner;
    EditText mEditText;
    AppBarLayout mAppBarLayout;
    FrameLayout mContentFrag;
    ProgressBar mProgressBar;
    FloatingActionsMenu mFabMenu;
    CoordinatorLayout mCoordinatorLayout;
    Button mStatus;

    private SharedPreferences prefs;
    /**
     * Codes parallel to R.array.languages: the spinner position indexes both, so the two arrays
     * must keep the same order and length.
     */
    private String[] languageCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because applyThemeColor and the spinner setup both use it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        applyThemeColor();

        languageCodes = getResources().getStringArray(R.array.language_codes);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getSupportActionBar().getThemedContext(),
                R.array.languages, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        // indexOf gives -1 when the stored code is not in the array, and Math.max turns that into
        // the first entry; an unknown stored code therefore selects position 0.
        mSpinner.setSelection(Math.max(0,
                Arrays.asList(languageCodes).indexOf(prefs.getString("resultLan", "zh"))));
        // Hides the progress bar and labels the status with the saved source, whose default of 1
        // names the first entry of R.array.sources.
        showLanguage(prefs.getInt("transFrom", 1));

        // Runs only on first creation, so after a recreation such as rotation or a night-mode
        // switch the restored fragment stays and no second send runs.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFrag, HistoryFragment.newInstance(0)).commit();
            String original = getIntent().getStringExtra("original");
            if (original != null) {
                mEditText.setText(original);
                // The view argument is never used, so null is fine here; empty text only shows the
                // snackbar.
                onSend(null);
            }
        }
    }

    /** Colours the toolbar with the theme colour chosen in the settings. */
    public void applyThemeColor() {
        mToolbar.setBackgroundColor(getResources().obtainTypedArray(R.array.theme_colors)
                .getColor(prefs.getInt("theme", 0), 0));
    }

    void onSelected(AdapterView<?> parent, View view, int position, long id) {
        // Saves the code at the chosen position; for example, position 2 stores languageCodes[2].
        prefs.edit().putString("resultLan", languageCodes[position]).apply();
    }

    void onSend(ImageView view) {
        String text = mEditText.getText().toString().trim();
        if (text.isEmpty()) {
            Snackbar.make(mCoordinatorLayout, R.string.empty_input, Snackbar.LENGTH_SHORT).show();
            return;
        }
        showTranslation(text, prefs.getInt("transFrom", 1));
    }

    /** Opens a translation of the text; mode 0 and -1 read it back from history and notebook. */
    public void showTranslation(String original, int transFrom) {
        Bundle args = new Bundle();
        args.putString("original", original);
        args.putInt("transFrom", transFrom);
        Fragment fragment = new MainTransView();
        fragment.setArguments(args);
        // Stays visible until the fragment reports back through showLanguage.
        mProgressBar.setVisibility(View.VISIBLE);
        show(fragment);
    }

    /** Tells which source answered, and ends the progress. */
    public void showLanguage(int transFrom) {
        mProgressBar.setVisibility(View.GONE);
        // For example, transFrom 3 shows sources[2], 0 shows the history label and any negative
        // value the notebook label.
        mStatus.setText(transFrom > 0 ? getResources().getStringArray(R.array.sources)[transFrom - 1]
                : getString(transFrom == 0 ? R.string.history : R.string.notebook));
    }

    private void show(Fragment fragment) {
        mFabMenu.collapse();
        // Added to the back stack, so Back restores the previous content.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrag, fragment)
                .addToBackStack(null).commit();
    }

    void onDelete(ImageView view) {
        mEditText.setText("");
    }

    void onDeleteAllHistory(ImageView view) {
        CacheManager.getInstance(this).clear();
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.contentFrag);
        // Only a list already on screen needs redrawing; a history or notebook list opened later
        // reads the cache in its onCreateView.
        if (current instanceof HistoryFragment) {
            ((HistoryFragment) current).refresh();
        }
    }

    void openSetting() {
        show(new SettingsFragment());
    }

    void showBook() {
        show(HistoryFragment.newInstance(-1));
    }

    void setSource() {
        mFabMenu.collapse();
        new AlertDialog.Builder(this).setTitle(R.string.source)
                .setSingleChoiceItems(R.array.sources, prefs.getInt("transFrom", 1) - 1, (dialog, which) -> {
                    prefs.edit().putInt("transFrom", which + 1).apply();
                    showLanguage(which + 1);
                    dialog.dismiss();
                }).show();
    }
}
