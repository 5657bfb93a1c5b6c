/*
 * Wires the call screen's twelve views into CallActivity's fields: control ImageViews, the photo,
 * name and status, two LinearLayouts and two PercentFrameLayout containers. Unbind nulls every one
 * of them. The lookup runs from the decor view, so the layout must be set before the binding is
 * built. Each missing id or wrong type throws IllegalStateException naming the field, and unbind
 * clears target first so that a second call throws.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;
import com.dorrira.mychat.ui.custom.PercentFrameLayout;

public class CallActivity_ViewBinding implements Unbinder {
  private CallActivity target;

  public CallActivity_ViewBinding(CallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallActivity_ViewBinding(CallActivity target, View source) {
    this.target = target;

    // These ImageViews are only stored here; this binding attaches no click listeners to them.
    target.btnMic = Utils.findRequiredViewAsType(source, R.id.btnMic, "field 'btnMic'", ImageView.class);
    target.btnVideo = Utils.findRequiredViewAsType(source, R.id.btnVideo, "field 'btnVideo'", ImageView.class);
    target.btnCamSwitch = Utils.findRequiredViewAsType(source, R.id.btnCamSwitch, "field 'btnCamSwitch'", ImageView.class);
    target.btnSpeakerPhone = Utils.findRequiredViewAsType(source, R.id.btnSpeakerPhone, "field 'btnSpeakerPhone'", ImageView.class);
    target.hangUp = Utils.findRequiredViewAsType(source, R.id.hangUp, "field 'hangUp'", ImageView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.userLayout, "field 'userLayout'", LinearLayout.class);
    // localRendererLayout is filled from R.id.pipVideoView and remoteRendererLayout from
    // R.id.fullscreenVideoView, so the field names and id names differ for these two.
    target.localRendererLayout = Utils.findRequiredViewAsType(source, R.id.pipVideoView, "field 'localRendererLayout'", PercentFrameLayout.class);
    target.remoteRendererLayout = Utils.findRequiredViewAsType(source, R.id.fullscreenVideoView, "field 'remoteRendererLayout'", PercentFrameLayout.class);
  }

  @Override
  public void unbind() {
    CallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any activity callback that touches them later hits a
    // NullPointerException.
    target.btnMic = null;
    target.btnVideo = null;
    target.btnCamSwitch = null;
    target.btnSpeakerPhone = null;
    target.hangUp = null;
    target.photo = null;
    target.name = null;
    target.status = null;
    target.bottomLayout = null;
    target.userLayout = null;
    target.localRendererLayout = null;
    target.remoteRendererLayout = null;
  }
}
