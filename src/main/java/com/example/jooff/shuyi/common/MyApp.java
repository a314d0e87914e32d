package com.example.jooff.shuyi.common;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatDelegate;

import com.example.jooff.shuyi.R;
import com.example.jooff.shuyi.cache.provider.network.NetworkProvider;
import com.example.jooff.shuyi.translate.copy.CopyTransView;

/**
 * The application: hands the server address to the providers, applies night mode, and opens the
 * copy translation window for copied text while "copyTrans" is on.
 */
public class MyApp extends Application {
    /** There is no sign-in service, so nobody is ever logged in. */
    public static boolean isLoggedIn = false;
    public static String loginPrompt;

    @Override
    public void onCreate() {
        super.onCreate();
        loginPrompt = getString(R.string.login_prompt);
        // Set before any provider request is made. Tests overwrite it with their own port.
        NetworkProvider.server = getString(R.string.translation_server);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Applied at startup so the first activity opens in the stored mode. SettingsFragment
        // switches it at runtime.
        AppCompatDelegate.setDefaultNightMode(prefs.getBoolean("nightMode", false)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Registered for the app's whole lifetime. copyTrans is checked on every change, so the
        // switch takes effect without a restart.
        clipboard.addPrimaryClipChangedListener(() -> {
            ClipData clip = clipboard.getPrimaryClip();
            if (prefs.getBoolean("copyTrans", false) && clip != null && clip.getItemCount() > 0
                    && clip.getItemAt(0).getText() != null) {
                // FLAG_ACTIVITY_NEW_TASK is required because this starts from the Application
                // context, not from an activity.
                startActivity(new Intent(this, CopyTransView.class)
                        .putExtra("original", clip.getItemAt(0).getText().toString())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }
}
