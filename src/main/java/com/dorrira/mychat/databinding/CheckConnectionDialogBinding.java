/*
 * Gives typed access to the views of the check_connection_dialog layout under a LinearLayout root.
 * These are a TableLayout plus sets of TableRow, ImageView and TextView fields whose names start
 * with tcp, turn and web, each set having a plain row and an error row. inflate ends in bind,
 * which resolves all nineteen children by ID before the private constructor runs, so an instance
 * never holds a null view. The fields are final and the class keeps no other state.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class CheckConnectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The table and its rows are looked up separately, so each must carry its own ID in the layout.
   */
  @NonNull
  public final TableLayout checkTable;

  /**
   * The error row with its image and text are separate views from tcpRow and its pair, so each can
   * be changed without touching the other.
   */
  @NonNull
  public final TableRow tcpErrorRow;

  @NonNull
  public final ImageView tcpErrorState;

  @NonNull
  public final TextView tcpErrorText;

  @NonNull
  public final TableRow tcpRow;

  @NonNull
  public final ImageView tcpState;

  @NonNull
  public final TextView tcpStateText;

  @NonNull
  public final TableRow turnErrorRow;

  @NonNull
  public final ImageView turnErrorState;

  @NonNull
  public final TextView turnErrorStateText;

  @NonNull
  public final TableRow turnRow;

  @NonNull
  public final ImageView turnState;

  @NonNull
  public final TextView turnStateText;

  @NonNull
  public final TableRow webErrorRow;

  @NonNull
  public final ImageView webErrorState;

  @NonNull
  public final TextView webErrorStateText;

  @NonNull
  public final TableRow webRow;

  @NonNull
  public final ImageView webState;

  @NonNull
  public final TextView webStateText;

  /**
   * The twenty parameters follow the same order as the field declarations, and bind passes them by
   * position. Reordering either list without the other would bind views to the wrong fields.
   * Because many parameters share a type, such a swap would still compile.
   */
  private CheckConnectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout checkTable, @NonNull TableRow tcpErrorRow,
      @NonNull ImageView tcpErrorState, @NonNull TextView tcpErrorText, @NonNull TableRow tcpRow,
      @NonNull ImageView tcpState, @NonNull TextView tcpStateText,
      @NonNull TableRow turnErrorRow, @NonNull ImageView turnErrorState,
      @NonNull TextView turnErrorStateText, @NonNull TableRow turnRow,
      @NonNull ImageView turnState, @NonNull TextView turnStateText,
      @NonNull TableRow webErrorRow, @NonNull ImageView webErrorState,
      @NonNull TextView webErrorStateText, @NonNull TableRow webRow, @NonNull ImageView webState,
      @NonNull TextView webStateText) {
    this.rootView = rootView;
    this.checkTable = checkTable;
    this.tcpErrorRow = tcpErrorRow;
    this.tcpErrorState = tcpErrorState;
    this.tcpErrorText = tcpErrorText;
    this.tcpRow = tcpRow;
    this.tcpState = tcpState;
    this.tcpStateText = tcpStateText;
    this.turnErrorRow = turnErrorRow;
    this.turnErrorState = turnErrorState;
    this.turnErrorStateText = turnErrorStateText;
    this.turnRow = turnRow;
    this.turnState = turnState;
    this.turnStateText = turnStateText;
    this.webErrorRow = webErrorRow;
    this.webErrorState = webErrorState;
    this.webErrorStateText = webErrorStateText;
    this.webRow = webRow;
    this.webState = webState;
    this.webStateText = webStateText;
  }

  /**
   * Returns the LinearLayout passed to the constructor, the same object bind received as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckConnectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckConnectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only shapes layout params, and the next step
    // adds the view when attachToParent is true. That path needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.check_connection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckConnectionDialogBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and reports its ID.
    int id;
    // The nineteen lookups run in field order and stop at the first null. For example, if
    // checkTable and every tcp view exist but turnErrorRow does not, id holds R.id.turnErrorRow
    // when the block exits.
    missingId: {
      id = R.id.checkTable;
      // Lookups search the root's children, so each ID must sit on a descendant of the root rather
      // than on the root itself.
      TableLayout checkTable = ViewBindings.findChildViewById(rootView, id);
      if (checkTable == null) {
        break missingId;
      }

      id = R.id.tcpErrorRow;
      TableRow tcpErrorRow = ViewBindings.findChildViewById(rootView, id);
      if (tcpErrorRow == null) {
        break missingId;
      }

      id = R.id.tcpErrorState;
      ImageView tcpErrorState = ViewBindings.findChildViewById(rootView, id);
      if (tcpErrorState == null) {
        break missingId;
      }

      id = R.id.tcpErrorText;
      TextView tcpErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tcpErrorText == null) {
        break missingId;
      }

      id = R.id.tcpRow;
      TableRow tcpRow = ViewBindings.findChildViewById(rootView, id);
      if (tcpRow == null) {
        break missingId;
      }

      id = R.id.tcpState;
      ImageView tcpState = ViewBindings.findChildViewById(rootView, id);
      if (tcpState == null) {
        break missingId;
      }

      id = R.id.tcpStateText;
      TextView tcpStateText = ViewBindings.findChildViewById(rootView, id);
      if (tcpStateText == null) {
        break missingId;
      }

      id = R.id.turnErrorRow;
      TableRow turnErrorRow = ViewBindings.findChildViewById(rootView, id);
      if (turnErrorRow == null) {
        break missingId;
      }

      id = R.id.turnErrorState;
      ImageView turnErrorState = ViewBindings.findChildViewById(rootView, id);
      if (turnErrorState == null) {
        break missingId;
      }

      id = R.id.turnErrorStateText;
      TextView turnErrorStateText = ViewBindings.findChildViewById(rootView, id);
      if (turnErrorStateText == null) {
        break missingId;
      }

      id = R.id.turnRow;
      TableRow turnRow = ViewBindings.findChildViewById(rootView, id);
      if (turnRow == null) {
        break missingId;
      }

      id = R.id.turnState;
      ImageView turnState = ViewBindings.findChildViewById(rootView, id);
      if (turnState == null) {
        break missingId;
      }

      id = R.id.turnStateText;
      TextView turnStateText = ViewBindings.findChildViewById(rootView, id);
      if (turnStateText == null) {
        break missingId;
      }

      id = R.id.webErrorRow;
      TableRow webErrorRow = ViewBindings.findChildViewById(rootView, id);
      if (webErrorRow == null) {
        break missingId;
      }

      id = R.id.webErrorState;
      ImageView webErrorState = ViewBindings.findChildViewById(rootView, id);
      if (webErrorState == null) {
        break missingId;
      }

      id = R.id.webErrorStateText;
      TextView webErrorStateText = ViewBindings.findChildViewById(rootView, id);
      if (webErrorStateText == null) {
        break missingId;
      }

      id = R.id.webRow;
      TableRow webRow = ViewBindings.findChildViewById(rootView, id);
      if (webRow == null) {
        break missingId;
      }

      id = R.id.webState;
      ImageView webState = ViewBindings.findChildViewById(rootView, id);
      if (webState == null) {
        break missingId;
      }

      id = R.id.webStateText;
      TextView webStateText = ViewBindings.findChildViewById(rootView, id);
      if (webStateText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all nineteen
      // children were found.
      return new CheckConnectionDialogBinding((LinearLayout) rootView, checkTable, tcpErrorRow,
          tcpErrorState, tcpErrorText, tcpRow, tcpState, tcpStateText, turnErrorRow, turnErrorState,
          turnErrorStateText, turnRow, turnState, turnStateText, webErrorRow, webErrorState,
          webErrorStateText, webRow, webState, webStateText);
    }
    // getResourceName gives the full resource name for id, so the message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
