/*
 * Wires a CopyTransView to its layout. The constructor finds the original, result, phonetic and
 * speech views and stores them in the target's fields. It also routes clicks on three views to
 * toApp(), speech() and showQuickTrans(). unbind() clears those fields and listeners and throws if
 * called a second time.
 */
package com.example.jooff.shuyi.translate.copy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jooff.shuyi.R;

public class CopyTransView_ViewBinding implements Unbinder {
  private CopyTransView target;

  /**
   * The clicked views are held here so that unbind() can remove their listeners.
   */
  private View originalView;

  private View speechView;

  private View showQuickView;

  public CopyTransView_ViewBinding(final CopyTransView target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler. castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.copy_trans_original, "field 'mOriginal' and method 'toApp'");
    target.mOriginal = Utils.castView(view, R.id.copy_trans_original, "field 'mOriginal'", TextView.class);
    originalView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.toApp();
          }
        });
    target.mResult = Utils.findRequiredViewAsType(source, R.id.copy_trans_result, "field 'mResult'", TextView.class);
    target.mPhonetic = Utils.findRequiredViewAsType(source, R.id.copy_trans_phonetic, "field 'mPhonetic'", TextView.class);
    // The speech view is both stored as an ImageView field and given a click handler.
    view = Utils.findRequiredView(source, R.id.copy_trans_speech, "field 'mSpeech' and method 'speech'");
    target.mSpeech = Utils.castView(view, R.id.copy_trans_speech, "field 'mSpeech'", ImageView.class);
    speechView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // castParam casts the clicked View to ImageView, because speech() takes an ImageView
            // argument.
            target.speech(
                Utils.castParam(
                    v,
                    "doClick",
                    0,
                    "speech",
                    0,
                    ImageView.class));
          }
        });
    // show_quick is not stored on the target. It is kept only for its click listener, and its
    // handler also receives the view cast to ImageView.
    view = Utils.findRequiredView(source, R.id.show_quick, "method 'showQuickTrans'");
    showQuickView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.showQuickTrans(
                Utils.castParam(
                    v,
                    "doClick",
                    0,
                    "showQuickTrans",
                    0,
                    ImageView.class));
          }
        });
  }

  @Override
  public void unbind() {
    CopyTransView target = this.target;
    // A null target means unbind() has already run, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOriginal = null;
    target.mResult = null;
    target.mPhonetic = null;
    target.mSpeech = null;

    // Detaching each listener releases the anonymous handlers' references to the target.
    originalView.setOnClickListener(null);
    originalView = null;
    speechView.setOnClickListener(null);
    speechView = null;
    showQuickView.setOnClickListener(null);
    showQuickView = null;
  }
}
