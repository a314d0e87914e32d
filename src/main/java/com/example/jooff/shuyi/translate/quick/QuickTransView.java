/*
 * Creates a QuickTransPresenter from the preferences, the cache and itself, and forwards each
 * non-blank edit of the input to onQueryChanged. Answers come back through showResult,
 * showPronunciation or onError. The buttons clear the window, play speech or hand the typed text
 * to MainActivity.
 */
package com.example.jooff.shuyi.translate.quick;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jooff.shuyi.R;
import com.example.jooff.shuyi.activity.MainActivity;
import com.example.jooff.shuyi.cache.CacheManager;

import butterknife.ButterKnife;

/**
 * The quick translation window: what is typed is translated at once.
 */
public class QuickTransView extends AppCompatActivity implements QuickTransContract.View {
    TextView mResult;
    TextView mPhonetic;
    ImageView mShareSpeech;
    EditText mEditText;

    private QuickTransContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick);
        ButterKnife.bind(this);
        presenter = new QuickTransPresenter(PreferenceManager.getDefaultSharedPreferences(this),
                CacheManager.getInstance(this), this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text is not sent, and the query is trimmed; for example, " cat " is sent
                // as "cat".
                if (s.toString().trim().length() > 0) {
                    presenter.onQueryChanged(s.toString().trim());
                }
            }
        });
    }

    void toApp() {
        startActivity(new Intent(this, MainActivity.class)
                .putExtra("original", mEditText.getText().toString().trim()));
        finish();
    }

    void playSpeech(View view) {
        presenter.playSpeech();
    }

    void showQuickTrans(ImageView view) {
        // This setText fires afterTextChanged with empty text, which sends nothing.
        mEditText.setText("");
        mResult.setText("");
        mPhonetic.setText("");
    }

    @Override
    public void onError() {
        Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showResult(String original, String result) {
        // Only the result is shown, because the original is already in the input.
        mResult.setText(result);
    }

    @Override
    public void showPronunciation(String phonetic) {
        mPhonetic.setText(phonetic);
        // The speech button appears only once a pronunciation arrives.
        mShareSpeech.setVisibility(View.VISIBLE);
    }
}
