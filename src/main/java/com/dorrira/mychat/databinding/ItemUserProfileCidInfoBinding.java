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

/**
 * Binding for R.layout.item_user_profile_cid_info: a LinearLayout root with one TableLayout,
 * eleven TableRows, eleven TextViews and the sync ImageView, twenty-four required views in all.
 * Field names follow the view IDs exactly, so tableHwid and hardwareId keep their differing
 * spellings.
 */
public final class ItemUserProfileCidInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout adminInfo;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView cid;

  @NonNull
  public final TextView client;

  @NonNull
  public final TextView hardwareId;

  @NonNull
  public final TextView ip;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView netName;

  @NonNull
  public final TextView program;

  @NonNull
  public final TextView refLink;

  @NonNull
  public final ImageView sync;

  @NonNull
  public final TableRow tableCaption;

  @NonNull
  public final TableRow tableCid;

  @NonNull
  public final TableRow tableClient;

  @NonNull
  public final TableRow tableHwid;

  @NonNull
  public final TableRow tableIp;

  @NonNull
  public final TableRow tableLocation;

  @NonNull
  public final TableRow tableMac;

  @NonNull
  public final TableRow tableName;

  @NonNull
  public final TableRow tableProgram;

  @NonNull
  public final TableRow tableRefLink;

  @NonNull
  public final TableRow tableUserAgent;

  @NonNull
  public final TextView userAgent;

  /**
   * The arguments are positional and mostly TextView or TableRow, so swapping two of the same type
   * still compiles. The order must match the assignments below and the call in bind().
   */
  private ItemUserProfileCidInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout adminInfo, @NonNull TextView caption, @NonNull TextView cid,
      @NonNull TextView client, @NonNull TextView hardwareId, @NonNull TextView ip,
      @NonNull TextView location, @NonNull TextView mac, @NonNull TextView netName,
      @NonNull TextView program, @NonNull TextView refLink, @NonNull ImageView sync,
      @NonNull TableRow tableCaption, @NonNull TableRow tableCid, @NonNull TableRow tableClient,
      @NonNull TableRow tableHwid, @NonNull TableRow tableIp, @NonNull TableRow tableLocation,
      @NonNull TableRow tableMac, @NonNull TableRow tableName, @NonNull TableRow tableProgram,
      @NonNull TableRow tableRefLink, @NonNull TableRow tableUserAgent,
      @NonNull TextView userAgent) {
    this.rootView = rootView;
    this.adminInfo = adminInfo;
    this.caption = caption;
    this.cid = cid;
    this.client = client;
    this.hardwareId = hardwareId;
    this.ip = ip;
    this.location = location;
    this.mac = mac;
    this.netName = netName;
    this.program = program;
    this.refLink = refLink;
    this.sync = sync;
    this.tableCaption = tableCaption;
    this.tableCid = tableCid;
    this.tableClient = tableClient;
    this.tableHwid = tableHwid;
    this.tableIp = tableIp;
    this.tableLocation = tableLocation;
    this.tableMac = tableMac;
    this.tableName = tableName;
    this.tableProgram = tableProgram;
    this.tableRefLink = tableRefLink;
    this.tableUserAgent = tableUserAgent;
    this.userAgent = userAgent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileCidInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no LayoutParams; pass the parent when the
    // item is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileCidInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams here. Attaching happens below, so the returned root
    // is always the inflated item.
    View root = inflater.inflate(R.layout.item_user_profile_cid_info, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If any of the twenty-four IDs is missing, this throws NullPointerException. Lookups follow
   * alphabetical field order, so a missing adminInfo is reported before anything else and
   * userAgent last.
   */
  @NonNull
  public static ItemUserProfileCidInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adminInfo;
      TableLayout adminInfo = ViewBindings.findChildViewById(rootView, id);
      if (adminInfo == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.cid;
      TextView cid = ViewBindings.findChildViewById(rootView, id);
      if (cid == null) {
        break missingId;
      }

      id = R.id.client;
      TextView client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }

      id = R.id.hardwareId;
      TextView hardwareId = ViewBindings.findChildViewById(rootView, id);
      if (hardwareId == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mac;
      TextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.netName;
      TextView netName = ViewBindings.findChildViewById(rootView, id);
      if (netName == null) {
        break missingId;
      }

      id = R.id.program;
      TextView program = ViewBindings.findChildViewById(rootView, id);
      if (program == null) {
        break missingId;
      }

      id = R.id.refLink;
      TextView refLink = ViewBindings.findChildViewById(rootView, id);
      if (refLink == null) {
        break missingId;
      }

      id = R.id.sync;
      ImageView sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.tableCaption;
      TableRow tableCaption = ViewBindings.findChildViewById(rootView, id);
      if (tableCaption == null) {
        break missingId;
      }

      id = R.id.tableCid;
      TableRow tableCid = ViewBindings.findChildViewById(rootView, id);
      if (tableCid == null) {
        break missingId;
      }

      id = R.id.tableClient;
      TableRow tableClient = ViewBindings.findChildViewById(rootView, id);
      if (tableClient == null) {
        break missingId;
      }

      id = R.id.tableHwid;
      TableRow tableHwid = ViewBindings.findChildViewById(rootView, id);
      if (tableHwid == null) {
        break missingId;
      }

      id = R.id.tableIp;
      TableRow tableIp = ViewBindings.findChildViewById(rootView, id);
      if (tableIp == null) {
        break missingId;
      }

      id = R.id.tableLocation;
      TableRow tableLocation = ViewBindings.findChildViewById(rootView, id);
      if (tableLocation == null) {
        break missingId;
      }

      id = R.id.tableMac;
      TableRow tableMac = ViewBindings.findChildViewById(rootView, id);
      if (tableMac == null) {
        break missingId;
      }

      id = R.id.tableName;
      TableRow tableName = ViewBindings.findChildViewById(rootView, id);
      if (tableName == null) {
        break missingId;
      }

      id = R.id.tableProgram;
      TableRow tableProgram = ViewBindings.findChildViewById(rootView, id);
      if (tableProgram == null) {
        break missingId;
      }

      id = R.id.tableRefLink;
      TableRow tableRefLink = ViewBindings.findChildViewById(rootView, id);
      if (tableRefLink == null) {
        break missingId;
      }

      id = R.id.tableUserAgent;
      TableRow tableUserAgent = ViewBindings.findChildViewById(rootView, id);
      if (tableUserAgent == null) {
        break missingId;
      }

      id = R.id.userAgent;
      TextView userAgent = ViewBindings.findChildViewById(rootView, id);
      if (userAgent == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout. Another root type throws ClassCastException here,
      // only after every child lookup has passed.
      return new ItemUserProfileCidInfoBinding((LinearLayout) rootView, adminInfo, caption, cid,
          client, hardwareId, ip, location, mac, netName, program, refLink, sync, tableCaption,
          tableCid, tableClient, tableHwid, tableIp, tableLocation, tableMac, tableName,
          tableProgram, tableRefLink, tableUserAgent, userAgent);
    }
    // The message carries the full resource name, e.g. "com.dorrira.mychat:id/tableHwid" when that row
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
