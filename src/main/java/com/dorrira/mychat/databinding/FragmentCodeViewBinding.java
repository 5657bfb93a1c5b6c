/*
 * Inflates the fragment_code_view layout, or wraps an already inflated one, and exposes its
 * LinearLayout root plus the CodeView with ID first. Both inflate overloads end in bind, the sole
 * caller of the private constructor.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.tiagohm.codeview.CodeView;

import com.dorrira.mychat.R;

public final class FragmentCodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CodeView first;

  private FragmentCodeViewBinding(@NonNull LinearLayout rootView, @NonNull CodeView first) {
    this.rootView = rootView;
    this.first = first;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the layout's own root, not parent, which bind casts to
    // LinearLayout; attaching is done by hand next, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first;
      CodeView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      return new FragmentCodeViewBinding((LinearLayout) rootView, first);
    }
    // Reached only when the lookup above breaks out, with id still holding R.id.first, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
