/*
 * Binds the report_dialog layout, a CardView root with ten required children: six RadioButton
 * fields r1 to r6, a RadioGroup field rg, a Button, an EditText and a TextView. Callers either
 * inflate through one of the overloads or call bind on an existing view. In each case bind
 * resolves the children in a fixed order and throws on the first one that is absent. All fields
 * are final, so the binding only gives access to the views found at construction.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class ReportDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * r1 to r6 are looked up independently of rg. bind checks that each exists somewhere under the
   * root, but not that it sits inside rg.
   */
  @NonNull
  public final RadioButton r1;

  @NonNull
  public final RadioButton r2;

  @NonNull
  public final RadioButton r3;

  @NonNull
  public final RadioButton r4;

  @NonNull
  public final RadioButton r5;

  @NonNull
  public final RadioButton r6;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final EditText reportReason;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final RadioGroup rg;

  private ReportDialogBinding(@NonNull CardView rootView, @NonNull RadioButton r1,
      @NonNull RadioButton r2, @NonNull RadioButton r3, @NonNull RadioButton r4,
      @NonNull RadioButton r5, @NonNull RadioButton r6, @NonNull Button reportButton,
      @NonNull EditText reportReason, @NonNull TextView reportText, @NonNull RadioGroup rg) {
    this.rootView = rootView;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.r4 = r4;
    this.r5 = r5;
    this.r6 = r6;
    this.reportButton = reportButton;
    this.reportReason = reportReason;
    this.reportText = reportText;
    this.rg = rg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout params declared on the root in the resource are not applied.
   */
  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater. The parent still supplies
    // layout params, and the inflated root, not the parent, is what reaches bind. A true flag with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Setting id before every lookup lets the failure path report the right view. If r3 and
      // reportText are both missing, the search stops at r3 and names it.
      id = R.id.r1;
      RadioButton r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.r2;
      RadioButton r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      id = R.id.r3;
      RadioButton r3 = ViewBindings.findChildViewById(rootView, id);
      if (r3 == null) {
        break missingId;
      }

      id = R.id.r4;
      RadioButton r4 = ViewBindings.findChildViewById(rootView, id);
      if (r4 == null) {
        break missingId;
      }

      id = R.id.r5;
      RadioButton r5 = ViewBindings.findChildViewById(rootView, id);
      if (r5 == null) {
        break missingId;
      }

      id = R.id.r6;
      RadioButton r6 = ViewBindings.findChildViewById(rootView, id);
      if (r6 == null) {
        break missingId;
      }

      id = R.id.reportButton;
      Button reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.reportReason;
      EditText reportReason = ViewBindings.findChildViewById(rootView, id);
      if (reportReason == null) {
        break missingId;
      }

      id = R.id.reportText;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      return new ReportDialogBinding((CardView) rootView, r1, r2, r3, r4, r5, r6, reportButton,
          reportReason, reportText, rg);
    }
    // Reached only through a break. The message joins the fixed prefix with the name from
    // getResourceName, and no partly built binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
