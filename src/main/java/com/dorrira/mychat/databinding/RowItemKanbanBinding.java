/*
 * Binds the views of the row_item_kanban layout to typed final fields, so callers reach each child
 * without repeating id lookups. Both inflate methods build the view tree from that layout and pass
 * its root to bind. bind finds every required child by id. If a child is absent, it throws a
 * NullPointerException naming that id; otherwise it hands all views to the private constructor.
 * The resulting object only holds references, and getRoot returns the same LinearLayout that bind
 * received.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;
import com.dorrira.mychat.ui.custom.roundedCheckBox.SmoothCheckBox;

import me.gujun.android.taggroup.TagGroup;

/**
 * Instances come only from bind, because the constructor is private. Every field is set once and
 * never reassigned, so a binding stays tied to the single view tree it was built from.
 */
public final class RowItemKanbanBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind; getRoot returns it, and rowRootLayout points to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final CardView cardPriority;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout dateSeparator;

  @NonNull
  public final TextView deadLine;

  @NonNull
  public final LinearLayout deadLineLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView from;

  @NonNull
  public final LinearLayout fromToLayout;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageView modified;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final FrameLayout newMessages;

  @NonNull
  public final TextView openTask;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final LinearLayout projectNameLayout;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot always
   * yield the same view.
   */
  @NonNull
  public final LinearLayout rowRootLayout;

  @NonNull
  public final SmoothCheckBox selector;

  @NonNull
  public final FrameLayout selectorLayout;

  @NonNull
  public final TextView showTask;

  @NonNull
  public final ImageView state;

  @NonNull
  public final ImageView stateSmall;

  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final TextView task;

  @NonNull
  public final LinearLayout taskLayout;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView what;

  /**
   * Arguments are positional and many share a type (TextView, LinearLayout, ImageView). The call
   * in bind must keep exactly this order, because swapping two TextView arguments would still
   * compile and would quietly attach fields to the wrong views.
   */
  private RowItemKanbanBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout avatarLayout, @NonNull CardView cardPriority, @NonNull TextView comment,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout content,
      @NonNull LinearLayout contentLayout, @NonNull TextView count, @NonNull TextView date,
      @NonNull FrameLayout dateSeparator, @NonNull TextView deadLine,
      @NonNull LinearLayout deadLineLayout, @NonNull TextView description,
      @NonNull LinearLayout descriptionLayout, @NonNull TextView displayName, @NonNull TextView from,
      @NonNull LinearLayout fromToLayout, @NonNull ImageView imageView12,
      @NonNull ImageView imageView16, @NonNull ImageView imageView19,
      @NonNull LinearLayout messageLayout, @NonNull ImageView modified, @NonNull TextView name,
      @NonNull LinearLayout nameLayout, @NonNull FrameLayout newMessages,
      @NonNull TextView openTask, @NonNull TextView projectName,
      @NonNull LinearLayout projectNameLayout, @NonNull LinearLayout rowRootLayout,
      @NonNull SmoothCheckBox selector, @NonNull FrameLayout selectorLayout,
      @NonNull TextView showTask, @NonNull ImageView state, @NonNull ImageView stateSmall,
      @NonNull TagGroup tagGroup, @NonNull TextView task, @NonNull LinearLayout taskLayout,
      @NonNull TextView textView16, @NonNull TextView textView22, @NonNull TextView textView24,
      @NonNull TextView textView25, @NonNull TextView textView27, @NonNull TextView time,
      @NonNull TextView to, @NonNull TextView what) {
    // No null checks happen here; the non-null guarantee rests entirely on bind having rejected
    // every null lookup before calling.
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.cardPriority = cardPriority;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.content = content;
    this.contentLayout = contentLayout;
    this.count = count;
    this.date = date;
    this.dateSeparator = dateSeparator;
    this.deadLine = deadLine;
    this.deadLineLayout = deadLineLayout;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.displayName = displayName;
    this.from = from;
    this.fromToLayout = fromToLayout;
    this.imageView12 = imageView12;
    this.imageView16 = imageView16;
    this.imageView19 = imageView19;
    this.messageLayout = messageLayout;
    this.modified = modified;
    this.name = name;
    this.nameLayout = nameLayout;
    this.newMessages = newMessages;
    this.openTask = openTask;
    this.projectName = projectName;
    this.projectNameLayout = projectNameLayout;
    this.rowRootLayout = rowRootLayout;
    this.selector = selector;
    this.selectorLayout = selectorLayout;
    this.showTask = showTask;
    this.state = state;
    this.stateSmall = stateSmall;
    this.tagGroup = tagGroup;
    this.task = task;
    this.taskLayout = taskLayout;
    this.textView16 = textView16;
    this.textView22 = textView22;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.time = time;
    this.to = to;
    this.what = what;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The top-level view of the bound tree, which the caller adds to a hierarchy when inflate was
    // used without attaching.
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build LayoutParams from. The root's
   * layout size attributes from the XML are not applied as LayoutParams until the view is added
   * somewhere.
   */
  @NonNull
  public static RowItemKanbanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets the inflater attach, so the root gets LayoutParams
   * suited to the parent's type while attachment stays under the explicit flag.
   */
  @NonNull
  public static RowItemKanbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource fixes which XML this class reads; every id bind looks up must exist in
    // that layout.
    View root = inflater.inflate(R.layout.row_item_kanban, parent, false);
    // With attachToParent true and a null parent, the next line throws NullPointerException, so a
    // caller passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws only after the root has already
    // been attached to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree that is already inflated, such as a recycled row view. rootView must be
   * a LinearLayout, since it is cast for both the root and rowRootLayout, and every listed id must
   * exist beneath it.
   */
  @NonNull
  public static RowItemKanbanBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break jumps straight to the code after the block; the block itself can only end through
    // the return, so reaching the throw always means a lookup failed.
    missingId: {
      // Lookups run in field order, so when several ids are absent the exception names the
      // earliest one here. For example, a tree lacking both avatar and what reports avatar.
      id = R.id.avatar;
      // findChildViewById searches the descendants of rootView, not rootView itself, which is why
      // the root is handled by a cast further down rather than by a lookup.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.cardPriority;
      CardView cardPriority = ViewBindings.findChildViewById(rootView, id);
      if (cardPriority == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateSeparator;
      FrameLayout dateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dateSeparator == null) {
        break missingId;
      }

      id = R.id.deadLine;
      TextView deadLine = ViewBindings.findChildViewById(rootView, id);
      if (deadLine == null) {
        break missingId;
      }

      id = R.id.deadLineLayout;
      LinearLayout deadLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (deadLineLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.fromToLayout;
      LinearLayout fromToLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromToLayout == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.modified;
      ImageView modified = ViewBindings.findChildViewById(rootView, id);
      if (modified == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.newMessages;
      FrameLayout newMessages = ViewBindings.findChildViewById(rootView, id);
      if (newMessages == null) {
        break missingId;
      }

      id = R.id.openTask;
      TextView openTask = ViewBindings.findChildViewById(rootView, id);
      if (openTask == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.projectNameLayout;
      LinearLayout projectNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectNameLayout == null) {
        break missingId;
      }

      // If the root is another view type, this cast throws ClassCastException instead of the
      // missing-view exception. It runs only after projectNameLayout is found, so a tree that also
      // lacks an earlier id fails on that id first.
      LinearLayout rowRootLayout = (LinearLayout) rootView;

      id = R.id.selector;
      SmoothCheckBox selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.selectorLayout;
      FrameLayout selectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectorLayout == null) {
        break missingId;
      }

      id = R.id.showTask;
      TextView showTask = ViewBindings.findChildViewById(rootView, id);
      if (showTask == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateSmall;
      ImageView stateSmall = ViewBindings.findChildViewById(rootView, id);
      if (stateSmall == null) {
        break missingId;
      }

      id = R.id.tagGroup;
      TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.task;
      TextView task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.taskLayout;
      LinearLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.what;
      TextView what = ViewBindings.findChildViewById(rootView, id);
      if (what == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again and passed
      // both as rootView and as rowRootLayout.
      return new RowItemKanbanBinding((LinearLayout) rootView, avatar, avatarLayout, cardPriority,
          comment, commentLayout, content, contentLayout, count, date, dateSeparator, deadLine,
          deadLineLayout, description, descriptionLayout, displayName, from, fromToLayout,
          imageView12, imageView16, imageView19, messageLayout, modified, name, nameLayout,
          newMessages, openTask, projectName, projectNameLayout, rowRootLayout, selector,
          selectorLayout, showTask, state, stateSmall, tagGroup, task, taskLayout, textView16,
          textView22, textView24, textView25, textView27, time, to, what);
    }
    // id still holds the value set by the lookup that broke out, so the message names that view's
    // resource entry in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when bind is called, as a NullPointerException carrying the id, rather
    // than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
