/*
 * On creation builds a TransPresenter from the arguments MainActivity set (original and
 * transFrom), the cache, itself and the preferences, then runs promptLogin and translate. The
 * presenter fills the cards through the View callbacks, and showLanguage, onEmptyResult and
 * onError each reach MainActivity.showLanguage, which hides the progress bar and labels the
 * source. The copy and speech buttons hand their work back to the presenter.
 */
package com.example.jooff.shuyi.translate.main;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jooff.shuyi.R;
import com.example.jooff.shuyi.activity.MainActivity;
import com.example.jooff.shuyi.cache.CacheManager;

import butterknife.ButterKnife;

/**
 * Shows one translation: the result card and, when the presenter asks, the dictionary card.
 */
public class MainTransView extends Fragment implements TransContract.View {
    CardView mTransCard;
    CardView mDicCard;
    TextView mResult;
    LinearLayout mPhonetic;
    TextView mUkPhonetic;
    TextView mUsPhonetic;
    TextView mExplainEn;
    TextView mExplain;
    TextView mWeb;

    private TransContract.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trans, container, false);
        ButterKnife.bind(this, view);
        presenter = new TransPresenter(getArguments(), CacheManager.getInstance(getContext()), this,
                PreferenceManager.getDefaultSharedPreferences(getContext()));
        presenter.promptLogin();
        presenter.translate();
        return view;
    }

    void setCopy(ImageView view) {
        presenter.copyResult(getContext(), mResult.getText().toString());
    }

    void setUsSpeech(ImageView view) {
        // 0 asks for US speech and 1 for UK, matching the button names.
        presenter.playSpeech(0);
    }

    void setUkSpeech(ImageView view) {
        presenter.playSpeech(1);
    }

    @Override
    public void showLoginPrompt(String prompt) {
        Snackbar.make(getActivity().findViewById(R.id.coordinator), prompt, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showCopySuccess() {
        Toast.makeText(getContext(), R.string.copied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEmptyResult() {
        showMessage(R.string.no_result);
    }

    @Override
    public void onError() {
        showMessage(R.string.error);
    }

    private void showMessage(int message) {
        mResult.setText(message);
        // Reports the requested transFrom, so the progress ends and the status shows the chosen
        // source even with no result; null stands for no original.
        showLanguage(getArguments().getInt("transFrom"), null);
    }

    @Override
    public void showLanguage(int fromLanguage, String original) {
        // The answer may come after the user has left this screen.
        if (isAdded()) {
            ((MainActivity) getActivity()).showLanguage(fromLanguage);
        }
    }

    @Override
    public void showOriginal(String result) {
        mResult.setText(result);
    }

    @Override
    public void showResultCards() {
        // Only the dictionary card is revealed; mTransCard keeps the visibility the layout gives
        // it.
        mDicCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSource(String source) {
        // The source goes into mExplain, while below the note goes into mExplainEn and the example
        // into mWeb.
        mExplain.setText(source);
    }

    @Override
    public void showNote(String note) {
        mExplainEn.setText(note);
    }

    @Override
    public void showPronunciation(String us, String uk) {
        mPhonetic.setVisibility(View.VISIBLE);
        // Each string resource is formatted with the phonetic as its argument; the row was made
        // visible first, so both lines appear together.
        mUsPhonetic.setText(mPhonetic.getContext().getString(R.string.us_phonetic, us));
        mUkPhonetic.setText(mPhonetic.getContext().getString(R.string.uk_phonetic, uk));
    }

    @Override
    public void showExample(String example) {
        mWeb.setText(example);
    }
}
