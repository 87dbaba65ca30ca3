/*
 * Binds the six WeatherDialog view fields from the inflated layout by id, one lookup per field.
 * Each lookup throws if its view is missing or of another type, naming the field in the message.
 * unbind nulls those fields and drops the target.
 */
package com.normevo.miromarlbc.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.miromarlbc.R;

public class WeatherDialog_ViewBinding implements Unbinder {
  private WeatherDialog target;

  public WeatherDialog_ViewBinding(WeatherDialog target, View source) {
    this.target = target;

    target.linH2Bg = Utils.findRequiredViewAsType(source, R.id.linH2Bg, "field 'linH2Bg'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDegrees = Utils.findRequiredViewAsType(source, R.id.txtDegrees, "field 'txtDegrees'", TextView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
    target.txtClose = Utils.findRequiredViewAsType(source, R.id.txtClose, "field 'txtClose'", TextView.class);
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.imgWeather, "field 'imgWeather'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeatherDialog target = this.target;
    // Clearing target first makes unbind one-shot. A second call throws here instead of touching
    // the dialog again. The fields are then nulled so the dialog no longer holds the released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linH2Bg = null;
    target.txtTitle = null;
    target.txtDegrees = null;
    target.txtComments = null;
    target.txtClose = null;
    target.imgWeather = null;
  }
}
