/*
 * Pairs the copy window's presenter, which translates and speaks, with the view that shows the
 * result, the phonetic or an error.
 */
package com.example.jooff.shuyi.translate.copy;

public interface CopyTransContract {

    interface Presenter {
        void startSpeech();

        void translate();
    }

    interface View {
        void showError();

        void showResult(String original, String result);

        void showPhonetic(String phonetic);
    }
}
