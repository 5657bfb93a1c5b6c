/*
 * Binds media_item_file, a LinearLayout item, to two TextViews, two icons, a FrameLayout and a
 * CircularProgressBar from the circularprogressbar library. Both inflate overloads finish in bind.
 * bind checks ids in the order extension, fileIcon, frame_progress, name, progress, timeIcon and
 * throws a NullPointerException naming the first id that is absent. One field name differs from
 * its id: frameProgress is found under frame_progress.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dorrira.mychat.R;

public final class MediaItemFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView extension;

  @NonNull
  public final ImageView fileIcon;

  /**
   * This field is looked up by R.id.frame_progress. Renaming the field leaves the lookup
   * unchanged, while renaming that id in the layout makes bind fail.
   */
  @NonNull
  public final FrameLayout frameProgress;

  @NonNull
  public final TextView name;

  /**
   * A third-party progress view, so the layout has to use CircularProgressBar or a subclass under
   * R.id.progress.
   */
  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final ImageView timeIcon;

  private MediaItemFileBinding(@NonNull LinearLayout rootView, @NonNull TextView extension,
      @NonNull ImageView fileIcon, @NonNull FrameLayout frameProgress, @NonNull TextView name,
      @NonNull CircularProgressBar progress, @NonNull ImageView timeIcon) {
    this.rootView = rootView;
    this.extension = extension;
    this.fileIcon = fileIcon;
    this.frameProgress = frameProgress;
    this.name = name;
    this.progress = progress;
    this.timeIcon = timeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_item_file, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because the root is added to it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported below.
    int id;
    missingId: {
      id = R.id.extension;
      TextView extension = ViewBindings.findChildViewById(rootView, id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.fileIcon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      // The resource id keeps its underscore. A missing view is reported as
      // "com.dorrira.mychat:id/frame_progress", not frameProgress.
      id = R.id.frame_progress;
      FrameLayout frameProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameProgress == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      // A different widget class under R.id.progress throws ClassCastException in this assignment
      // rather than reaching the missing-view message.
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      // The arguments are positional, and extension and name are both TextViews. Swapping those
      // two here would compile but show each text in the other's view.
      return new MediaItemFileBinding((LinearLayout) rootView, extension, fileIcon, frameProgress,
          name, progress, timeIcon);
    }
    // If only timeIcon is absent, every earlier lookup passes and the message ends in
    // "com.dorrira.mychat:id/timeIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
