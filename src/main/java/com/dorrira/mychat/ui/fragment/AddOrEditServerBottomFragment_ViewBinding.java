/*
 * Looks up twenty views in an inflated form layout and stores each one in a field of the fragment:
 * nine EditText fields, five TextViews, two ImageViews, two Buttons, a plain View and a
 * LinearLayout. The constructor fills every field or throws if a view is missing. unbind nulls all
 * of them so the fragment stops holding the view tree, and it may run only once per binding.
 */
package com.dorrira.mychat.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrira.mychat.R;

public class AddOrEditServerBottomFragment_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind and null afterwards; unbind uses that null to detect a
   * repeated call.
   */
  private AddOrEditServerBottomFragment target;

  public AddOrEditServerBottomFragment_ViewBinding(AddOrEditServerBottomFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type, so the layout must contain every id below.
    target.serverName = Utils.findRequiredViewAsType(source, R.id.serverName, "field 'serverName'", EditText.class);
    target.serverPassword = Utils.findRequiredViewAsType(source, R.id.serverPassword, "field 'serverPassword'", EditText.class);
    target.domainName = Utils.findRequiredViewAsType(source, R.id.domainName, "field 'domainName'", EditText.class);
    target.firstIP = Utils.findRequiredViewAsType(source, R.id.firstIP, "field 'firstIP'", EditText.class);
    target.firstWEB = Utils.findRequiredViewAsType(source, R.id.firstWEB, "field 'firstWEB'", EditText.class);
    // The field secondIP is paired with the id secondIp, whose case differs; renaming either one
    // must keep this pairing.
    target.secondIP = Utils.findRequiredViewAsType(source, R.id.secondIp, "field 'secondIP'", EditText.class);
    target.firstTCP = Utils.findRequiredViewAsType(source, R.id.firstTCP, "field 'firstTCP'", EditText.class);
    target.secondTCP = Utils.findRequiredViewAsType(source, R.id.secondTCP, "field 'secondTCP'", EditText.class);
    target.secondWEB = Utils.findRequiredViewAsType(source, R.id.secondWEB, "field 'secondWEB'", EditText.class);
    target.secondIpText = Utils.findRequiredViewAsType(source, R.id.secondIpText, "field 'secondIpText'", TextView.class);
    target.addAltAddress = Utils.findRequiredViewAsType(source, R.id.addAltAddress, "field 'addAltAddress'", TextView.class);
    target.http = Utils.findRequiredViewAsType(source, R.id.http, "field 'http'", TextView.class);
    target.https = Utils.findRequiredViewAsType(source, R.id.https, "field 'https'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.firstCheck = Utils.findRequiredViewAsType(source, R.id.firstCheck, "field 'firstCheck'", ImageView.class);
    target.secondCheck = Utils.findRequiredViewAsType(source, R.id.secondCheck, "field 'secondCheck'", ImageView.class);
    target.btnFirstCheck = Utils.findRequiredViewAsType(source, R.id.btnFirstCheck, "field 'btnFirstCheck'", Button.class);
    target.btnSecondCheck = Utils.findRequiredViewAsType(source, R.id.btnSecondCheck, "field 'btnSecondCheck'", Button.class);
    // Bound without a type check, so divider can be any View subclass in the layout.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.secondPortsLayout = Utils.findRequiredViewAsType(source, R.id.secondPortsLayout, "field 'secondPortsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling this.target lets the fields be cleared here,
    // while a later unbind still sees null and throws.
    AddOrEditServerBottomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the references to the views; the fragment must not use them after
    // this.
    target.serverName = null;
    target.serverPassword = null;
    target.domainName = null;
    target.firstIP = null;
    target.firstWEB = null;
    target.secondIP = null;
    target.firstTCP = null;
    target.secondTCP = null;
    target.secondWEB = null;
    target.secondIpText = null;
    target.addAltAddress = null;
    target.http = null;
    target.https = null;
    target.save = null;
    target.firstCheck = null;
    target.secondCheck = null;
    target.btnFirstCheck = null;
    target.btnSecondCheck = null;
    target.divider = null;
    target.secondPortsLayout = null;
  }
}
