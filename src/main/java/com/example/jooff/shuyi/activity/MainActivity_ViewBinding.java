/*
 * Wires MainActivity's views and event handlers to the layout found under source, and later undoes
 * that wiring. The constructor looks up each required view by id. It stores each view either into
 * a field of the activity or into a private field here, and attaches listeners that forward events
 * to the activity's methods. unbind clears the activity fields and detaches every listener. It may
 * run only once, because a second call finds target already null and throws.
 */
package com.example.jooff.shuyi.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jooff.shuyi.R;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and events; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private MainActivity target;

  /**
   * Views kept only so unbind can detach the listeners attached to them; each is nulled again in
   * unbind.
   */
  private View viewResultSpinner;

  private View viewFabSetting;

  private View viewFabBook;

  private View viewFabSource;

  private View viewOriginalSend;

  private View viewDeleteAllHistory;

  private View viewOriginalDelete;

  /**
   * Each findRequiredView or findRequiredViewAsType call throws when the id is not present under
   * source, and the quoted text names the field or method in that error message.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The spinner is both a field and an event source, so it is fetched untyped first, then cast
    // for the field, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.result_spinner, "field 'mSpinner' and method 'onSelected'");
    target.mSpinner = Utils.castView(view, R.id.result_spinner, "field 'mSpinner'", Spinner.class);
    viewResultSpinner = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        target.onSelected(parent, view, position, id);
      }

      // Only a new selection is forwarded to the activity; losing the selection is ignored.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEditText'", EditText.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mContentFrag = Utils.findRequiredViewAsType(source, R.id.contentFrag, "field 'mContentFrag'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mFabMenu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'mFabMenu'", FloatingActionsMenu.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'mStatus'", Button.class);
    view = Utils.findRequiredView(source, R.id.fab_setting, "method 'openSetting'");
    viewFabSetting = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled and
    // re-enabled on the main thread, so a burst of taps calls openSetting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_book, "method 'showBook'");
    viewFabBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_source, "method 'setSource'");
    viewFabSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSource();
      }
    });
    view = Utils.findRequiredView(source, R.id.original_send, "method 'onSend'");
    viewOriginalSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to ImageView for onSend, and throws with a message
        // naming doClick and onSend if the view has another type.
        target.onSend(Utils.castParam(v, "doClick", 0, "onSend", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_all_history, "method 'onDeleteAllHistory'");
    viewDeleteAllHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteAllHistory(Utils.castParam(v, "doClick", 0, "onDeleteAllHistory", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.original_delete, "method 'onDelete'");
    viewOriginalDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete(Utils.castParam(v, "doClick", 0, "onDelete", 0, ImageView.class));
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is nulled, so the activity's fields can still be
    // cleared below.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nine activity fields are cleared first; then the spinner listener and six click
    // listeners are removed, so none of these views keeps a listener that still holds target.
    target.mToolbar = null;
    target.mSpinner = null;
    target.mEditText = null;
    target.mAppBarLayout = null;
    target.mContentFrag = null;
    target.mProgressBar = null;
    target.mFabMenu = null;
    target.mCoordinatorLayout = null;
    target.mStatus = null;

    ((AdapterView<?>) viewResultSpinner).setOnItemSelectedListener(null);
    viewResultSpinner = null;
    viewFabSetting.setOnClickListener(null);
    viewFabSetting = null;
    viewFabBook.setOnClickListener(null);
    viewFabBook = null;
    viewFabSource.setOnClickListener(null);
    viewFabSource = null;
    viewOriginalSend.setOnClickListener(null);
    viewOriginalSend = null;
    viewDeleteAllHistory.setOnClickListener(null);
    viewDeleteAllHistory = null;
    viewOriginalDelete.setOnClickListener(null);
    viewOriginalDelete = null;
  }
}
