/*
 * Builds a CopyTransPresenter from the preferences, the cache, the launching intent and itself,
 * then asks it to translate once; the presenter answers through showResult, showPhonetic or
 * showError. MyApp starts this window with the copied text in the "original" extra. From here the
 * user can hear the word, open the quick window or move the shown text to the main screen.
 */
package com.example.jooff.shuyi.translate.copy;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jooff.shuyi.R;
import com.example.jooff.shuyi.activity.MainActivity;
import com.example.jooff.shuyi.cache.CacheManager;
import com.example.jooff.shuyi.translate.quick.QuickTransView;

import butterknife.ButterKnife;

/**
 * The copy translation window, opened on selected or copied text.
 */
public class CopyTransView extends AppCompatActivity implements CopyTransContract.View {
    TextView mOriginal;
    TextView mResult;
    TextView mPhonetic;
    /**
     * Made visible only once showPhonetic delivers a phonetic.
     */
    ImageView mSpeech;

    private CopyTransContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy);
        ButterKnife.bind(this);
        presenter = new CopyTransPresenter(PreferenceManager.getDefaultSharedPreferences(this),
                CacheManager.getInstance(this), getIntent(), this);
        presenter.translate();
    }

    void toApp() {
        startActivity(new Intent(this, MainActivity.class)
                .putExtra("original", mOriginal.getText().toString()));
        finish();
    }

    void speech(ImageView view) {
        presenter.startSpeech();
    }

    void showQuickTrans(ImageView view) {
        // Opened on top, without finishing this window.
        startActivity(new Intent(this, QuickTransView.class));
    }

    @Override
    public void showError() {
        Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showResult(String original, String result) {
        mOriginal.setText(original);
        mResult.setText(result);
    }

    @Override
    public void showPhonetic(String phonetic) {
        mPhonetic.setText(phonetic);
        mSpeech.setVisibility(View.VISIBLE);
    }
}
