/*
 * Connects MyAccountsFragment's view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each of the twelve ids in source and assigns the
 * result to the matching field; findRequiredViewAsType fails when a view is missing or has another
 * type. unbind nulls the same fields and its own target reference, so a second call throws
 * IllegalStateException.
 */
package com.normevo.miromarlbc.fragments.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;

public class MyAccountsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MyAccountsFragment target;

  public MyAccountsFragment_ViewBinding(MyAccountsFragment target, View source) {
    this.target = target;

    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.txtRecentTab = Utils.findRequiredViewAsType(source, R.id.txtRecentTab, "field 'txtRecentTab'", AnyTextView.class);
    target.txtStatementsTab = Utils.findRequiredViewAsType(source, R.id.txtStatementsTab, "field 'txtStatementsTab'", AnyTextView.class);
    target.txtPayTab = Utils.findRequiredViewAsType(source, R.id.txtPayTab, "field 'txtPayTab'", AnyTextView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    target.frameChildContent = Utils.findRequiredViewAsType(source, R.id.frame_child_content, "field 'frameChildContent'", FrameLayout.class);
    // Fields declared as plain View use findRequiredView, which checks that the view is present
    // but needs no cast.
    target.viewTab = Utils.findRequiredView(source, R.id.viewTab, "field 'viewTab'");
    target.linH1Bg = Utils.findRequiredViewAsType(source, R.id.linH1Bg, "field 'linH1Bg'", LinearLayout.class);
    target.viewRecentTab = Utils.findRequiredView(source, R.id.viewRecentTab, "field 'viewRecentTab'");
    target.viewTxtStatementsTab = Utils.findRequiredView(source, R.id.viewTxtStatementsTab, "field 'viewTxtStatementsTab'");
    target.viewPaymentTab = Utils.findRequiredView(source, R.id.viewPaymentTab, "field 'viewPaymentTab'");
    target.relPayment = Utils.findRequiredViewAsType(source, R.id.relPayment, "field 'relPayment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyAccountsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field drops the fragment's references to the old view hierarchy; all
    // twelve fields set in the constructor are listed here.
    target.swipeToRefresh = null;
    target.txtRecentTab = null;
    target.txtStatementsTab = null;
    target.txtPayTab = null;
    target.viewScroll = null;
    target.frameChildContent = null;
    target.viewTab = null;
    target.linH1Bg = null;
    target.viewRecentTab = null;
    target.viewTxtStatementsTab = null;
    target.viewPaymentTab = null;
    target.relPayment = null;
  }
}
