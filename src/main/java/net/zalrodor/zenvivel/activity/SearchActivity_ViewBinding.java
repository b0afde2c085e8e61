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
  private SearchActivity target;

  private View view2131821185;

  private View view2131821150;

  private View view2131821183;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    view2131821185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.searchInput, "field 'searchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131821150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchList = Utils.findRequiredViewAsType(source, R.id.searchList, "field 'searchList'", ListView.class);
    target.emptyViewContainer = Utils.findRequiredViewAsType(source, R.id.emptyViewContainer, "field 'emptyViewContainer'", RelativeLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    target.noHistory = Utils.findRequiredViewAsType(source, R.id.noHistory, "field 'noHistory'", TextView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchIcon = null;
    target.clear = null;
    target.searchInput = null;
    target.cancel = null;
    target.searchList = null;
    target.emptyViewContainer = null;
    target.noResult = null;
    target.noHistory = null;
    target.searchContainer = null;

    view2131821185.setOnClickListener(null);
    view2131821185 = null;
    view2131821150.setOnClickListener(null);
    view2131821150 = null;
    view2131821183.setOnClickListener(null);
    view2131821183 = null;
  }
}
