/*
 * Binds the quick-translate view's result text, phonetic text, speech icon and input field. It
 * wires three click targets: tapping the result calls toApp, the speech icon calls playSpeech and
 * the reset icon calls showQuickTrans. unbind() nulls every bound field, detaches all three
 * listeners and throws if it is called a second time.
 */
package com.example.jooff.shuyi.translate.quick;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jooff.shuyi.R;

public class QuickTransView_ViewBinding implements Unbinder {
    private QuickTransView target;

    private View resultView;
    private View speechView;
    private View resetView;

    public QuickTransView_ViewBinding(final QuickTransView target, View source) {
        this.target = target;

        // This view is both a bound field and a click target, so it is found once and then
        // type-checked by castView under its field description.
        View resultButton = Utils.findRequiredView(source, R.id.quick_trans_result, "field 'mResult' and method 'toApp'");
        target.mResult = Utils.castView(resultButton, R.id.quick_trans_result, "field 'mResult'", TextView.class);
        resultView = resultButton;
        resultButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toApp();
            }
        });
        target.mPhonetic = Utils.findRequiredViewAsType(source, R.id.quick_trans_phonetic, "field 'mPhonetic'", TextView.class);
        View speechButton = Utils.findRequiredView(source, R.id.quick_trans_speech, "field 'mShareSpeech' and method 'playSpeech'");
        target.mShareSpeech = Utils.castView(speechButton, R.id.quick_trans_speech, "field 'mShareSpeech'", ImageView.class);
        speechView = speechButton;
        speechButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked View is passed through without a cast, unlike the reset handler
                // below.
                target.playSpeech(v);
            }
        });
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.quick_trans_et, "field 'mEditText'", EditText.class);

        resetView = Utils.findRequiredView(source, R.id.quick_trans_reset, "method 'showQuickTrans'");
        resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam requires the clicked view to be an ImageView and otherwise throws
                // naming showQuickTrans.
                target.showQuickTrans(Utils.castParam(v, "doClick",
                        0, "showQuickTrans", 0, ImageView.class));
            }
        });
    }

    public void unbind() {
        QuickTransView target = this.target;
        // A repeated unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResult = null;
        target.mPhonetic = null;
        target.mShareSpeech = null;
        target.mEditText = null;

        // Clearing the listeners releases the anonymous classes that capture the target.
        resultView.setOnClickListener(null);
        resultView = null;
        speechView.setOnClickListener(null);
        speechView = null;
        resetView.setOnClickListener(null);
        resetView = null;
    }
}
