package com.example.jooff.shuyi;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jooff.shuyi.cache.CacheManager;
import com.example.jooff.shuyi.cache.model.HistoryItem;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HistoryTest extends AppTestBase {
    private CacheManager cache;
    private AppCompatActivity activity;

    @Before
    public void seed() throws Exception {
        cache = CacheManager.getInstance(context());
        cache.saveHistory(new HistoryItem("hello", "你好", 0));
        cache.saveHistory(new HistoryItem("world", "世界", 0));
        activity = (AppCompatActivity) launch(new Intent());
    }

    private ListView list() {
        return (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrag).getView();
    }

    private String row(int position, int id) {
        return ((TextView) list().getAdapter().getView(position, null, list()).findViewById(id)).getText().toString();
    }

    private void open(int position) {
        list().performItemClick(null, position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void historyListsCollectsReopensAndDeletes() {
        assertEquals("world", row(0, R.id.item_original));
        assertEquals("你好", row(1, R.id.item_result));

        list().getAdapter().getView(0, null, list()).findViewById(R.id.item_star).performClick();
        assertEquals("world", cache.getCollected().get(0).getOriginal());
        assertEquals(1, cache.getHistory().get(0).getCollected());
        list().getAdapter().getView(0, null, list()).findViewById(R.id.item_star).performClick();
        assertEquals(0, cache.getCollected().size());

        list().getOnItemLongClickListener().onItemLongClick(list(), null, 1, 1);
        assertEquals(1, list().getCount());

        open(0);
        assertEquals("世界", text(activity, R.id.trans_result));
        assertEquals("History", text(activity, R.id.status_bar));
        activity.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, list().getCount());

        cache.collect(new HistoryItem("world", "世界", 0));
        click(activity, R.id.delete_all_history);
        assertEquals(0, list().getCount());
        assertEquals(1, cache.getCollected().size());
    }

    @Test
    public void notebookListsCollectedEntriesAndReopensThem() {
        cache.collect(new HistoryItem("hello", "你好（收藏）", 0));
        click(activity, R.id.fab_book);
        assertEquals(1, list().getCount());
        assertEquals("hello", row(0, R.id.item_original));

        open(0);
        assertEquals("你好（收藏）", text(activity, R.id.trans_result));
        assertEquals("Notebook", text(activity, R.id.status_bar));
        activity.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        list().getOnItemLongClickListener().onItemLongClick(list(), null, 0, 0);
        assertEquals(0, list().getCount());
        assertEquals(0, cache.getCollected().size());
    }
}
