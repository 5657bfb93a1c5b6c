/*
 * Binds five layout views of ChooseServerActivity into its fields: two LinearLayouts, two
 * CardViews and a FrameLayout. Unbind nulls them. This binding attaches no listeners; it only
 * stores the references.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class ChooseServerActivity_ViewBinding implements Unbinder {
  private ChooseServerActivity target;

  public ChooseServerActivity_ViewBinding(ChooseServerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseServerActivity_ViewBinding(ChooseServerActivity target, View source) {
    this.target = target;

    // Each id must resolve to exactly the type given, or the binding throws IllegalStateException
    // naming the field.
    target.devServer = Utils.findRequiredViewAsType(source, R.id.devServer, "field 'devServer'", LinearLayout.class);
    target.ownServer = Utils.findRequiredViewAsType(source, R.id.ownServer, "field 'ownServer'", LinearLayout.class);
    target.devCard = Utils.findRequiredViewAsType(source, R.id.devCard, "field 'devCard'", CardView.class);
    target.ownCard = Utils.findRequiredViewAsType(source, R.id.ownCard, "field 'ownCard'", CardView.class);
    // R.id.background is also the id that CreateChannelActivity's binding reads into its field
    // back.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChooseServerActivity target = this.target;
    // Throws if unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devServer = null;
    target.ownServer = null;
    target.devCard = null;
    target.ownCard = null;
    target.background = null;
  }
}
