/*
 * Wraps one inflated kanban_task_preview hierarchy so callers reach its views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind. bind searches the root
 * for each id in alphabetical field order, stops at the first id that is absent and throws with
 * that id's resource name. Only when every lookup succeeds does it call the private constructor.
 * bind can also be called on its own for a hierarchy inflated elsewhere, as long as that hierarchy
 * holds the same ids. An instance keeps nothing but the view references and changes nothing on the
 * views.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

import me.gujun.android.taggroup.TagGroup;

/**
 * Holds the views of R.layout.kanban_task_preview, whose root must be a LinearLayout. Every public
 * field is non-null because bind builds an instance only after all thirty-nine views are found. A
 * layout variant lacking any one of them throws instead of giving a partial binding.
 */
public final class KanbanTaskPreviewBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to LinearLayout. It is private, so
   * callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first id bind checks. When bind is handed an unrelated view that has none of these
   * ids, the error therefore names id/back rather than any later view.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView btnComments;

  @NonNull
  public final CardView btnInfo;

  @NonNull
  public final TextView btnInfoText;

  @NonNull
  public final CardView changeStage;

  /**
   * Typed as EditText, so the layout may declare an EditText or a subclass under R.id.commentText.
   * Any other widget class there ends bind with a ClassCastException.
   */
  @NonNull
  public final EditText commentText;

  @NonNull
  public final ImageView commentsBadge;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final LinearLayout commentsLayout;

  /**
   * Only the view is held. Nothing in this class sets an adapter or layout manager, so the caller
   * has to do that before the list shows items.
   */
  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final TextView creator;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView event;

  @NonNull
  public final FrameLayout eventPanel;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FrameLayout loadingCard;

  @NonNull
  public final TextView noComments;

  @NonNull
  public final ImageView openKanban;

  @NonNull
  public final TextView performer;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final ImageView priorityBadge;

  @NonNull
  public final TextView priorityText;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ImageView sendComment;

  /**
   * Like commentsList, this is held without an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView stagesList;

  /**
   * The type comes from the taggroup library, so the layout has to use that widget class, or a
   * subclass of it, under R.id.tags.
   */
  @NonNull
  public final TagGroup tags;

  @NonNull
  public final CardView taskCard;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final CardView taskNameCard;

  @NonNull
  public final TextView taskNameInProject;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView88;

  /**
   * R.id.topBar is one app-wide constant, which KanbanToolActivityBinding also looks up. Each
   * binding searches only below its own root, so the two never pick up each other's bar.
   */
  @NonNull
  public final LinearLayout topBar;

  /**
   * The constructor is private, so bind is its only caller and the non-null guarantee holds. The
   * arguments are positional and many share a type. If creator and deadline were swapped in bind's
   * call, it would still compile but bind each field to the other view, so the argument order must
   * follow the parameter order exactly.
   */
  private KanbanTaskPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CardView btnComments, @NonNull CardView btnInfo, @NonNull TextView btnInfoText,
      @NonNull CardView changeStage, @NonNull EditText commentText,
      @NonNull ImageView commentsBadge, @NonNull TextView commentsCount,
      @NonNull LinearLayout commentsLayout, @NonNull RecyclerView commentsList,
      @NonNull TextView creator, @NonNull TextView deadline,
      @NonNull LinearLayout descriptionLayout, @NonNull TextView event,
      @NonNull FrameLayout eventPanel, @NonNull ImageView imageView44,
      @NonNull LinearLayout infoLayout, @NonNull FrameLayout loadingCard,
      @NonNull TextView noComments, @NonNull ImageView openKanban, @NonNull TextView performer,
      @NonNull LinearLayout previewLayout, @NonNull ImageView priorityBadge,
      @NonNull TextView priorityText, @NonNull ProgressBar progressBar3,
      @NonNull ImageView sendComment, @NonNull RecyclerView stagesList, @NonNull TagGroup tags,
      @NonNull CardView taskCard, @NonNull TextView taskDesc, @NonNull TextView taskName,
      @NonNull CardView taskNameCard, @NonNull TextView taskNameInProject,
      @NonNull TextView textView26, @NonNull TextView textView71, @NonNull TextView textView73,
      @NonNull TextView textView77, @NonNull TextView textView88, @NonNull LinearLayout topBar) {
    // These are plain reference copies into final fields, so an instance never switches to another
    // hierarchy. To show a different inflated copy of the layout, call bind again.
    this.rootView = rootView;
    this.back = back;
    this.btnComments = btnComments;
    this.btnInfo = btnInfo;
    this.btnInfoText = btnInfoText;
    this.changeStage = changeStage;
    this.commentText = commentText;
    this.commentsBadge = commentsBadge;
    this.commentsCount = commentsCount;
    this.commentsLayout = commentsLayout;
    this.commentsList = commentsList;
    this.creator = creator;
    this.deadline = deadline;
    this.descriptionLayout = descriptionLayout;
    this.event = event;
    this.eventPanel = eventPanel;
    this.imageView44 = imageView44;
    this.infoLayout = infoLayout;
    this.loadingCard = loadingCard;
    this.noComments = noComments;
    this.openKanban = openKanban;
    this.performer = performer;
    this.previewLayout = previewLayout;
    this.priorityBadge = priorityBadge;
    this.priorityText = priorityText;
    this.progressBar3 = progressBar3;
    this.sendComment = sendComment;
    this.stagesList = stagesList;
    this.tags = tags;
    this.taskCard = taskCard;
    this.taskDesc = taskDesc;
    this.taskName = taskName;
    this.taskNameCard = taskNameCard;
    this.taskNameInProject = taskNameInProject;
    this.textView26 = textView26;
    this.textView71 = textView71;
    this.textView73 = textView73;
    this.textView77 = textView77;
    this.textView88 = textView88;
    this.topBar = topBar;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so a caller can use the root directly,
   * as in setContentView(binding.getRoot()), or as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanTaskPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the addView branch never runs on this
    // path. With no parent, LayoutInflater creates no layout params for the root, so its XML
    // layout_ sizes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * Passing true with a null parent throws NullPointerException.
   */
  @NonNull
  public static KanbanTaskPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which is what
    // bind needs. With true it would return parent instead, and bind would search the wrong view.
    // parent is still passed so the root gets layout params built for that container type.
    View root = inflater.inflate(R.layout.kanban_task_preview, parent, false);
    if (attachToParent) {
      // addView with no index puts the root after parent's existing children, keeping the layout
      // params computed during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing hierarchy, such as a view set by setContentView or a recycled list item.
   * Each lookup searches only below rootView, and when an id occurs twice it takes the first match
   * the search returns. A call costs thirty-nine searches, so a holder that keeps the instance
   * avoids repeating them.
   */
  @NonNull
  public static KanbanTaskPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported below.
    int id;
    // The label shares its name with the String local declared after the block. Labels and
    // variables live in separate Java namespaces, so the two do not clash.
    missingId: {
      // id is declared outside the block and overwritten before each lookup, so after a break it
      // holds exactly the id that failed. Moving an assignment after its lookup would report the
      // previous id instead.
      id = R.id.back;
      // The lookup is generic and casts to the declared local type. A view found under this id but
      // of another class therefore throws ClassCastException at the assignment, not the
      // missing-view message.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnComments;
      CardView btnComments = ViewBindings.findChildViewById(rootView, id);
      if (btnComments == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      CardView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnInfoText;
      TextView btnInfoText = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoText == null) {
        break missingId;
      }

      id = R.id.changeStage;
      CardView changeStage = ViewBindings.findChildViewById(rootView, id);
      if (changeStage == null) {
        break missingId;
      }

      id = R.id.commentText;
      EditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.commentsBadge;
      ImageView commentsBadge = ViewBindings.findChildViewById(rootView, id);
      if (commentsBadge == null) {
        break missingId;
      }

      id = R.id.commentsCount;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.commentsLayout;
      LinearLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.commentsList;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.creator;
      TextView creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.deadline;
      TextView deadline = ViewBindings.findChildViewById(rootView, id);
      if (deadline == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.event;
      TextView event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }

      id = R.id.eventPanel;
      FrameLayout eventPanel = ViewBindings.findChildViewById(rootView, id);
      if (eventPanel == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = ViewBindings.findChildViewById(rootView, id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.loadingCard;
      FrameLayout loadingCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingCard == null) {
        break missingId;
      }

      id = R.id.noComments;
      TextView noComments = ViewBindings.findChildViewById(rootView, id);
      if (noComments == null) {
        break missingId;
      }

      id = R.id.openKanban;
      ImageView openKanban = ViewBindings.findChildViewById(rootView, id);
      if (openKanban == null) {
        break missingId;
      }

      id = R.id.performer;
      TextView performer = ViewBindings.findChildViewById(rootView, id);
      if (performer == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.priorityBadge;
      ImageView priorityBadge = ViewBindings.findChildViewById(rootView, id);
      if (priorityBadge == null) {
        break missingId;
      }

      id = R.id.priorityText;
      TextView priorityText = ViewBindings.findChildViewById(rootView, id);
      if (priorityText == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.sendComment;
      ImageView sendComment = ViewBindings.findChildViewById(rootView, id);
      if (sendComment == null) {
        break missingId;
      }

      id = R.id.stagesList;
      RecyclerView stagesList = ViewBindings.findChildViewById(rootView, id);
      if (stagesList == null) {
        break missingId;
      }

      id = R.id.tags;
      TagGroup tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.taskCard;
      CardView taskCard = ViewBindings.findChildViewById(rootView, id);
      if (taskCard == null) {
        break missingId;
      }

      id = R.id.taskDesc;
      TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.taskNameCard;
      CardView taskNameCard = ViewBindings.findChildViewById(rootView, id);
      if (taskNameCard == null) {
        break missingId;
      }

      id = R.id.taskNameInProject;
      TextView taskNameInProject = ViewBindings.findChildViewById(rootView, id);
      if (taskNameInProject == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all thirty-nine lookups succeed. The root cast runs last, so a
      // hierarchy whose root is not a LinearLayout fails with ClassCastException only when every
      // id is present. A missing id is always reported first.
      return new KanbanTaskPreviewBinding((LinearLayout) rootView, back, btnComments, btnInfo,
          btnInfoText, changeStage, commentText, commentsBadge, commentsCount, commentsLayout,
          commentsList, creator, deadline, descriptionLayout, event, eventPanel, imageView44,
          infoLayout, loadingCard, noComments, openKanban, performer, previewLayout, priorityBadge,
          priorityText, progressBar3, sendComment, stagesList, tags, taskCard, taskDesc, taskName,
          taskNameCard, taskNameInProject, textView26, textView71, textView73, textView77,
          textView88, topBar);
    }
    // getResourceName gives the full package:type/entry form. A missing topBar is reported as
    // "Missing required view with ID: com.dorrira.mychat:id/topBar".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, in keeping with bind's @NonNull result: it
    // either returns a complete binding or throws, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
