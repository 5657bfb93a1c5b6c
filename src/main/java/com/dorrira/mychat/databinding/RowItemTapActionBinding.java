/*
 * Binds the views of the row_item_tap_action layout to typed fields, so callers reach each widget
 * through a field instead of repeated lookups. Either inflate overload turns the layout resource
 * into a view tree and hands its root to bind. bind finds every required child by id, stops at the
 * first one that is absent, and otherwise passes them all to the private constructor. The
 * resulting object keeps no state beyond those view references, and getRoot returns the
 * LinearLayout at the top of the tree. A root that is not a LinearLayout, or any missing id, makes
 * bind throw instead of returning a partial binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dorrira.mychat.R;
import com.dorrira.mychat.ui.custom.roundedCheckBox.SmoothCheckBox;

/**
 * Instances come only from bind, since the constructor is private. Each public field is final and
 * holds either a view that bind found or the root itself.
 */
public final class RowItemTapActionBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    private final LinearLayout rootView;

    /**
     * The action
     */
    public final TextView action;

    /**
     * The actionCard
     */
    public final CardView actionCard;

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
     * The icon
     */
    public final ImageView icon;

    /**
     * The imageView19
     */
    public final ImageView imageView19;

    /**
     * The lottieLive
     */
    public final LottieAnimationView lottieLive;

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
     * Stores the references as given, without checks, because bind has already verified each
     * lookup. bind passes the same root object both as rootView and as rowRootLayout, so the two
     * fields refer to one view.
     */
    private RowItemTapActionBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
            @NonNull CardView actionCard, @NonNull ImageView avatar,
            @NonNull FrameLayout avatarLayout, @NonNull LinearLayout content,
            @NonNull LinearLayout contentLayout, @NonNull TextView count, @NonNull TextView date,
            @NonNull FrameLayout dateSeparator, @NonNull ImageView icon,
            @NonNull ImageView imageView19, @NonNull LottieAnimationView lottieLive,
            @NonNull LinearLayout messageLayout, @NonNull ImageView modified,
            @NonNull TextView name, @NonNull LinearLayout nameLayout,
            @NonNull FrameLayout newMessages, @NonNull LinearLayout rowRootLayout,
            @NonNull SmoothCheckBox selector, @NonNull FrameLayout selectorLayout,
            @NonNull ImageView state, @NonNull ImageView stateSmall, @NonNull TextView time) {
        this.rootView = rootView;
        this.action = action;
        this.actionCard = actionCard;
        this.avatar = avatar;
        this.avatarLayout = avatarLayout;
        this.content = content;
        this.contentLayout = contentLayout;
        this.count = count;
        this.date = date;
        this.dateSeparator = dateSeparator;
        this.icon = icon;
        this.imageView19 = imageView19;
        this.lottieLive = lottieLive;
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
     * Returns the top LinearLayout, which is what a caller adds to a container or sets as content
     * when it inflated without attaching.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's own layout_ attributes produce no
     * layout parameters, and the caller must add the root to a container itself.
     */
    @NonNull
    public static RowItemTapActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
     * false, because attaching calls parent.addView directly.
     */
    @NonNull
    public static RowItemTapActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters for the root that
        // suit the parent's type, without adding the root yet. Any requested attaching happens
        // afterwards through addView.
        View root = inflater.inflate(R.layout.row_item_tap_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a lookup fails the view stays added to parent while
        // the exception propagates.
        return bind(root);
    }

    /**
     * Checks the children in declaration order and returns a binding only when all twenty-two
     * lookups succeed. For example, with action and actionCard present but avatar absent, id holds
     * R.id.avatar at the break, so the exception names avatar and no later view is searched.
     */
    @NonNull
    public static RowItemTapActionBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is reported by name.
        int id;
        // The labeled block lets each failed lookup jump straight past the return to the shared
        // throw, so the error path is written once for all lookups.
        missingId: {
            id = R.id.action;
            TextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.actionCard;
            CardView actionCard = ViewBindings.findChildViewById(rootView, id);
            if (actionCard == null) {
                break missingId;
            }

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

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.imageView19;
            ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
            if (imageView19 == null) {
                break missingId;
            }

            id = R.id.lottieLive;
            LottieAnimationView lottieLive = ViewBindings.findChildViewById(rootView, id);
            if (lottieLive == null) {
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

            // rowRootLayout is the root view itself, cast rather than looked up, because
            // findChildViewById searches only beneath rootView and never matches rootView itself.
            // This cast runs before the remaining lookups, so a root that is not a LinearLayout
            // fails with ClassCastException even if selector or a later view is also missing.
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

            // Reached only after every lookup returned a view; the same root cast is repeated for
            // the rootView argument.
            return new RowItemTapActionBinding((LinearLayout) rootView, action, actionCard, avatar,
                    avatarLayout, content, contentLayout, count, date, dateSeparator, icon,
                    imageView19, lottieLive, messageLayout, modified, name, nameLayout, newMessages,
                    rowRootLayout, selector, selectorLayout, state, stateSmall, time);
        }
        // This line is reached only through a break, so id always holds the one whose lookup
        // returned null. getResourceName expands it into the full resource name for the message,
        // and the failure is raised as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
