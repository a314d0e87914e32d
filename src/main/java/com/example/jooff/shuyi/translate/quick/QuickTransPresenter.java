/*
 * Backs the quick-translate view. Each query change stores the text and translates it at once.
 * Mode and result language are reread from preferences on every translate() call, so a settings
 * change applies from the next query. Results show the resolved original text beside the
 * translation, only source-based results are saved to history, and one speech URL is kept for
 * playback on a background thread.
 */
package com.example.jooff.shuyi.translate.quick;

import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.example.jooff.shuyi.cache.CacheApi;
import com.example.jooff.shuyi.cache.CacheManager;
import com.example.jooff.shuyi.cache.model.HistoryItem;
import com.example.jooff.shuyi.cache.model.SearchResult;

import java.io.IOException;

public class QuickTransPresenter implements QuickTransContract.Presenter{

    private String queryText;
    private String speechUrl;
    private SharedPreferences preferences;
    private QuickTransContract.View resultView;
    private CacheManager translateModel;

    public QuickTransPresenter(SharedPreferences sharedPreferences, CacheManager model, QuickTransContract.View view){
        preferences = sharedPreferences;
        resultView = view;
        translateModel = model;
    }

    private void playAudio() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(speechUrl);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            return;
        }
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }

    @Override
    public void playSpeech() {
        // prepare() blocks while loading the audio, so playback is started on a new thread instead
        // of the caller's.
        new Thread(this::playAudio).start();
    }

    @Override
    public void onQueryChanged(final String query) {
        queryText = query;
        translate();
    }

    @Override
    public void translate() {

        // translate() before any onQueryChanged call does nothing.
        if (queryText == null) { return; }

        // These defaults, 1 and "zh", match the fallbacks used by the main translation presenter's
        // preference listener.
        int type = preferences.getInt("transFrom", 1);
        translateModel.setMode(type);
        translateModel.applySource(preferences.getString("resultLan", "zh"));
        translateModel.resolve(translateModel.transform(queryText), new CacheApi.Callback() {
            @Override
            public void onError(int code) {
                // Every code the callback reports is shown as an error, including the empty
                // result.
                resultView.onError();
            }

            @Override
            public void onResult(SearchResult result) {
                String source = result.getOriginal();

                // 检索结果
                if (result.getSource() != null) {
                    String target = result.getSource();
                    translateModel.saveHistory(new HistoryItem(source, target, 0));
                    resultView.showResult(source, target);
                } else if (result.getResult() != null) {
                    resultView.showResult(source, result.getResult());
                }

                // 检索发音
                if (result.getExplanation() != null) {
                    // Overwritten by each result carrying an explanation. Until then, playSpeech
                    // uses a null URL.
                    speechUrl = result.getExample();
                    resultView.showPronunciation(result.getPronunciation());
                }
            }
        });
    }
}
