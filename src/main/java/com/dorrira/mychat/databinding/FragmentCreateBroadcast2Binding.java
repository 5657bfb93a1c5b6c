/*
 * Builds the binding for the fragment_create_broadcast_2 layout. Its FrameLayout root holds a text
 * field, date and time texts with picker buttons, a check box, three radio buttons, attach and
 * next controls, a count text and an included toast layout. inflate creates the tree and hands its
 * root to bind, which resolves nineteen IDs in a fixed order and stops at the first missing one to
 * throw with its resource name. The toast view is wrapped in ConnectionToastBinding and stored as
 * that nested binding; all other fields hold views directly and are final once the private
 * constructor runs.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

public final class FragmentCreateBroadcast2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout attach;

  @NonNull
  public final TextView attachText;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final ImageButton selectDate;

  @NonNull
  public final ImageButton selectTime;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView time;

  /**
   * Unlike the other fields, this is a nested binding for the included layout with ID toast, not a
   * View.
   */
  @NonNull
  public final ConnectionToastBinding toast;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so the
   * NonNull annotations on all parameters hold.
   */
  private FragmentCreateBroadcast2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout attach, @NonNull TextView attachText, @NonNull LinearLayout bottom,
      @NonNull CheckBox check, @NonNull TextView count, @NonNull TextView date,
      @NonNull ImageView imageView29, @NonNull LinearLayout next, @NonNull ImageView nextImage,
      @NonNull TextView nextText, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull ImageButton selectDate,
      @NonNull ImageButton selectTime, @NonNull EditText text, @NonNull TextView textView42,
      @NonNull TextView time, @NonNull ConnectionToastBinding toast) {
    this.rootView = rootView;
    this.attach = attach;
    this.attachText = attachText;
    this.bottom = bottom;
    this.check = check;
    this.count = count;
    this.date = date;
    this.imageView29 = imageView29;
    this.next = next;
    this.nextImage = nextImage;
    this.nextText = nextText;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.selectDate = selectDate;
    this.selectTime = selectTime;
    this.text = text;
    this.textView42 = textView42;
    this.time = time;
    this.toast = toast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBroadcast2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller still has to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBroadcast2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root; with true it would return parent, not the
    // FrameLayout that bind casts.
    View root = inflater.inflate(R.layout.fragment_create_broadcast_2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBroadcast2Binding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block, skipping the return so the code below
    // throws for the ID that failed.
    missingId: {
      // id is reassigned before every lookup, so after a break it names exactly the view that was
      // absent.
      id = R.id.attach;
      LinearLayout attach = ViewBindings.findChildViewById(rootView, id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.attachText;
      TextView attachText = ViewBindings.findChildViewById(rootView, id);
      if (attachText == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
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

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.nextText;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.radio0;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.selectDate;
      ImageButton selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.selectTime;
      ImageButton selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        // Example: if text is absent, the break here leaves id as R.id.text, and textView42, time
        // and toast are never looked up.
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toast;
      // The toast ID is read as a plain View because it is only passed on to
      // ConnectionToastBinding.bind below.
      View toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }
      // Toast is the last ID checked, so any exception from this nested bind can only follow
      // successful lookups of all the views above.
      ConnectionToastBinding binding_toast = ConnectionToastBinding.bind(toast);

      // All eighteen views and the toast binding are present here. The root must be a FrameLayout,
      // otherwise this cast throws ClassCastException.
      return new FragmentCreateBroadcast2Binding((FrameLayout) rootView, attach, attachText, bottom,
          check, count, date, imageView29, next, nextImage, nextText, radio0, radio1, radio2,
          selectDate, selectTime, text, textView42, time, binding_toast);
    }
    // getResourceName returns a package:type/entry string, so in the example above the message
    // ends with id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
