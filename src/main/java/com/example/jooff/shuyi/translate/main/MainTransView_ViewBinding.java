/*
 * Binds the main translation screen's cards, result text, phonetic rows and dictionary text views
 * out of an inflated layout. It also sends clicks on the copy, US speech and UK speech icons to
 * the matching handlers on the target. The constructor looks up every id once against the source
 * view. unbind() then clears all bound fields and detaches the three listeners so the views no
 * longer reach the target, and it may run only once per binding.
 */
package com.example.jooff.shuyi.translate.main;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jooff.shuyi.R;

public class MainTransView_ViewBinding implements Unbinder {
    /**
     * Set back to null by unbind, which is how a second unbind call is detected.
     */
    private MainTransView target;

    /**
     * Each click view is kept so unbind can remove its listener later; without these fields the
     * listeners would stay attached.
     */
    private View copyView;
    private View usSpeechView;
    private View ukSpeechView;

    public MainTransView_ViewBinding(MainTransView target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field description if the id is absent or the
        // view is of another type, so a layout change fails at bind time instead of leaving a null
        // field.
        target.mTransCard = Utils.findRequiredViewAsType(source, R.id.content_trans, "field 'mTransCard'", CardView.class);
        target.mDicCard = Utils.findRequiredViewAsType(source, R.id.content_dic, "field 'mDicCard'", CardView.class);
        target.mResult = Utils.findRequiredViewAsType(source, R.id.trans_result, "field 'mResult'", TextView.class);
        target.mPhonetic = Utils.findRequiredViewAsType(source, R.id.phonetic, "field 'mPhonetic'", LinearLayout.class);
        target.mUkPhonetic = Utils.findRequiredViewAsType(source, R.id.uk_phonetic, "field 'mUkPhonetic'", TextView.class);
        target.mUsPhonetic = Utils.findRequiredViewAsType(source, R.id.us_phonetic, "field 'mUsPhonetic'", TextView.class);
        target.mExplainEn = Utils.findRequiredViewAsType(source, R.id.dic_explainEN, "field 'mExplainEn'", TextView.class);
        target.mExplain = Utils.findRequiredViewAsType(source, R.id.dic_explain, "field 'mExplain'", TextView.class);
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.dic_web, "field 'mWeb'", TextView.class);

        copyView = Utils.findRequiredView(source, R.id.result_copy, "method 'setCopy'");
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been dispatched, so one tap cannot copy twice.
        copyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam checks the clicked view is an ImageView before passing it on, and
                // otherwise throws naming setCopy and its parameter index.
                target.setCopy(Utils.castParam(v,
                        "doClick", 0, "setCopy", 0, ImageView.class));
            }
        });
        usSpeechView = Utils.findRequiredView(source, R.id.us_speech, "method 'setUsSpeech'");
        usSpeechView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setUsSpeech(Utils.castParam(v, "doClick", 0, "setUsSpeech", 0, ImageView.class));
            }
        });
        ukSpeechView = Utils.findRequiredView(source, R.id.uk_speech, "method 'setUkSpeech'");
        ukSpeechView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setUkSpeech(Utils.castParam(v, "doClick", 0, "setUkSpeech", 0, ImageView.class));
            }
        });
    }

    public void unbind() {
        MainTransView target = this.target;
        // Calling unbind twice throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTransCard = null;
        target.mDicCard = null;
        target.mResult = null;
        target.mPhonetic = null;
        target.mUkPhonetic = null;
        target.mUsPhonetic = null;
        target.mExplainEn = null;
        target.mExplain = null;
        target.mWeb = null;

        // Removing the listeners drops the anonymous classes that capture the target.
        copyView.setOnClickListener(null);
        copyView = null;
        usSpeechView.setOnClickListener(null);
        usSpeechView = null;
        ukSpeechView.setOnClickListener(null);
        ukSpeechView = null;
    }
}
