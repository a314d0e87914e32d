/*
 * Binds three switches to boolean preferences through remember and handles night mode and the
 * theme colour separately, all in the default SharedPreferences that MyApp and MainActivity also
 * read. Night mode is saved, applied as the default mode, and the host activity is recreated; the
 * chosen theme is saved and pushed to MainActivity's toolbar at once.
 */
package com.example.jooff.shuyi.fragment.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.jooff.shuyi.R;
import com.example.jooff.shuyi.activity.MainActivity;

import butterknife.ButterKnife;

/**
 * Four remembered switches and the theme colour.
 */
public class SettingsFragment extends Fragment {
    SwitchCompat copyTrans;
    SwitchCompat transMode;
    SwitchCompat nightMode;
    SwitchCompat noteMode;

    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        remember(copyTrans, "copyTrans");
        remember(transMode, "transMode");
        remember(noteMode, "noteMode");
        nightMode.setChecked(prefs.getBoolean("nightMode", false));
        nightMode.setOnCheckedChangeListener((button, checked) -> {
            prefs.edit().putBoolean("nightMode", checked).apply();
            AppCompatDelegate.setDefaultNightMode(checked
                    ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            // The rebuild uses the new mode, and MainActivity skips its first-run steps because it
            // has saved state.
            getActivity().recreate();
        });
        return view;
    }

    private void remember(SwitchCompat view, String key) {
        // Checked before the listener is attached, so loading the stored value writes nothing
        // back; absent keys read as off.
        view.setChecked(prefs.getBoolean(key, false));
        view.setOnCheckedChangeListener((button, checked) -> prefs.edit().putBoolean(key, checked).apply());
    }

    void showThemes() {
        new AlertDialog.Builder(getContext()).setTitle(R.string.theme)
                .setSingleChoiceItems(R.array.theme_names, prefs.getInt("theme", 0), (dialog, which) -> {
                    prefs.edit().putInt("theme", which).apply();
                    ((MainActivity) getActivity()).applyThemeColor();
                    dialog.dismiss();
                }).show();
    }
}
