/*
 * Binds the fragment_channel_additional layout, a LinearLayout root holding channel options: the
 * two CheckBoxes mute and enableNotifications, the online and offline count rows with their
 * TextViews, and a users RecyclerView. Both inflate overloads lead to bind. bind checks the 13
 * required children in alphabetical id order and throws on the first one missing. A returned
 * binding therefore always has every field set, and getRoot gives the LinearLayout to use as the
 * fragment's view.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class FragmentChannelAdditionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout confLayout;

  @NonNull
  public final CheckBox enableNotifications;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final TextView inviteUser;

  @NonNull
  public final LinearLayout leaveChannelLayout;

  @NonNull
  public final TextView mediaConfActionDescription;

  @NonNull
  public final CheckBox mute;

  @NonNull
  public final LinearLayout muteLayout;

  @NonNull
  public final TextView offlineUsersCount;

  @NonNull
  public final LinearLayout offlinesCount;

  @NonNull
  public final TextView onlineUsersCount;

  @NonNull
  public final LinearLayout onlinesCount;

  @NonNull
  public final RecyclerView users;

  private FragmentChannelAdditionalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout confLayout, @NonNull CheckBox enableNotifications,
      @NonNull ImageView imageView24, @NonNull TextView inviteUser,
      @NonNull LinearLayout leaveChannelLayout, @NonNull TextView mediaConfActionDescription,
      @NonNull CheckBox mute, @NonNull LinearLayout muteLayout, @NonNull TextView offlineUsersCount,
      @NonNull LinearLayout offlinesCount, @NonNull TextView onlineUsersCount,
      @NonNull LinearLayout onlinesCount, @NonNull RecyclerView users) {
    this.rootView = rootView;
    this.confLayout = confLayout;
    this.enableNotifications = enableNotifications;
    this.imageView24 = imageView24;
    this.inviteUser = inviteUser;
    this.leaveChannelLayout = leaveChannelLayout;
    this.mediaConfActionDescription = mediaConfActionDescription;
    this.mute = mute;
    this.muteLayout = muteLayout;
    this.offlineUsersCount = offlineUsersCount;
    this.offlinesCount = offlinesCount;
    this.onlineUsersCount = onlineUsersCount;
    this.onlinesCount = onlinesCount;
    this.users = users;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root's layout_* attributes are not applied and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return the parent
    // instead of the layout root that bind has to receive. The parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_channel_additional, parent, false);
    // The attach is done here instead, and it requires parent to be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelAdditionalBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so its value survives the break and tells the throw which
    // lookup failed.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if confLayout and
    // enableNotifications are found but imageView24 is not, id holds R.id.imageView24 at the
    // break, the error names it, and the remaining ten views are never searched.
    missingId: {
      id = R.id.confLayout;
      LinearLayout confLayout = ViewBindings.findChildViewById(rootView, id);
      if (confLayout == null) {
        break missingId;
      }

      id = R.id.enableNotifications;
      // The CheckBox type is taken from this variable. If the view under this id is a different
      // widget class, the assignment throws a ClassCastException rather than the missing-view
      // error.
      CheckBox enableNotifications = ViewBindings.findChildViewById(rootView, id);
      if (enableNotifications == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.inviteUser;
      TextView inviteUser = ViewBindings.findChildViewById(rootView, id);
      if (inviteUser == null) {
        break missingId;
      }

      id = R.id.leaveChannelLayout;
      LinearLayout leaveChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveChannelLayout == null) {
        break missingId;
      }

      id = R.id.mediaConfActionDescription;
      TextView mediaConfActionDescription = ViewBindings.findChildViewById(rootView, id);
      if (mediaConfActionDescription == null) {
        break missingId;
      }

      id = R.id.mute;
      CheckBox mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.muteLayout;
      LinearLayout muteLayout = ViewBindings.findChildViewById(rootView, id);
      if (muteLayout == null) {
        break missingId;
      }

      id = R.id.offlineUsersCount;
      TextView offlineUsersCount = ViewBindings.findChildViewById(rootView, id);
      if (offlineUsersCount == null) {
        break missingId;
      }

      // offlinesCount is a LinearLayout group, while offlineUsersCount just above is a TextView;
      // the two ids are different and both must be present.
      id = R.id.offlinesCount;
      LinearLayout offlinesCount = ViewBindings.findChildViewById(rootView, id);
      if (offlinesCount == null) {
        break missingId;
      }

      id = R.id.onlineUsersCount;
      TextView onlineUsersCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineUsersCount == null) {
        break missingId;
      }

      id = R.id.onlinesCount;
      LinearLayout onlinesCount = ViewBindings.findChildViewById(rootView, id);
      if (onlinesCount == null) {
        break missingId;
      }

      id = R.id.users;
      RecyclerView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // This runs only when all 13 views were found. The root must be a LinearLayout, or this cast
      // throws a ClassCastException.
      return new FragmentChannelAdditionalBinding((LinearLayout) rootView, confLayout,
          enableNotifications, imageView24, inviteUser, leaveChannelLayout,
          mediaConfActionDescription, mute, muteLayout, offlineUsersCount, offlinesCount,
          onlineUsersCount, onlinesCount, users);
    }
    // The numeric id that failed is resolved to its resource name, which appears in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
