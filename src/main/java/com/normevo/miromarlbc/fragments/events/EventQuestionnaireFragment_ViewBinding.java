/*
 * Fills the questionnaire fragment's layout and scroll view fields from its inflated view, and
 * keeps the fragment so that unbind can later null those same fields.
 */
package com.normevo.miromarlbc.fragments.events;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

/**
 * Binds linParentViewGroup and scrollView. Unbind clears them and throws if called a second time.
 */
public class EventQuestionnaireFragment_ViewBinding implements Unbinder {
  private EventQuestionnaireFragment target;

  public EventQuestionnaireFragment_ViewBinding(EventQuestionnaireFragment target, View source) {
    this.target = target;

    target.linParentViewGroup = Utils.findRequiredViewAsType(source, R.id.linParent, "field 'linParentViewGroup'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    EventQuestionnaireFragment target = this.target;
    // The target reference is the only record that binding happened, so clearing it first makes a
    // second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linParentViewGroup = null;
    target.scrollView = null;
  }
}
