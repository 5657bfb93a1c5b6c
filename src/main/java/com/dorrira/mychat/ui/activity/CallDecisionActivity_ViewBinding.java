/*
 * Binds seven views into CallDecisionActivity's fields, four of them the custom AnswerCallButton,
 * plus a ShimmerTextView, an ImageView and a TextView. Unbind clears all seven. Every id is
 * required, and lookups start at the window's decor view.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;
import com.dorrira.mychat.ui.custom.AnswerCallButton;
import com.romainpiel.shimmer.ShimmerTextView;

public class CallDecisionActivity_ViewBinding implements Unbinder {
  private CallDecisionActivity target;

  public CallDecisionActivity_ViewBinding(CallDecisionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallDecisionActivity_ViewBinding(CallDecisionActivity target, View source) {
    this.target = target;

    // Each of these lookups casts to AnswerCallButton, so the layout must declare that class for
    // these ids and not a plain button.
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'btnAudio'", AnswerCallButton.class);
    target.btnVideo = Utils.findRequiredViewAsType(source, R.id.btnVideo, "field 'btnVideo'", AnswerCallButton.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", AnswerCallButton.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", AnswerCallButton.class);
    // The field shimmerText is filled from R.id.shimmer, so the field name and id name differ.
    target.shimmerText = Utils.findRequiredViewAsType(source, R.id.shimmer, "field 'shimmerText'", ShimmerTextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the method null the member field first and still reach the activity to
    // clear its views.
    CallDecisionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAudio = null;
    target.btnVideo = null;
    target.btnReject = null;
    target.btnShare = null;
    target.shimmerText = null;
    target.photo = null;
    target.name = null;
  }
}
