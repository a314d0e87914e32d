package com.example.jooff.shuyi;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;

import com.example.jooff.shuyi.translate.copy.CopyTransView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    @Test
    public void switchesAreRemembered() throws Exception {
        Activity activity = launch(new Intent());
        click(activity, R.id.fab_setting);
        int[] ids = {R.id.copy_trans, R.id.trans_mode, R.id.note_mode};
        String[] keys = {"copyTrans", "transMode", "noteMode"};
        for (int i = 0; i < ids.length; i++) {
            click(activity, ids[i]);
            assertTrue(prefs().getBoolean(keys[i], false));
        }
        activity.onBackPressed();
        click(activity, R.id.fab_setting);
        for (int id : ids) {
            assertTrue(((SwitchCompat) activity.findViewById(id)).isChecked());
        }
    }

    @Test
    public void nightModeDarkensTheScreens() throws Exception {
        Activity activity = launch(new Intent());
        click(activity, R.id.fab_setting);
        click(activity, R.id.night_mode);
        assertTrue(prefs().getBoolean("nightMode", false));
        Activity next = Robolectric.buildActivity(activity.getClass()).setup().get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                next.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void copiedTextOpensTheCopyWindowOnlyWhileOn() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "hello"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        prefs().edit().putBoolean("copyTrans", true).apply();
        clipboard.setPrimaryClip(ClipData.newPlainText("", "world"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CopyTransView.class.getName(), opened.getComponent().getClassName());
        assertEquals("world", opened.getStringExtra("original"));
    }

    @Test
    public void themeColourRecoloursTheToolbar() throws Exception {
        Activity activity = launch(new Intent());
        click(activity, R.id.fab_setting);
        click(activity, R.id.color_theme);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        int red = activity.getResources().obtainTypedArray(R.array.theme_colors).getColor(2, 0);
        assertEquals(red, ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        Activity next = launch(new Intent());
        assertEquals(red, ((ColorDrawable) next.findViewById(R.id.toolbar).getBackground()).getColor());
    }
}
