package com.example.jooff.shuyi;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.jooff.shuyi.cache.CacheManager;
import com.example.jooff.shuyi.cache.provider.network.NetworkProvider;
import com.example.jooff.shuyi.common.MyApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class TranslateTest extends AppTestBase {

    private Activity send(String text) throws Exception {
        Activity activity = launch(new Intent());
        ((EditText) activity.findViewById(R.id.et)).setText(text);
        click(activity, R.id.original_send);
        await(() -> activity.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        return activity;
    }

    @Test
    public void sendShowsTheResultAndStoresIt() throws Exception {
        startServer();
        Activity activity = send("hello");
        assertEquals("你好", text(activity, R.id.trans_result));
        assertEquals("US /həˈloʊ/", text(activity, R.id.us_phonetic));
        assertEquals("int. 你好；喂", text(activity, R.id.dic_explain));
        assertEquals("used as a greeting", text(activity, R.id.dic_explainEN));
        assertEquals("\nhello world\n你好，世界\n\nsay hello\n打招呼\n\n", text(activity, R.id.dic_web));
        assertEquals("Text", text(activity, R.id.status_bar));
        assertEquals("你好", CacheManager.getInstance(activity).getHistory().get(0).getResult());
    }

    @Test
    public void emptyInputIsRefused() throws Exception {
        Activity activity = launch(new Intent());
        click(activity, R.id.original_send);
        assertNull(activity.findViewById(R.id.trans_result));
        assertEquals(activity.getString(R.string.empty_input),
                text(activity, android.support.design.R.id.snackbar_text));
    }

    @Test
    public void chosenSourceAndLanguageGoWithTheRequest() throws Exception {
        List<String> asked = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        NetworkProvider.server = "http://localhost:" + server.getAddress().getPort() + "/";
        Activity activity = launch(new Intent());
        click(activity, R.id.fab_source);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 5, 5);
        ((Spinner) activity.findViewById(R.id.result_spinner)).setSelection(2);
        ((EditText) activity.findViewById(R.id.et)).setText("hello");
        click(activity, R.id.original_send);
        await(() -> activity.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        assertEquals("[/search?q=hello&to=ja]", asked.toString());
        assertEquals("Search", text(activity, R.id.status_bar));
        assertEquals("No result", text(activity, R.id.trans_result));
    }

    @Test
    public void noServerShowsAnError() throws Exception {
        startServer();
        server.stop(0);
        assertEquals("Translation failed: the server cannot be reached", text(send("hello"), R.id.trans_result));
    }

    @Test
    public void copyPutsTheResultOnTheClipboard() throws Exception {
        startServer();
        Activity activity = send("hello");
        click(activity, R.id.result_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speechPlaysTheUsAndUkUrlsAndFreesEachPlayer() throws Exception {
        startServer();
        List<DataSource> played = new ArrayList<>();
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(0, 0);
        });
        Activity activity = send("hello");
        click(activity, R.id.us_speech);
        await(() -> played.size() == 1);
        click(activity, R.id.uk_speech);
        await(() -> played.size() == 2);
        String base = NetworkProvider.server + "audio/";
        assertEquals(DataSource.toDataSource(base + "us/hello.mp3"), played.get(0));
        assertEquals(DataSource.toDataSource(base + "uk/hello.mp3"), played.get(1));
        await(() -> players.stream().allMatch(p -> p.getState() == ShadowMediaPlayer.State.END));

        ShadowMediaPlayer.addException(played.get(0), new IOException("cannot load"));
        click(activity, R.id.us_speech);
        await(() -> players.size() == 3 && players.get(2).getState() == ShadowMediaPlayer.State.END);
    }

    @Test
    public void loginPromptShowsWhenNobodyIsLoggedIn() throws Exception {
        startServer();
        Activity activity = send("hello");
        assertFalse(MyApp.isLoggedIn);
        assertEquals(MyApp.loginPrompt, text(activity, android.support.design.R.id.snackbar_text));
    }
}
