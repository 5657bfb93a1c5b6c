/*
 * Binds kanban_tool_activity, whose root must be a FrameLayout, to a DragListView and two
 * LinearLayouts. inflate always inflates detached, adds the root to parent only on request, then
 * hands it to bind. bind returns an instance only when all three ids are found below the root, and
 * otherwise throws a NullPointerException naming the first id that is missing.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;
import com.woxthebox.draglistview.DragListView;

public final class KanbanToolActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DragListView dragView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final LinearLayout topBar;

  private KanbanToolActivityBinding(@NonNull FrameLayout rootView, @NonNull DragListView dragView,
      @NonNull LinearLayout searchBar, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.searchBar = searchBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanToolActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanToolActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kanban_tool_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanToolActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported below.
    int id;
    missingId: {
      // DragListView comes from the draglistview library. Any other widget class under
      // R.id.dragView fails with ClassCastException in this assignment.
      id = R.id.dragView;
      DragListView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all three lookups, so a wrong root type shows up only when
      // every id is present.
      return new KanbanToolActivityBinding((FrameLayout) rootView, dragView, searchBar, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
