/*
 * Binds two views of the layout to the fragment: the chats RecyclerView and the emptyList
 * LinearLayout. Both must exist with those types or construction throws. unbind clears both and
 * nulls target, so any later unbind call throws.
 */
package com.dorrira.mychat.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class ChatsListFragment_ViewBinding implements Unbinder {
  private ChatsListFragment target;

  public ChatsListFragment_ViewBinding(ChatsListFragment target, View source) {
    this.target = target;

    target.chats = Utils.findRequiredViewAsType(source, R.id.chats, "field 'chats'", RecyclerView.class);
    target.emptyList = Utils.findRequiredViewAsType(source, R.id.emptyList, "field 'emptyList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chats = null;
    target.emptyList = null;
  }
}
