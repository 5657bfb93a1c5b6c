/*
 * Binds the views of the row_item_text layout to typed fields, among them an EmojiTextView named
 * message. Either inflate overload builds the view tree from the layout resource and passes its
 * root to bind. bind finds each required child by id, stops at the first one absent, and otherwise
 * hands all references to the private constructor. getRoot returns the LinearLayout at the top,
 * and that same object is also exposed as rowRootLayout. A missing id, or a root that is not a
 * LinearLayout, makes bind throw, so a partly filled binding is never returned.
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

import com.dorrira.mychat.R;
import com.dorrira.mychat.ui.custom.roundedCheckBox.SmoothCheckBox;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Apart from rootView, each field is public and final, so callers read the views directly but
 * cannot replace them after bind.
 */
public final class RowItemTextBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    private final LinearLayout rootView;

    /**
     * The avatar
     */
    public final ImageView avatar;

    /**
     * The avatarLayout
     */
    public final FrameLayout avatarLayout;

    /**
     * The content
     */
    public final LinearLayout content;

    /**
     * The contentLayout
     */
    public final LinearLayout contentLayout;

    /**
     * The count
     */
    public final TextView count;

    /**
     * The date
     */
    public final TextView date;

    /**
     * The dateSeparator
     */
    public final FrameLayout dateSeparator;

    /**
     * The imageView19
     */
    public final ImageView imageView19;

    /**
     * The message
     */
    public final EmojiTextView message;

    /**
     * The messageLayout
     */
    public final LinearLayout messageLayout;

    /**
     * The modified
     */
    public final ImageView modified;

    /**
     * The name
     */
    public final TextView name;

    /**
     * The nameLayout
     */
    public final LinearLayout nameLayout;

    /**
     * The newMessages
     */
    public final FrameLayout newMessages;

    /**
     * The rowRootLayout
     */
    public final LinearLayout rowRootLayout;

    /**
     * The selector
     */
    public final SmoothCheckBox selector;

    /**
     * The selectorLayout
     */
    public final FrameLayout selectorLayout;

    /**
     * The state
     */
    public final ImageView state;

    /**
     * The stateSmall
     */
    public final ImageView stateSmall;

    /**
     * The time
     */
    public final TextView time;

    /**
     * Stores the references without checking them; bind passes the root both as rootView and as
     * rowRootLayout.
     */
    private RowItemTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
            @NonNull FrameLayout avatarLayout, @NonNull LinearLayout content,
            @NonNull LinearLayout contentLayout, @NonNull TextView count, @NonNull TextView date,
            @NonNull FrameLayout dateSeparator, @NonNull ImageView imageView19,
            @NonNull EmojiTextView message, @NonNull LinearLayout messageLayout,
            @NonNull ImageView modified, @NonNull TextView name, @NonNull LinearLayout nameLayout,
            @NonNull FrameLayout newMessages, @NonNull LinearLayout rowRootLayout,
            @NonNull SmoothCheckBox selector, @NonNull FrameLayout selectorLayout,
            @NonNull ImageView state, @NonNull ImageView stateSmall, @NonNull TextView time) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarLayout = avatarLayout;
        this.content = content;
        this.contentLayout = contentLayout;
        this.count = count;
        this.date = date;
        this.dateSeparator = dateSeparator;
        this.imageView19 = imageView19;
        this.message = message;
        this.messageLayout = messageLayout;
        this.modified = modified;
        this.name = name;
        this.nameLayout = nameLayout;
        this.newMessages = newMessages;
        this.rowRootLayout = rowRootLayout;
        this.selector = selector;
        this.selectorLayout = selectorLayout;
        this.state = state;
        this.stateSmall = stateSmall;
        this.time = time;
    }

    /**
     * Returns the LinearLayout root that callers add to a container when they inflated without
     * attaching.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root's layout_ attributes produce no layout parameters and nothing is
     * attached.
     */
    @NonNull
    public static RowItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowItemTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false gives the root layout parameters suited to the parent's
        // type while leaving it detached. The addView below attaches on request and needs a
        // non-null parent when it does.
        View root = inflater.inflate(R.layout.row_item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so if a lookup fails the view stays added to parent
        // while the exception propagates.
        return bind(root);
    }

    /**
     * Runs nineteen lookups in field order and returns a binding only if all of them succeed. With
     * avatar through message present but messageLayout absent, id is R.id.messageLayout when the
     * break fires, so the error names messageLayout and no later view is searched.
     */
    @NonNull
    public static RowItemTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is reported by name.
        int id;
        // Breaking out of the labeled block skips the constructor call and lands on the shared
        // throw below, so every lookup shares a single error path.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatarLayout;
            FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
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

            id = R.id.imageView19;
            ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
            if (imageView19 == null) {
                break missingId;
            }

            id = R.id.message;
            EmojiTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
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

            // The root stands in for rowRootLayout because findChildViewById only searches beneath
            // rootView, never rootView itself. This cast comes before the selector lookup, so a
            // root that is not a LinearLayout throws ClassCastException even when later ids are
            // also missing.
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

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Reached only once every lookup has returned a view.
            return new RowItemTextBinding((LinearLayout) rootView, avatar, avatarLayout, content,
                    contentLayout, count, date, dateSeparator, imageView19, message, messageLayout,
                    modified, name, nameLayout, newMessages, rowRootLayout, selector, selectorLayout,
                    state, stateSmall, time);
        }
        // id here is always the last id assigned before a break. getResourceName expands it into
        // the full resource name, and the failure is raised as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
