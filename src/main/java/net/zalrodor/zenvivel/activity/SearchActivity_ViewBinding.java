/*
 * Binds the search screen's views onto SearchActivity's fields and sends clicks on three of them
 * (clear button, cancel text and search container) to target.onClick through debouncing listeners.
 * The constructor looks up every view by id and fills the fields. It keeps its own references to
 * the three clickable views so that unbind can detach their listeners later. unbind clears every
 * field and listener and marks the binding as used up, so a second call throws.
 */
package net.zalrodor.zenvivel.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalrodor.zenvivel.R;

/**
 * SearchActivity
 */

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SearchActivity target;

  /**
   * Holds the clear button so that unbind can remove its click listener.
   */
  private View view2131821185;

  private View view2131821150;

  private View view2131821183;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is the root for every lookup, so the content view must already be
    // set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
    // Clickable views are looked up once as plain Views so that the same reference serves the
    // typed field, the stored listener target and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.clear_button, "field 'clearButton' and method 'onClick'");
    target.clearButton = Utils.castView(view, R.id.clear_button, "field 'clearButton'", ImageView.class);
    view2131821185 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick, so one
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.cancel, "field 'cancelButton'", TextView.class);
    view2131821150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.resultList = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'resultList'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.historyLabel = Utils.findRequiredViewAsType(source, R.id.historyLabel, "field 'historyLabel'", TextView.class);
    target.emptyHistoryText = Utils.findRequiredViewAsType(source, R.id.emptyHistoryText, "field 'emptyHistoryText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchContainer, "field 'searchContainer' and method 'onClick'");
    target.searchContainer = Utils.castView(view, R.id.searchContainer, "field 'searchContainer'", RelativeLayout.class);
    view2131821183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchIcon = null;
    target.clearButton = null;
    target.searchInput = null;
    target.cancelButton = null;
    target.resultList = null;
    target.emptyView = null;
    target.historyLabel = null;
    target.emptyHistoryText = null;
    target.searchContainer = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    view2131821185.setOnClickListener(null);
    view2131821185 = null;
    view2131821150.setOnClickListener(null);
    view2131821150 = null;
    view2131821183.setOnClickListener(null);
    view2131821183 = null;
  }
}
