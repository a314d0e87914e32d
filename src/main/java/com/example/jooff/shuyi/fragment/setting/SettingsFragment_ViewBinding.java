/*
 * Wires a SettingsFragment to its layout: the constructor looks up four SwitchCompat views by id,
 * stores them in the fragment's fields, and sends clicks on the colour-theme view to showThemes().
 * unbind() reverses this and may run only once per binding.
 */
package com.example.jooff.shuyi.fragment.setting;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jooff.shuyi.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Kept only so that unbind() can detach the click listener it set.
   */
  private View colorThemeView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.copyTrans = Utils.findRequiredViewAsType(source, R.id.copy_trans, "field 'copyTrans'", SwitchCompat.class);
    target.transMode = Utils.findRequiredViewAsType(source, R.id.trans_mode, "field 'transMode'", SwitchCompat.class);
    target.nightMode = Utils.findRequiredViewAsType(source, R.id.night_mode, "field 'nightMode'", SwitchCompat.class);
    target.noteMode = Utils.findRequiredViewAsType(source, R.id.note_mode, "field 'noteMode'", SwitchCompat.class);
    // The view is needed only for its click, so it is found but not cast or stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.color_theme, "method 'showThemes'");
    colorThemeView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.showThemes();
          }
        });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind() call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copyTrans = null;
    target.transMode = null;
    target.nightMode = null;
    target.noteMode = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    colorThemeView.setOnClickListener(null);
    colorThemeView = null;
  }
}
