/*
 * Runs the full translation screen: it takes the source mode and query text from the launch
 * bundle, configures the CacheManager, and on translate() has it resolve the transformed query.
 * Each non-null part of the returned SearchResult is then pushed to the view. A preference
 * listener keeps the manager's mode and result language in step with later settings changes.
 * Pronunciation plays on a background thread from two URLs saved off the latest result, so
 * playSpeech has nothing to play until a result carrying an explanation has arrived.
 */
package com.example.jooff.shuyi.translate.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.example.jooff.shuyi.cache.CacheApi;
import com.example.jooff.shuyi.cache.CacheManager;
import com.example.jooff.shuyi.cache.model.HistoryItem;
import com.example.jooff.shuyi.cache.model.SearchResult;
import com.example.jooff.shuyi.common.MyApp;

import java.io.IOException;

public class TransPresenter implements TransContract.Presenter {

    private int fromLanguage;       //搜索来源语言
    private String originalText;    //搜索关键字
    private String primarySpeechUrl;     //发音文件链接
    /**
     * Played for any speech type other than 0. Like the primary URL, it stays null until a result
     * with an explanation sets it.
     */
    private String secondarySpeechUrl;
    private TransContract.View resultView;
    private CacheManager translateModel;
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    public TransPresenter(Bundle bundle, CacheManager model, TransContract.View view, SharedPreferences preferences) {

        // Bundle lookups fall back to 0 for a missing "transFrom" and to null for a missing
        // "original".
        fromLanguage = bundle.getInt("transFrom");
        originalText = bundle.getString("original");
        resultView = view;
        translateModel = model;

        translateModel.setMode(fromLanguage);
        // The result language falls back to "zh" when the preference has never been set.
        translateModel.applySource(preferences.getString("resultLan", "zh"));

        // Preferences hold listeners only weakly, so the field keeps this one alive with the
        // presenter, and later changes to mode or language reach translateModel.
        preferenceListener = (sharedPreferences, s) -> onPreferenceChanged(sharedPreferences, s);
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    /**
     * Keys other than these two are ignored. A missing "transFrom" falls back to 1 here, unlike
     * the bundle default of 0 in the constructor.
     */
    private void onPreferenceChanged(SharedPreferences preferences, String key) {
        if (key.equals("transFrom")){
            translateModel.setMode(preferences.getInt("transFrom", 1));
        } else if (key.equals("resultLan")){
            translateModel.applySource(preferences.getString("resultLan", "zh"));
        }
    }

    private void playAudio(int type) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            // Type 0 selects the primary URL and every other value selects the secondary one.
            mediaPlayer.setDataSource(type == 0 ? primarySpeechUrl: secondarySpeechUrl);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // If the source cannot be set or prepared, playback is skipped and the player is
            // released without being started.
            mediaPlayer.release();
            return;
        }
        // Releasing on completion frees the player once playback ends, since no field keeps a
        // reference to it.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }

    @Override
    public void promptLogin() {
        // Reads a static flag, so the prompt reflects login state at the moment of the call.
        if (!MyApp.isLoggedIn) {
            resultView.showLoginPrompt(MyApp.loginPrompt);
        }
    }

    @Override
    public void playSpeech(int type) {
        // prepare() blocks until the audio source is loaded, so each request runs on its own new
        // thread and overlapping taps each get their own player.
        new Thread( () -> playAudio(type)).start();
    }

    @Override
    public void copyResult(Context context, String result) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("result", result));
        resultView.showCopySuccess();
    }

    @Override
    public void translate(){

        // The view is updated only from inside this callback, after the manager has resolved the
        // transformed query.
        translateModel.resolve(translateModel.transform(originalText), new CacheApi.Callback() {
            @Override
            public void onError(int code) {
                // Code 1 shows an empty result and code 2 shows an error; any other code is
                // ignored.
                switch (code) {
                    case 1:
                        resultView.onEmptyResult();
                        break;
                    case 2:
                        resultView.onError();
                        break;
                }
            }

            @Override
            public void onResult(SearchResult result) {

                if (result == null) {
                    resultView.onEmptyResult();
                    return;
                }

                // The language line is shown for every non-null result, even one without
                // translated text.
                resultView.showLanguage(fromLanguage, result.getOriginal());

                // Only modes other than -1 and 0 are recorded in history, as the query paired with
                // the result text.
                if (fromLanguage != -1 && fromLanguage != 0) {
                    HistoryItem item = new HistoryItem(originalText, result.getResult(), 0);
                    translateModel.saveHistory(item);
                }

                if (result.getResult() != null) {
                    resultView.showOriginal(result.getResult());
                }

                // The result cards are revealed once if any of source, note or explanation is
                // present, before their contents are filled in.
                if(result.getSource() != null || result.getNote() != null || result.getExplanation() != null){
                    resultView.showResultCards();
                }

                if (result.getSource() != null) {
                    resultView.showSource(result.getSource());
                }
                if (result.getNote() != null) {
                    resultView.showNote(result.getNote());
                }

                if (result.getExplanation() != null){
                    resultView.showPronunciation(result.getPronunciation(), result.getExplanation());
                    // The URLs change only when an explanation is present, so a result without one
                    // leaves earlier URLs in place.
                    primarySpeechUrl = result.getExample();
                    secondarySpeechUrl = result.getTranslation();
                }

                if (result.getSynonyms() != null){
                    // The text starts with a newline, then for each index adds the synonym, the
                    // antonym at the same index and a blank line. For example, [a, b] and [x, y]
                    // give "\na\nx\n\nb\ny\n\n". The antonym list must therefore be at least as
                    // long as the synonym list.
                    StringBuilder example = new StringBuilder();
                    example.append("\n");
                    for (int i = 0; i < result.getSynonyms().size(); i++){
                        example.append(result.getSynonyms().get(i))
                                .append("\n")
                                .append(result.getAntonyms().get(i))
                                .append("\n")
                                .append("\n");
                    }
                    resultView.showExample(example.toString());
                }
            }
        });
    }
}
