/*
 * Binds fourteen views of CreateChannelActivity into the activity's fields, from three radio
 * buttons and four EditTexts to a ProgressBar, a user list and a floating action button. Unbind
 * nulls all fourteen. Lookups start at the window's decor view, so construction must follow
 * setContentView. Every id is required and type-checked, so a missing or mistyped view throws
 * IllegalStateException naming its field. The target reference is the only state, and it makes a
 * second unbind throw.
 */
package com.dorrira.mychat.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrira.mychat.R;

public class CreateChannelActivity_ViewBinding implements Unbinder {
  private CreateChannelActivity target;

  public CreateChannelActivity_ViewBinding(CreateChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateChannelActivity_ViewBinding(CreateChannelActivity target, View source) {
    this.target = target;

    // The three RadioButtons are bound one by one; this binding neither reads nor sets their
    // checked state.
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    // name, topic, password and search are all EditText; their text is not touched here.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.topic, "field 'topic'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    // Bound as ProgressBar under R.id.pb, so the field name matches the id exactly.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.passwordCard = Utils.findRequiredViewAsType(source, R.id.passwordCard, "field 'passwordCard'", CardView.class);
    // The field back is filled from R.id.background, so its name differs from the id.
    target.back = Utils.findRequiredViewAsType(source, R.id.background, "field 'back'", FrameLayout.class);
    target.mainFields = Utils.findRequiredViewAsType(source, R.id.mainFields, "field 'mainFields'", LinearLayout.class);
    target.users = Utils.findRequiredViewAsType(source, R.id.users, "field 'users'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps access to the activity while the member field is nulled, so the binding
    // is marked released before its views are cleared.
    CreateChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.name = null;
    target.topic = null;
    target.password = null;
    target.search = null;
    target.clear = null;
    target.pb = null;
    target.passwordCard = null;
    target.back = null;
    target.mainFields = null;
    target.users = null;
    target.fab = null;
  }
}
