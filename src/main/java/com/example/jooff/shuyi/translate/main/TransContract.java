/*
 * Splits the main translation screen into a presenter, driven by MainTransView's creation and
 * buttons, and a View the presenter fills with one callback per card field plus the empty, error,
 * copy and sign-in messages.
 */
package com.example.jooff.shuyi.translate.main;

import android.content.Context;

public interface TransContract {

    interface Presenter {
        void promptLogin();

        /**
         * MainTransView passes 0 for US speech and 1 for UK.
         */
        void playSpeech(int type);

        void copyResult(Context context, String result);

        void translate();
    }

    interface View {
        void showLoginPrompt(String prompt);

        void showCopySuccess();

        void onEmptyResult();

        void onError();

        void showLanguage(int fromLanguage, String original);

        void showOriginal(String result);

        void showResultCards();

        void showSource(String source);

        void showNote(String note);

        void showPronunciation(String us, String uk);

        void showExample(String example);
    }
}
