/*
 * Pairs the quick window's presenter, which is given each change of the typed query, with the view
 * that shows a result, pronunciation or error.
 */
package com.example.jooff.shuyi.translate.quick;

public interface QuickTransContract {

    interface Presenter {
        void playSpeech();

        void onQueryChanged(String query);

        void translate();
    }

    interface View {
        void onError();

        void showResult(String original, String result);

        void showPronunciation(String phonetic);
    }
}
