package com.example.jooff.shuyi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.jooff.shuyi.activity.MainActivity;
import com.example.jooff.shuyi.translate.copy.CopyTransView;
import com.example.jooff.shuyi.translate.quick.QuickTransView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WindowsTest extends AppTestBase {

    private static Intent next(Activity activity, int id) {
        click(activity, id);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertSpeechPlaysAndIsFreed(Activity activity, int id) throws Exception {
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, 0));
        click(activity, id);
        await(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.END);
    }

    @Test
    public void quickWindowTranslatesWhileTypingAndResets() throws Exception {
        startServer();
        Activity quick = Robolectric.buildActivity(QuickTransView.class).setup().get();
        assertEquals(View.INVISIBLE, quick.findViewById(R.id.quick_trans_speech).getVisibility());
        ((EditText) quick.findViewById(R.id.quick_trans_et)).setText("world");
        await(() -> text(quick, R.id.quick_trans_result).length() > 0);
        assertEquals("n. 世界；地球", text(quick, R.id.quick_trans_result));
        assertEquals("wɝːld", text(quick, R.id.quick_trans_phonetic));

        assertSpeechPlaysAndIsFreed(quick, R.id.quick_trans_speech);

        Intent toApp = next(quick, R.id.quick_trans_result);
        assertEquals(MainActivity.class.getName(), toApp.getComponent().getClassName());
        assertEquals("world", toApp.getStringExtra("original"));

        click(quick, R.id.quick_trans_reset);
        assertEquals("", text(quick, R.id.quick_trans_et) + text(quick, R.id.quick_trans_result));
    }

    @Test
    public void copyWindowTranslatesSelectedOrGivenText() throws Exception {
        startServer();
        Intent selected = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                .putExtra(Intent.EXTRA_PROCESS_TEXT, "hello");
        assertEquals(CopyTransView.class.getName(),
                context().getPackageManager().resolveActivity(selected, 0).activityInfo.name);
        Activity copy = Robolectric.buildActivity(CopyTransView.class, selected).setup().get();
        await(() -> text(copy, R.id.copy_trans_result).length() > 0);
        assertEquals("hello", text(copy, R.id.copy_trans_original));
        assertEquals("int. 你好；喂", text(copy, R.id.copy_trans_result));
        assertEquals("həˈloʊ", text(copy, R.id.copy_trans_phonetic));
        assertSpeechPlaysAndIsFreed(copy, R.id.copy_trans_speech);
        assertEquals(QuickTransView.class.getName(), next(copy, R.id.show_quick).getComponent().getClassName());
        assertEquals("hello", next(copy, R.id.copy_trans_original).getStringExtra("original"));

        Activity given = Robolectric.buildActivity(CopyTransView.class,
                new Intent().putExtra("original", "book")).setup().get();
        await(() -> text(given, R.id.copy_trans_result).length() > 0);
        assertEquals("n. 书；v. 预订", text(given, R.id.copy_trans_result));
    }
}
