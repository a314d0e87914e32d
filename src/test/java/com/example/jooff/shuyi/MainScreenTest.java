package com.example.jooff.shuyi;

import android.app.Activity;
import android.content.Intent;

import com.example.jooff.shuyi.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends AppTestBase {

    @Test
    public void launcherOpensTheMainScreen() throws Exception {
        Activity activity = launch(new Intent());
        assertTrue(activity instanceof MainActivity);
        MainActivity main = (MainActivity) activity;
        int[] ids = {R.id.toolbar, R.id.result_spinner, R.id.et, R.id.original_send, R.id.original_delete,
                R.id.status_bar, R.id.delete_all_history, R.id.contentFrag, R.id.fab_menu};
        for (int id : ids) {
            assertNotNull(main.findViewById(id));
        }
    }

    @Test
    public void givenTextIsSentAtStart() throws Exception {
        Activity main = launch(new Intent().putExtra("original", "hello"));
        assertEquals("hello", text(main, R.id.et));
        assertNotNull(main.findViewById(R.id.trans_result));
    }
}
