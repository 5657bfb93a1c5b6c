/*
 * Binds the fragment's accounts RecyclerView from the inflated layout and clears it again. The
 * constructor does the binding, and unbind must come after it and only once, because a second call
 * throws.
 */
package com.dorrira.mychat.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class AccountsBottomSheetFragment_ViewBinding implements Unbinder {
  private AccountsBottomSheetFragment target;

  public AccountsBottomSheetFragment_ViewBinding(AccountsBottomSheetFragment target, View source) {
    this.target = target;

    target.accounts = Utils.findRequiredViewAsType(source, R.id.accounts, "field 'accounts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountsBottomSheetFragment target = this.target;
    // Setting this.target to null first makes a repeated unbind fail fast instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accounts = null;
  }
}
