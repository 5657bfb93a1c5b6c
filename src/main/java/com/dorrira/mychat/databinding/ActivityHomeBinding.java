/*
 * View binding for the activity_home layout. It holds typed references to the root FrameLayout and
 * ten child views: the login fields, the login and list pages, and the chat list. inflate inflates
 * the layout, adds it to a parent if asked, and passes it to bind. bind looks up each view by id
 * in turn and builds the binding only when all of them are found. The first id that is missing
 * ends the search and is reported in a NullPointerException naming that resource.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView chats;

  @NonNull
  public final LinearLayout listPage;

  @NonNull
  public final EditText login;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final ScrollView loginPage;

  @NonNull
  public final Button ownProfile;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText serverAddress;

  @NonNull
  public final EditText serverPort;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found
   * non-null.
   */
  private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView chats, @NonNull LinearLayout listPage, @NonNull EditText login, @NonNull Button loginButton, @NonNull TextView loginError, @NonNull ScrollView loginPage, @NonNull Button ownProfile, @NonNull EditText password, @NonNull EditText serverAddress, @NonNull EditText serverPort) {
    this.rootView = rootView;
    this.chats = chats;
    this.listPage = listPage;
    this.login = login;
    this.loginButton = loginButton;
    this.loginError = loginError;
    this.loginPage = loginPage;
    this.ownProfile = ownProfile;
    this.password = password;
    this.serverAddress = serverAddress;
    this.serverPort = serverPort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added by this code, so the returned root is
    // the inflated view and not the parent; passing attachToParent true requires a non-null
    // parent, since parent.addView is called on it.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so after a break it still names the missing view.
    int id;
    // Each break jumps out of this labeled block past the return and into the error path; the
    // block can only finish normally through its return.
    missingId: {
      id = R.id.chats;
      RecyclerView chats = ViewBindings.findChildViewById(rootView, id);
      if (chats == null) {
        break missingId;
      }

      id = R.id.listPage;
      LinearLayout listPage = ViewBindings.findChildViewById(rootView, id);
      if (listPage == null) {
        break missingId;
      }

      id = R.id.login;
      EditText login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginError;
      TextView loginError = ViewBindings.findChildViewById(rootView, id);
      if (loginError == null) {
        break missingId;
      }

      id = R.id.loginPage;
      ScrollView loginPage = ViewBindings.findChildViewById(rootView, id);
      if (loginPage == null) {
        break missingId;
      }

      id = R.id.ownProfile;
      Button ownProfile = ViewBindings.findChildViewById(rootView, id);
      if (ownProfile == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.serverAddress;
      EditText serverAddress = ViewBindings.findChildViewById(rootView, id);
      if (serverAddress == null) {
        break missingId;
      }

      id = R.id.serverPort;
      EditText serverPort = ViewBindings.findChildViewById(rootView, id);
      if (serverPort == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new ActivityHomeBinding((FrameLayout) rootView, chats, listPage, login, loginButton, loginError, loginPage, ownProfile, password, serverAddress, serverPort);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
