/*
 * Binds the views of the fragment_add_edit_server layout so callers can reach them as typed fields
 * instead of looking them up by id. Both inflate overloads end in bind, the only place that builds
 * an instance. bind looks up each of the 27 required children by id, in a fixed order. If any
 * lookup comes back empty, it throws instead of returning a partly filled object. Because of this,
 * every public field of a returned binding refers to a real view, and getRoot returns the
 * ScrollView that holds them all.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class FragmentAddEditServerBinding implements ViewBinding {
  /**
   * The private root is the same object passed to bind, narrowed to ScrollView. Callers reach it
   * only through getRoot, which is the view a fragment should return as its content.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addAltAddress;

  @NonNull
  public final Button btnFirstCheck;

  @NonNull
  public final Button btnSecondCheck;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText domainName;

  @NonNull
  public final ImageView firstCheck;

  @NonNull
  public final EditText firstIP;

  @NonNull
  public final EditText firstTCP;

  @NonNull
  public final EditText firstWEB;

  @NonNull
  public final TextView http;

  @NonNull
  public final TextView https;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView secondCheck;

  @NonNull
  public final EditText secondIp;

  @NonNull
  public final TextView secondIpText;

  @NonNull
  public final LinearLayout secondPortsLayout;

  @NonNull
  public final EditText secondTCP;

  @NonNull
  public final EditText secondWEB;

  @NonNull
  public final EditText serverName;

  @NonNull
  public final EditText serverPassword;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  private FragmentAddEditServerBinding(@NonNull ScrollView rootView, @NonNull TextView addAltAddress,
      @NonNull Button btnFirstCheck, @NonNull Button btnSecondCheck, @NonNull View divider,
      @NonNull EditText domainName, @NonNull ImageView firstCheck, @NonNull EditText firstIP,
      @NonNull EditText firstTCP, @NonNull EditText firstWEB, @NonNull TextView http,
      @NonNull TextView https, @NonNull TextView save, @NonNull ImageView secondCheck,
      @NonNull EditText secondIp, @NonNull TextView secondIpText,
      @NonNull LinearLayout secondPortsLayout, @NonNull EditText secondTCP,
      @NonNull EditText secondWEB, @NonNull EditText serverName, @NonNull EditText serverPassword,
      @NonNull TextView textView59, @NonNull TextView textView60, @NonNull TextView textView61,
      @NonNull TextView textView62, @NonNull TextView textView64, @NonNull TextView textView65,
      @NonNull TextView textView66) {
    this.rootView = rootView;
    this.addAltAddress = addAltAddress;
    this.btnFirstCheck = btnFirstCheck;
    this.btnSecondCheck = btnSecondCheck;
    this.divider = divider;
    this.domainName = domainName;
    this.firstCheck = firstCheck;
    this.firstIP = firstIP;
    this.firstTCP = firstTCP;
    this.firstWEB = firstWEB;
    this.http = http;
    this.https = https;
    this.save = save;
    this.secondCheck = secondCheck;
    this.secondIp = secondIp;
    this.secondIpText = secondIpText;
    this.secondPortsLayout = secondPortsLayout;
    this.secondTCP = secondTCP;
    this.secondWEB = secondWEB;
    this.serverName = serverName;
    this.serverPassword = serverPassword;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
  }

  /**
   * The return type is narrowed from View to ScrollView, so callers can use scroll methods without
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEditServerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_* attributes have nothing to resolve against, and
    // the returned views are not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. The inflater then
    // returns the layout's own root, which is the view bind expects, rather than the parent, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_edit_server, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditServerBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that just failed, which the throw below reports.
    int id;
    // Every lookup that returns null breaks out of this block, skipping the constructor and
    // falling through to the throw. Only the first missing view in this order is ever reported.
    missingId: {
      // For example, if addAltAddress is found but btnFirstCheck is not, id is left as
      // R.id.btnFirstCheck when the break runs. The exception message then names that entry, and
      // none of the later views are checked.
      id = R.id.addAltAddress;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // Its result type is inferred from the variable, so a view of a different class under this
      // id fails with a ClassCastException instead.
      TextView addAltAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAltAddress == null) {
        break missingId;
      }

      id = R.id.btnFirstCheck;
      Button btnFirstCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstCheck == null) {
        break missingId;
      }

      id = R.id.btnSecondCheck;
      Button btnSecondCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondCheck == null) {
        break missingId;
      }

      // divider is typed as a plain View, so any widget class under this id is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.domainName;
      EditText domainName = ViewBindings.findChildViewById(rootView, id);
      if (domainName == null) {
        break missingId;
      }

      id = R.id.firstCheck;
      ImageView firstCheck = ViewBindings.findChildViewById(rootView, id);
      if (firstCheck == null) {
        break missingId;
      }

      id = R.id.firstIP;
      EditText firstIP = ViewBindings.findChildViewById(rootView, id);
      if (firstIP == null) {
        break missingId;
      }

      id = R.id.firstTCP;
      EditText firstTCP = ViewBindings.findChildViewById(rootView, id);
      if (firstTCP == null) {
        break missingId;
      }

      id = R.id.firstWEB;
      EditText firstWEB = ViewBindings.findChildViewById(rootView, id);
      if (firstWEB == null) {
        break missingId;
      }

      id = R.id.http;
      TextView http = ViewBindings.findChildViewById(rootView, id);
      if (http == null) {
        break missingId;
      }

      id = R.id.https;
      TextView https = ViewBindings.findChildViewById(rootView, id);
      if (https == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.secondCheck;
      ImageView secondCheck = ViewBindings.findChildViewById(rootView, id);
      if (secondCheck == null) {
        break missingId;
      }

      id = R.id.secondIp;
      EditText secondIp = ViewBindings.findChildViewById(rootView, id);
      if (secondIp == null) {
        break missingId;
      }

      id = R.id.secondIpText;
      TextView secondIpText = ViewBindings.findChildViewById(rootView, id);
      if (secondIpText == null) {
        break missingId;
      }

      id = R.id.secondPortsLayout;
      LinearLayout secondPortsLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondPortsLayout == null) {
        break missingId;
      }

      id = R.id.secondTCP;
      EditText secondTCP = ViewBindings.findChildViewById(rootView, id);
      if (secondTCP == null) {
        break missingId;
      }

      id = R.id.secondWEB;
      EditText secondWEB = ViewBindings.findChildViewById(rootView, id);
      if (secondWEB == null) {
        break missingId;
      }

      id = R.id.serverName;
      EditText serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.serverPassword;
      EditText serverPassword = ViewBindings.findChildViewById(rootView, id);
      if (serverPassword == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      // This is reached only when all 27 views were found. The cast makes it a precondition that
      // the layout's root is a ScrollView; any other root type throws a ClassCastException here.
      return new FragmentAddEditServerBinding((ScrollView) rootView, addAltAddress, btnFirstCheck,
          btnSecondCheck, divider, domainName, firstCheck, firstIP, firstTCP, firstWEB, http, https,
          save, secondCheck, secondIp, secondIpText, secondPortsLayout, secondTCP, secondWEB,
          serverName, serverPassword, textView59, textView60, textView61, textView62, textView64,
          textView65, textView66);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message shows which view was missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, which matches the non-null promise the
    // fields would otherwise break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
