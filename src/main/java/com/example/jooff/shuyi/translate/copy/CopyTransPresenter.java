/*
 * Translates text handed over by an Intent and reports the outcome to a view. The constructor
 * pulls the source text out of the Intent. translate() reads the source mode and result language
 * from preferences, sets them on the cache engine, and sends the transformed text to it. The
 * result callback shows the text, may record history, and stores a speech URL. startSpeech() plays
 * that stored URL on a new thread.
 */
package com.example.jooff.shuyi.translate.copy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;

import com.example.jooff.shuyi.cache.CacheApi;
import com.example.jooff.shuyi.cache.CacheManager;
import com.example.jooff.shuyi.cache.model.HistoryItem;
import com.example.jooff.shuyi.cache.model.SearchResult;

import java.io.IOException;

public class CopyTransPresenter implements CopyTransContract.Presenter {
  private String speechUrl;
  private SharedPreferences prefs;
  private CopyTransContract.View view;
  private CacheManager engine;
  private String originalText;

  public CopyTransPresenter(SharedPreferences prefs, CacheManager engine, Intent intent,
      CopyTransContract.View view) {
    this.prefs = prefs;
    this.view = view;
    this.engine = engine;
    this.originalText = extractText(intent);
  }

  /**
   * Returns null when neither extra is present, and translate() then does nothing.
   */
  private String extractText(Intent intent) {
    String text = null;
    if (intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT) != null){
      // Below API level M, text given as EXTRA_PROCESS_TEXT becomes null, and the "original" extra
      // is not checked in that case.
      text = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? intent
          .getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT).toString() : null;
    } else if (intent.getStringExtra("original") != null) {
      text = intent.getStringExtra("original");
    }

    return text;
  }

  private void playSpeech() {
    MediaPlayer mediaPlayer = new MediaPlayer();
    try {
      mediaPlayer.setDataSource(speechUrl);
      mediaPlayer.prepare();
      // Each call creates a new player. It releases itself when playback completes, or in the
      // catch when setup fails.
      mediaPlayer.setOnCompletionListener(MediaPlayer::release);
      mediaPlayer.start();
    } catch (IOException e) {
      e.printStackTrace();
      mediaPlayer.release();
    }
  }

  @Override
  public void startSpeech() {
    // prepare() blocks until the source is ready, so playback runs on a separate thread.
    new Thread(() -> playSpeech()).start();
  }

  @Override
  public void translate() {
    if (originalText != null) {
      // The defaults (mode 1, language "zh") apply when the user has saved no preference.
      int mode = prefs.getInt("transFrom", 1);
      engine.setMode(mode);

      String lan = prefs.getString("resultLan", "zh");
      engine.applySource(lan);
      engine.resolve(engine.transform(originalText), new CacheApi.Callback() {
        @Override
        public void onError(int code) {
          view.showError();
        }

        @Override
        public void onResult(SearchResult result) {
          // A non-null source wins over result, and only that branch saves a history item. If both
          // are null, nothing is shown.
          if (result.getSource() != null) {
            String processedResult = result.getSource();
            engine.saveHistory(new HistoryItem(originalText, processedResult, 0));
            view.showResult(originalText, processedResult);
          } else if (result.getResult() != null){
            String processedResult = result.getResult();
            view.showResult(originalText, processedResult);
          }

          if (result.getExplanation() != null) {
            // speechUrl stays as it was until a result arrives with an explanation. The view
            // itself is updated in this callback.
            speechUrl = result.getExample();
            view.showPhonetic(result.getPronunciation());
          }
        }
      });
    }
  }
}
