/*
 * Backs a RecyclerView that shows one private chat as rows, one per PrivateMessage in an in-memory
 * list. getItemViewType maps each message type to a layout resource id, and onCreateViewHolder
 * reads that id back as the view type to pick a holder subclass; messages from blocked senders are
 * all routed to the tap-action row. Every holder first runs BaseHolder.bindItem for the shared
 * parts (avatar, name, time, delivery ticks, date separator, new-messages divider, highlight
 * animation, attached tech messages) and then fills its own body, mostly by parsing the message
 * text as JSON. Adapter-level state such as the read and delivery watermarks, own avatar,
 * selection mode and the selected map is read on every bind, so the setters that change it rebind
 * all rows. User actions are forwarded through the Callback interface, and ReplyHolder reuses the
 * other holders by binding them with position -2 to draw a quoted original inside its own row.
 */
package com.dorrira.mychat.adapters;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.util.Linkify;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrira.mychat.R;
import com.dorrira.mychat.app.App;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.common.utils.DateTimeUtils;
import com.dorrira.mychat.common.utils.FileUtils;
import com.dorrira.mychat.common.utils.ImageUtils;
import com.dorrira.mychat.common.utils.PreferenceUtils;
import com.dorrira.mychat.common.utils.TextUtils;
import com.dorrira.mychat.common.utils.Utilities;
import com.dorrira.mychat.core.Users;
import com.dorrira.mychat.core.networking.OkDownloadManager;
import com.dorrira.mychat.databinding.RowItemActionBinding;
import com.dorrira.mychat.databinding.RowItemBarcodeBinding;
import com.dorrira.mychat.databinding.RowItemBroadcastNotifyBinding;
import com.dorrira.mychat.databinding.RowItemCallBinding;
import com.dorrira.mychat.databinding.RowItemContactBinding;
import com.dorrira.mychat.databinding.RowItemExcelBinding;
import com.dorrira.mychat.databinding.RowItemFileBinding;
import com.dorrira.mychat.databinding.RowItemImageBinding;
import com.dorrira.mychat.databinding.RowItemKanbanBinding;
import com.dorrira.mychat.databinding.RowItemLocationBinding;
import com.dorrira.mychat.databinding.RowItemRedirectBinding;
import com.dorrira.mychat.databinding.RowItemReplyBinding;
import com.dorrira.mychat.databinding.RowItemSourceCodeBinding;
import com.dorrira.mychat.databinding.RowItemTapActionBinding;
import com.dorrira.mychat.databinding.RowItemTextBinding;
import com.dorrira.mychat.models.ImageDescription;
import com.dorrira.mychat.models.Kanban;
import com.dorrira.mychat.models.PrivateMessage;
import com.dorrira.mychat.models.TechMessage;
import com.dorrira.mychat.models.User;
import com.dorrira.mychat.ui.activity.UserProfileActivity;
import com.squareup.picasso.Picasso;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.property.Photo;
import ezvcard.property.Telephone;

import io.github.kbiakov.codeview.CodeView;
import io.github.kbiakov.codeview.adapters.Options;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holders are inner, non-static classes, so they read adapter fields such as data, selectionMode,
 * selected, techMessages and the watermarks directly at bind time rather than receiving them as
 * arguments.
 */
public class PrivateConversationAdapter extends RecyclerView.Adapter<PrivateConversationAdapter.BaseHolder> {

    /**
     * The adapter's own selection logic uses the selected map and selectionMode instead; this
     * tracker is only stored here and handed back to callers.
     */
    private SelectionTracker selectionTracker;

    public SelectionTracker getSelectionTracker() {
        return selectionTracker;
    }

    public void setSelectionTracker(SelectionTracker selectionTracker) {
        this.selectionTracker = selectionTracker;
    }

    private Callback callback;
    /**
     * Rows in display order, and a RecyclerView position is a direct index into this list: history
     * is prepended at index 0 and new or reconnect messages are appended at the end.
     */
    private ArrayList<PrivateMessage> data = new ArrayList<>();
    /**
     * Returns the live list, not a copy, so a caller that changes it must also notify the adapter
     * or the rows will not match the data.
     */
    public ArrayList<PrivateMessage> getData(){
        return data;
    }
    /**
     * Messages picked in selection mode, keyed by message idx so a pick survives position shifts;
     * the map is emptied whenever selection mode is switched off.
     */
    private HashMap<Integer, PrivateMessage> selected = new HashMap<>();

    /**
     * Rebinds every row so the one at this position runs the fade to a dark background once;
     * bindItem clears the field on the first animation frame.
     */
    public void highlightPosition(int position) {
        this.highlightedPosition = position;
        notifyDataSetChanged();
    }
    /**
     * Same mechanism as highlightPosition but fading back to transparent, with the field cleared
     * on the first animation frame.
     */
    public void dehighlightPosition(int position) {
        this.dehighlightedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Own identity, read once when the adapter is created; bindItem compares a message's uinFrom
     * with selfUIN to decide whether the row is an outgoing message.
     */
    private Integer selfUIN = MCOptions.getUIN();
    private Integer selfSex = MCOptions.getSex();
    /**
     * Peer watermarks for own messages: an idx at or below lastGot counts as delivered and at or
     * below lastRead as read. Both start at 0, so until a state arrives every own message shows
     * the waiting tick.
     */
    private Integer lastGot = 0;
    private Integer lastRead = 0;
    /**
     * Own read position in this chat; the incoming message whose idx equals selfLastRead + 1
     * receives the new-messages divider.
     */
    private Integer selfLastGot = 0;
    private Integer selfLastRead = 0;
    private String selfName = MCOptions.getNick();
    /**
     * Read from preferences only when the adapter is constructed, so changing the setting later
     * affects a newly created adapter, not this one.
     */
    private boolean showImages = PreferenceUtils.getBooleanSetting("download_images_private", true);
    private boolean showNewMessageHeader = true;
    private boolean selectionMode = false;
    /**
     * Circular avatar drawables supplied by setPhoto; selfPhoto is null until then and bindItem
     * simply skips it.
     */
    private Drawable selfPhoto = null;
    private Drawable otherPhoto = null;
    /**
     * -1 means no pending animation; real positions are never negative and -2 is reserved for
     * reply previews, so neither value can match a real row.
     */
    private int highlightedPosition = -1;
    private int dehighlightedPosition = -1;

    /**
     * Extra views keyed by message idx; bindItem appends one view per TechMessage beneath the
     * matching row.
     */
    private HashMap<Integer, ArrayList<TechMessage>> techMessages = new HashMap<>();

    /**
     * Replaces the map reference without notifying, so rows show the new entries only when they
     * are next bound.
     */
    public void setTechMessages(HashMap<Integer, ArrayList<TechMessage>> techMessages) {
        this.techMessages = techMessages;
    }

    public PrivateConversationAdapter(Callback callback) {
        this.callback = callback;
    }

    /**
     * The view type is a layout resource id produced by getItemViewType, so every case here must
     * match a layout returned there; row_item_text and any id not listed fall to the TextHolder
     * default.
     */
    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case R.layout.row_item_call:
                holder = new MediaCallHolder(RowItemCallBinding.inflate(inflater, parent, false));
                break;
            case R.layout.row_item_redirect:
                holder = new RedirectHolder(RowItemRedirectBinding.inflate(inflater, parent, false));
                break;
            case R.layout.row_item_contact:
                holder = new ContactHolder(RowItemContactBinding.inflate(inflater, parent, false));
                break;
            case R.layout.row_item_kanban:
                holder = new KanbanHolder(RowItemKanbanBinding.inflate(inflater, parent, false));
                break;
            case R.layout.row_item_file:
                holder = new FileHolder(RowItemFileBinding.inflate(inflater, parent, false));
                break;
            case R.layout.row_item_image:
                holder = new ImageHolder(RowItemImageBinding.inflate(inflater, parent, false));
                break;
            case R.layout.row_item_reply:
                holder = new ReplyHolder(RowItemReplyBinding.inflate(inflater, parent, false));
                break;
            case R.layout.row_item_location:
                holder = new LocationHolder(RowItemLocationBinding.inflate(inflater, parent, false));
                break;
            case R.layout.row_item_excel:
                holder = new ExcelHolder(RowItemExcelBinding.inflate(inflater, parent, false));
                break;
            case R.layout.row_item_action:
                holder = new ActionHolder(RowItemActionBinding.inflate(inflater, parent, false));
                break;
            case R.layout.row_item_barcode:
                holder = new BarcodeHolder(RowItemBarcodeBinding.inflate(inflater, parent, false));
                break;
            case R.layout.row_item_tap_action:
                holder = new TapToActionHolder(RowItemTapActionBinding.inflate(inflater, parent, false));
                break;
            case R.layout.row_item_broadcast_notify:
                holder = new BroadcastNotifyHolder(RowItemBroadcastNotifyBinding.inflate(inflater, parent, false));
                break;
            default:
                holder = new TextHolder(RowItemTextBinding.inflate(inflater, parent, false));
                break;
        }
        return holder;
    }

    /**
     * A real list position always has a message in data; the empty reply text and type 0 only
     * matter when bindItem is called with position -2.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        holder.bindItem(position, "", 0);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Uses the message idx, the same key that getPositionByIdx, imageNotExists and the selected
     * map rely on.
     */
    @Override
    public long getItemId(int position) {
        return data.get(position).getIdx();
    }

    /**
     * Maps message type to a layout id; several types share a layout, for example IMAGE and
     * IMAGE_NEW both get row_item_image, and SOURCE_CODE is drawn as a tap-to-open card instead of
     * inline text. Unmatched types keep the text layout.
     */
    @Override
    public int getItemViewType(int position) {

        PrivateMessage current = data.get(position);

        int layout = R.layout.row_item_text;

        switch (current.getMsgType()) {
            case Constants.MsgType.IMAGE:
            case Constants.MsgType.IMAGE_NEW:
                layout = R.layout.row_item_image;
                break;
            case Constants.MsgType.MYCHAT_GUEST_SENT:
            case Constants.MsgType.SOURCE_CODE:
                layout = R.layout.row_item_tap_action;
                break;
            case Constants.MsgType.ACTION:
                layout = R.layout.row_item_action;
                break;
            case Constants.MsgType.FILE:
            case Constants.MsgType.FILE_NEW:
                layout = R.layout.row_item_file;
                break;
            case Constants.MsgType.MEDIA_CALL:
                layout = R.layout.row_item_call;
                break;
            case Constants.MsgType.BROADCAST_NOTIFY:
                layout = R.layout.row_item_broadcast_notify;
                break;
            case Constants.MsgType.KANBAN_NOTIFY:
                layout = R.layout.row_item_kanban;
                break;
            case Constants.MsgType.LOCATION:
                layout = R.layout.row_item_location;
                break;
            case Constants.MsgType.REDIRECT:
                layout = R.layout.row_item_redirect;
                break;
            case Constants.MsgType.EXCEL:
            case Constants.MsgType.EXCEL_NEW:
                layout = R.layout.row_item_excel;
                break;
            case Constants.MsgType.BARCODE:
                layout = R.layout.row_item_barcode;
                break;
            case Constants.MsgType.CONTACT:
                layout = R.layout.row_item_contact;
                break;
            case Constants.MsgType.REPLY:
                layout = R.layout.row_item_reply;
                break;
        }
        // Checked after the type switch so it overrides it: any message from a blocked sender
        // becomes the tap-action row, which then shows the blocked-content text.
        if (MCOptions.getBlockedUsers().contains(current.getUinFrom())) {
            return R.layout.row_item_tap_action;
        }
        return layout;
    }

    /**
     * Appends and rebinds every row, because each row's header and date separator depend on the
     * row before it.
     */
    public void addData(ArrayList<PrivateMessage> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list; clear runs first and the single full notify inside addData covers
     * both steps.
     */
    public void addDataWithClear(ArrayList<PrivateMessage> data) {
        this.data.clear();
        addData(data);
    }

    public void addMessage(PrivateMessage message) {
        data.add(message);
        notifyItemRangeChanged(data.size() - 1, 1);
        // The new message sits at the last index, so notifyItemInserted(size - 1) lets the list
        // animate it in without rebinding the rest.
        notifyItemInserted(data.size() - 1);
    }

    /**
     * Puts older messages in front, shifting every existing row down by messages.size(); for
     * example 20 rows plus 50 history messages move the old first row to position 50.
     */
    public void addHistoryMessages(ArrayList<PrivateMessage> messages) {
        this.data.addAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
    }

    /**
     * Wraps the bitmap in a circular drawable using the app context's resources; self picks
     * whether it becomes the own or the peer avatar, then every row rebinds.
     */
    public void setPhoto(Bitmap photo, boolean self){
        RoundedBitmapDrawable photod = RoundedBitmapDrawableFactory.create(App.context().getResources(), photo);
        photod.setCircular(true);
        if (self){
            selfPhoto = photod;
        }else {
            otherPhoto = photod;
        }
        notifyDataSetChanged();
    }

    /**
     * Moves only the delivery watermark and rebinds all rows to redraw the ticks.
     */
    public void setLastGot(Integer lastGot) {
        this.lastGot = lastGot;
        notifyDataSetChanged();
    }

    /**
     * Sets both watermarks to the same value, since a read message also counts as delivered.
     */
    public void setLastRead(Integer lastRead) {
        this.lastRead = lastRead;
        this.lastGot = lastRead;
        notifyDataSetChanged();
    }

    /**
     * Takes the larger of the two as lastGot so delivery never trails reading; for example
     * lastRead 10 and lastGot 7 give lastGot 10, and own messages up to idx 10 show the read tick.
     */
    public void setUserStates(Integer lastRead, Integer lastGot) {
        this.lastRead = lastRead;
        this.lastGot = Math.max(lastGot, lastRead);
        notifyDataSetChanged();
    }

    /**
     * Stores own read and delivery positions; selfLastRead decides where the new-messages divider
     * goes.
     */
    public void setSelfStates(Integer lastRead, Integer lastGot) {
        this.selfLastRead = lastRead;
        this.selfLastGot = lastGot;
        notifyDataSetChanged();
    }

    /**
     * Full rebind; TextHolder calls it after each selection toggle so every row's click handling
     * follows the current selectionMode.
     */
    public void notifyList() {
        notifyDataSetChanged();
    }

    /**
     * Views that every row layout shares, found by id so each subclass can pass its own binding
     * root. message is replaced on every bind and read later by the click lambdas, so they always
     * act on the message last bound to this holder.
     */
    public class BaseHolder extends RecyclerView.ViewHolder implements Binder {

        FrameLayout dateSeparator;
        FrameLayout newMessages;
        LinearLayout content;
        LinearLayout nameLayout;
        LinearLayout messageLayout;
        FrameLayout avatarLayout;
        LinearLayout contentLayout;
        LinearLayout rootLayout;
        ImageView avatar;
        ImageView state;
        ImageView stateSmall;
        ImageView modified;
        TextView date;
        TextView count;
        TextView name;
        TextView time;

        /**
         * True when this holder draws a quoted original inside a reply row; it is passed on to
         * itemLongClicked.
         */
        boolean isReply;

        PrivateMessage message;

        BaseHolder(@NonNull View itemView) {
            super(itemView);
            dateSeparator = itemView.findViewById(R.id.dateSeparator);
            newMessages = itemView.findViewById(R.id.newMessages);
            content = itemView.findViewById(R.id.content);
            nameLayout = itemView.findViewById(R.id.nameLayout);
            messageLayout = itemView.findViewById(R.id.messageLayout);
            avatarLayout = itemView.findViewById(R.id.avatarLayout);
            contentLayout = itemView.findViewById(R.id.contentLayout);
            rootLayout = itemView.findViewById(R.id.rowRootLayout);
            avatar = itemView.findViewById(R.id.avatar);
            state = itemView.findViewById(R.id.state);
            stateSmall = itemView.findViewById(R.id.stateSmall);
            modified = itemView.findViewById(R.id.modified);
            date = itemView.findViewById(R.id.date);
            count = itemView.findViewById(R.id.count);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
        }

        /**
         * Position -2 marks a reply preview and takes the message from the reply arguments; any
         * other value must be a valid index into data.
         */
        public void bindItem(int position, String reply, int replyType) {
            if (position == -2) {
                // A placeholder message built around the quoted text and type, with zero ids and
                // empty strings, so the shared code below can run without a real list entry.
                message = new PrivateMessage(0, "", "0", 0, 0, 0, 0, reply, 0, replyType, 0, 0, 0, "");
                isReply = true;
            } else {
                message = data.get(position);
                isReply = false;
            }
            // Fades the content background from transparent to black_30 over 250 ms.
            if (position == highlightedPosition) {
                int colorFrom = itemView.getResources().getColor(R.color.transparent);
                int colorTo = itemView.getResources().getColor(R.color.black_30);
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                colorAnimation.setDuration(250);
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        content.setBackgroundColor((int) animator.getAnimatedValue());
                        // Cleared on the first frame, so a later rebind of this position falls to
                        // the plain transparent branch instead of replaying the fade.
                        highlightedPosition = -1;
                    }
                });
                colorAnimation.start();
            } else if (position == dehighlightedPosition) {
                int colorFrom = itemView.getResources().getColor(R.color.black_30);
                int colorTo = itemView.getResources().getColor(R.color.transparent);
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                colorAnimation.setDuration(250);
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        content.setBackgroundColor((int) animator.getAnimatedValue());
                        dehighlightedPosition = -1;
                    }
                });
                colorAnimation.start();
            } else {
                // Recycled holders can still carry a highlighted background from another position,
                // so every other row is reset to transparent.
                content.setBackgroundColor(itemView.getResources().getColor(R.color.transparent));
            }
            date.setTextColor(Color.DKGRAY); //default

            if (message.getMod() == Constants.MsgModifier.MODIFIED) {
                modified.setVisibility(View.VISIBLE);
            } else {
                modified.setVisibility(View.GONE);
            }

            // Outgoing message: show the delivery tick and the own name colour; incoming rows take
            // the other branch.
            if (message.getUinFrom().equals(selfUIN)) {

                if (selfPhoto != null){
                    avatar.setImageDrawable(selfPhoto);
                }

                stateSmall.setVisibility(View.VISIBLE);

                // Ticks come from comparing idx with the peer watermarks; with lastRead 5 and
                // lastGot 8, idx 4 is read, idx 7 is delivered and idx 9 is waiting. An idx at or
                // below lastRead but above lastGot also shows waiting.
                boolean isRead = message.getIdx() <= lastRead;
                boolean isGot = message.getIdx() <= lastGot;

                if (isRead && isGot) {
                    stateSmall.setImageResource(R.drawable.ic_read_msg);
                } else if (!isRead && isGot) {
                    stateSmall.setImageResource(R.drawable.ic_msg_got);
                } else {
                    stateSmall.setImageResource(R.drawable.ic_wait_msg);
                }

                // A message with uinTo 0 always shows the read tick, whatever the watermarks say.
                if (message.getUinTo().equals(0)) {
                    stateSmall.setImageResource(R.drawable.ic_read_msg);
                }

                name.setTextColor(itemView.getResources().getColor(R.color.red_400));
            } else {

                // Incoming rows hide the tick: GONE when the modified marker is visible, otherwise
                // INVISIBLE, which keeps the tick's space in the layout.
                if (modified.getVisibility() == View.VISIBLE) {
                    stateSmall.setVisibility(View.GONE);
                } else {
                    stateSmall.setVisibility(View.INVISIBLE);
                }

                avatar.setBackground(null); //Not mine messages no background
                name.setTextColor(itemView.getResources().getColor(R.color.colorPrimaryDark));
            }

            // Tapping the avatar opens the sender's profile with their UIN; message is read at tap
            // time, so a recycled holder opens the profile of whatever it shows now.
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserProfileActivity.class).putExtra("uin", message.getUinFrom()));
                }
            });

            Users.getInstance().setUserPhoto(message.getUinFrom(), avatar);

            name.setText(Users.getInstance().getName(message.getUinFrom()));
            time.setText(DateTimeUtils.getMessageTime(message.getDt()));
            date.setText(DateTimeUtils.getChatTimeStampWithUTC(message.getDt(), true));

            // The first row always gets avatar, name and date. A later row hides its header only
            // when the previous message has the same sender and falls in the same minute, so a
            // burst of messages shows a single header.
            if (position == 0) {
                showMessageHeader(this);
                showMessageDateIndicator(this, message.getDt());
            } else {
                // Only real positions compare with the previous row; a reply preview at -2 skips
                // grouping.
                if (position > 0) {
                    PrivateMessage previous = data.get(position - 1);
                    if (previous.getUinFrom().equals(message.getUinFrom())) {
                        if (DateTimeUtils.isDatesInSameMinute(previous.getDt(), message.getDt())) {
                            hideMessageHeader(this);
                        } else {
                            showMessageHeader(this);
                        }
                    } else {
                        showMessageHeader(this);
                    }
                }
            }

            // The date separator appears on the first row and whenever the calendar day differs
            // from the previous row's; for example 23:58 followed by 00:02 on the next day gets a
            // separator despite being four minutes apart.
            if ((position != 0) && isMessageInSameDate(message, data.get(Math.max(0, position - 1)))) {
                hideMessageDateIndicator(this);
            } else {
                showMessageDateIndicator(this, message.getDt());
            }

            // The new-messages divider is placed only on incoming rows and only while
            // showNewMessageHeader is true.
            if (!message.getUinFrom().equals(selfUIN)) {
                if (message.getIdx().equals(selfLastRead + 1) && showNewMessageHeader) {
                    newMessages.setVisibility(View.VISIBLE);
                    showMessageHeader(this);
                    // Counts from own read position to the idx of the last message in the list;
                    // selfLastRead 40 and a last idx of 47 give 7, which picks the plural form and
                    // fills the text.
                    int cnt = data.get(data.size() - 1).getIdx() - selfLastRead;
                    String text = itemView.getResources().getQuantityString(R.plurals.messages_count, cnt, cnt);
                    count.setText(text);
                } else {
                    newMessages.setVisibility(View.GONE);
                }
            }

            // Long press gives haptic feedback and hands the message to the callback; returning
            // false leaves the event unconsumed.
            itemView.setOnLongClickListener(v -> {
                itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                callback.itemLongClicked(message.getMsgType(), message, isReply);
                return false;
            });

            // A recycled row must first drop the tech message views added on its previous bind;
            // every child from index 3 onward is removed and the first three stay.
            while (rootLayout.getChildCount() > 3) {
                rootLayout.removeViewAt(3);
            }

            // Then one view per TechMessage stored for this idx is appended after them, in list
            // order.
            if (techMessages.containsKey(message.getIdx())) {
                ArrayList<TechMessage> messages = techMessages.get(message.getIdx());
                for (TechMessage tm : messages) {
                    rootLayout.addView(Utilities.getTechMessageView(tm, itemView.getContext()));
                }
            }
        }
    }

    private boolean isMessageFromUser(PrivateMessage message, Integer user) {
        return message.getUinFrom().equals(user);
    }

    /**
     * Same date means the same year and the same day of year in the device's default Calendar,
     * after each message's dt string is converted to millis.
     */
    private boolean isMessageInSameDate(PrivateMessage newer, PrivateMessage older) {
        Calendar newerTime = Calendar.getInstance();
        Calendar olderTime = Calendar.getInstance();
        newerTime.setTimeInMillis(DateTimeUtils.getLongFromString(newer.getDt()));
        olderTime.setTimeInMillis(DateTimeUtils.getLongFromString(older.getDt()));
        return newerTime.get(Calendar.YEAR) == olderTime.get(Calendar.YEAR) && newerTime.get(Calendar.DAY_OF_YEAR) == olderTime.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The header is the avatar plus the name block; hiding both lets grouped messages sit right
     * under the first one of a burst.
     */
    private void showMessageHeader(BaseHolder holder) {
        holder.avatar.setVisibility(View.VISIBLE);
        holder.nameLayout.setVisibility(View.VISIBLE);
    }

    private void hideMessageHeader(BaseHolder holder) {
        holder.avatar.setVisibility(View.GONE);
        holder.nameLayout.setVisibility(View.GONE);
    }

    /**
     * Only stored; it affects rows bound after this call, not ones already on screen.
     */
    public void setShowNewMessageHeader(boolean show) {
        showNewMessageHeader = show;
    }

    /**
     * Also rewrites the date text from dt, the same value bindItem set a few lines earlier.
     */
    private void showMessageDateIndicator(BaseHolder holder, String dt) {
        holder.dateSeparator.setVisibility(View.VISIBLE);
        holder.date.setText(DateTimeUtils.getChatTimeStampWithUTC(dt, true));
    }

    private void hideMessageDateIndicator(BaseHolder holder) {
        holder.dateSeparator.setVisibility(View.GONE);
    }

    /**
     * Sets custom to "false" on every message with this idx, which ImageHolder reads as "show the
     * placeholder icon", and rebinds only those rows.
     */
    public void imageNotExists(Integer msgIdx) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIdx().equals(msgIdx)) {
                data.get(i).setCustom("false");
                notifyItemChanged(i);
            }
        }
    }

    public PrivateMessage getItem(int position) {
        return data.get(position);
    }

    /**
     * Leaving selection mode drops every pick before the flag changes; all rows are rebound so
     * link handling and click handlers follow the new mode.
     */
    public void setSelectionMode(boolean selectionMode) {
        if (!selectionMode) {
            selected.clear();
        }
        this.selectionMode = selectionMode;
        notifyItemRangeChanged(0, data.size());
    }

    /**
     * Contract for all holders: position -2 together with reply text and type draws a quoted
     * message, any other value is an index into data.
     */
    public interface Binder {
        void bindItem(int position, String reply, int replyType);
    }

    /**
     * An idx not in the list is ignored; otherwise the row is removed with the list's removal
     * animation.
     */
    public void deleteMessage(Integer idx) {
        int position = getPositionByIdx(idx);
        if (position != -1) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Replaces the text and marks it MODIFIED so the rebound row shows the modified icon; an
     * unknown idx changes nothing.
     */
    public void editMessage(int idx, String msg) {
        int position = getPositionByIdx(idx);
        if (position != -1) {
            data.get(position).setMsg(msg);
            data.get(position).setMod(Constants.MsgModifier.MODIFIED);
            notifyItemChanged(position);
        }
    }

    /**
     * Linear scan that returns the first row with this idx, or -1 when none matches, so each
     * lookup costs time in proportion to the list size.
     */
    public int getPositionByIdx(Integer idx) {
        int i = 0;
        for (PrivateMessage pm : data) {
            if (pm.getIdx().equals(idx)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Appends after the current last row and notifies only that range; with 30 rows and 5 records,
     * positions 30 to 34 are inserted.
     */
    public void addReconnectMessages(ArrayList<PrivateMessage> records) {
        int position = data.size();
        data.addAll(records);
        notifyItemRangeInserted(position, records.size());
    }

    /**
     * Draws plain text and the text-like types (old markup, link cards, source code HTML) into a
     * single TextView.
     */
    class TextHolder extends BaseHolder {

        RowItemTextBinding b;

        TextHolder(RowItemTextBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int position, String reply, int replyType) {
            super.bindItem(position, reply, replyType);
            String body = message.getMsg();
            // In selection mode links are switched off so a tap reaches the listener below, which
            // adds or removes this message in selected.
            if (selectionMode) {
                b.message.setLinksClickable(false);
                b.message.setAutoLinkMask(0);
                b.message.setOnClickListener(v -> {
                    if (selected.containsKey(message.getIdx())) {
                        selected.remove(message.getIdx());
                        // Removing the last pick ends selection mode, which also clears selected
                        // and rebinds every row.
                        if (selected.isEmpty()) {
                            setSelectionMode(false);
                        }
                    } else {
                        selected.put(message.getIdx(), message);
                    }
                    // The callback gets the live map after each toggle, then all rows rebind to
                    // show the current selection.
                    callback.selectionChanged(selected);
                    notifyList();
                });
            } else {
                b.message.setLinksClickable(true);
                b.message.setAutoLinkMask(Linkify.ALL);
                b.message.setOnClickListener(null);
            }

            // Long press on the text is forwarded to the row so the BaseHolder long-click handler
            // runs; returning true stops the TextView from handling it as well.
            b.message.setOnLongClickListener(v -> {
                itemView.performLongClick();
                return true;
            });

            switch (message.getMsgType()) {
                case Constants.MsgType.OLD_SHIT:
                    // A non-empty custom value already holds HTML and is shown as is; otherwise
                    // the body is converted through TextUtils.parseOldShit.
                    if (message.getCustom() != null && !message.getCustom().isEmpty()) {
                        b.message.setText(Html.fromHtml(message.getCustom()));
                    } else {
                        // Escaping '<' first means angle brackets typed in the message reach
                        // Html.fromHtml as an entity and show as text instead of being read as
                        // tags.
                        body = body.replace("<", "&lt;");
                        body = TextUtils.parseOldShit(body);
                        b.message.setText(Html.fromHtml(body));
                    }
                    break;
                case Constants.MsgType.LAN_LINK:
                    // The body is JSON with URL-encoded Link and Desc. When both decode to the
                    // same string only the link is shown; otherwise the link and description
                    // appear under their labels. Any parse or decode failure shows the raw body.
                    try {
                        JSONObject obj = new JSONObject(body);
                        String link = URLDecoder.decode(obj.getString("Link"), "UTF-8");
                        String desc = URLDecoder.decode(obj.getString("Desc"), "UTF-8");
                        if (link.equals(desc)) {
                            // Html.escapeHtml keeps characters inside the link from being read as
                            // markup.
                            body = "<a><font color='blue'>" + Html.escapeHtml(link) + "</font></a>";
                            b.message.setText(Html.fromHtml(body));
                        } else {
                            body = itemView.getContext().getString(R.string.link_colon) + " <a><font color='blue'>" + Html.escapeHtml(link) + "</font></a><br>" +
                                    itemView.getContext().getString(R.string.description_colon) + " <a>" + desc + "</a>";
                            b.message.setText(Html.fromHtml(body));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        b.message.setText(body);
                    }

                    break;
                // Shown as an anchor whose text is the description; tapping opens the decoded link
                // with ACTION_VIEW in the browsable category, with component and selector cleared.
                // Failures show the raw body.
                case Constants.MsgType.ANY_LINK:
                    try {
                        JSONObject obj = new JSONObject(body);
                        final String link = URLDecoder.decode(obj.getString("Link"), "UTF-8");
                        String desc = URLDecoder.decode(obj.getString("Desc"), "UTF-8");
                        body = "<a href='" + Html.escapeHtml(link) + "'>" + desc + "</a>";
                        b.message.setText(Html.fromHtml(body));
                        b.message.setOnClickListener(v -> {
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                            viewIntent.setComponent(null);
                            viewIntent.setSelector(null);
                            itemView.getContext().startActivity(viewIntent);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        b.message.setText(body);
                    }
                    break;
                // Shows the HTML field of the JSON body; a body that is not JSON or lacks that
                // field is shown raw.
                case Constants.MsgType.SOURCE_CODE:
                    try {
                        JSONObject obj = new JSONObject(body);
                        String editorText = obj.getString("HTML");
                        b.message.setText(Html.fromHtml(editorText));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        b.message.setText(body);
                    }
                    break;
                default:
                    b.message.setText(body);
            }
        }
    }

    /**
     * The body is JSON describing a call: State, Type, UINFrom, UINTo and an optional Duration in
     * seconds. A call counts as incoming when UINTo equals the own UIN.
     */
    class MediaCallHolder extends BaseHolder {
        RowItemCallBinding b;

        MediaCallHolder(RowItemCallBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int position, String reply, int replyType) {
            super.bindItem(position, reply, replyType);
            String body = message.getMsg();

            try {
                JSONObject obj = new JSONObject(body);
                int state = obj.getInt("State");
                int type = obj.getInt("Type");
                // A missing Duration becomes 0, which leaves the duration line empty.
                Integer duration = obj.has("Duration") ? obj.getInt("Duration") : 0;
                Integer uinFrom = obj.getInt("UINFrom");
                Integer uinTo = obj.getInt("UINTo");

                // Starts as the missed-call icon. Every state except closed swaps in the
                // outgoing-missed icon for outgoing calls, tints red and sets a status text, which
                // later takes the place of the duration.
                int image = R.drawable.ic_call_missed_black_16dp;
                String callState = "";

                switch (state) {
                    case Constants.MediaCallState.try_: //csTry
                        if (!uinTo.equals(MCOptions.getUIN())) {
                            image = R.drawable.ic_call_missed_outgoing_black_24dp;
                        }
                        ImageViewCompat.setImageTintList(b.callTypeImage, ColorStateList.valueOf(itemView.getResources().getColor(R.color.red)));
                        callState = "Try";
                        break;
                    case Constants.MediaCallState.rejected:
                        if (!uinTo.equals(MCOptions.getUIN())) {
                            image = R.drawable.ic_call_missed_outgoing_black_24dp;
                        }
                        ImageViewCompat.setImageTintList(b.callTypeImage, ColorStateList.valueOf(itemView.getResources().getColor(R.color.red)));
                        callState = itemView.getResources().getString(R.string.call_rejected);
                        break;
                    case Constants.MediaCallState.rejected_os_too_old: //csOsTooOld
                        if (!uinTo.equals(MCOptions.getUIN())) {
                            image = R.drawable.ic_call_missed_outgoing_black_24dp;
                        }
                        ImageViewCompat.setImageTintList(b.callTypeImage, ColorStateList.valueOf(itemView.getResources().getColor(R.color.red)));
                        callState = "Os too old";
                        break;
                    case Constants.MediaCallState.accepted: //csAccept
                        if (!uinTo.equals(MCOptions.getUIN())) {
                            image = R.drawable.ic_call_missed_outgoing_black_24dp;
                        }
                        ImageViewCompat.setImageTintList(b.callTypeImage, ColorStateList.valueOf(itemView.getResources().getColor(R.color.red)));
                        callState = "Accepted";
                        break;
                    case Constants.MediaCallState.cancelled: //csMissing
                        if (!uinTo.equals(MCOptions.getUIN())) {
                            image = R.drawable.ic_call_missed_outgoing_black_24dp;
                        }
                        ImageViewCompat.setImageTintList(b.callTypeImage, ColorStateList.valueOf(itemView.getResources().getColor(R.color.red)));
                        // For cancelled, the text depends on direction: the missed-call string for
                        // incoming, the declined string for outgoing.
                        callState = uinTo.equals(MCOptions.getUIN()) ? itemView.getResources().getString(R.string.missed_call) : itemView.getResources().getString(R.string.outgoing_call_declined);
                        break;
                    case Constants.MediaCallState.cancelled_by_timeout: //csTimeout
                        if (!uinTo.equals(MCOptions.getUIN())) {
                            image = R.drawable.ic_call_missed_outgoing_black_24dp;
                        }
                        ImageViewCompat.setImageTintList(b.callTypeImage, ColorStateList.valueOf(itemView.getResources().getColor(R.color.red)));
                        callState = itemView.getResources().getString(R.string.missed_call);
                        break;
                    case Constants.MediaCallState.error: //csError
                        if (!uinTo.equals(MCOptions.getUIN())) {
                            image = R.drawable.ic_call_missed_outgoing_black_24dp;
                        }
                        ImageViewCompat.setImageTintList(b.callTypeImage, ColorStateList.valueOf(itemView.getResources().getColor(R.color.red)));
                        callState = "Произошла ошибка";
                        break;
                    case Constants.MediaCallState.started: //csStarted
                        if (!uinTo.equals(MCOptions.getUIN())) {
                            image = R.drawable.ic_call_missed_outgoing_black_24dp;
                        }
                        ImageViewCompat.setImageTintList(b.callTypeImage, ColorStateList.valueOf(itemView.getResources().getColor(R.color.red)));
                        callState = "Started";
                        break;
                    // Closed is the only state with a green tint and no status text, so the
                    // duration branch below is used.
                    case Constants.MediaCallState.closed: //csEnded
                        image = uinTo.equals(MCOptions.getUIN()) ? R.drawable.ic_call_received_black_16dp : R.drawable.ic_call_made_black_16dp;
                        ImageViewCompat.setImageTintList(b.callTypeImage, ColorStateList.valueOf(itemView.getResources().getColor(R.color.green)));
                        break;
                    case Constants.MediaCallState.busy: //busy
                        if (!uinTo.equals(MCOptions.getUIN())) {
                            image = R.drawable.ic_call_missed_outgoing_black_24dp;
                        }
                        ImageViewCompat.setImageTintList(b.callTypeImage, ColorStateList.valueOf(itemView.getResources().getColor(R.color.red)));
                        callState = "Занято";
                        break;
                    case Constants.MediaCallState.cancelled_because_offline: //cancelled because offline
                        if (!uinTo.equals(MCOptions.getUIN())) {
                            image = R.drawable.ic_call_missed_outgoing_black_24dp;
                        }
                        ImageViewCompat.setImageTintList(b.callTypeImage, ColorStateList.valueOf(itemView.getResources().getColor(R.color.red)));
                        callState = "Cancelled because offline";
                        break;
                    // An unknown state clears the icon with resource 0 and leaves the status text
                    // empty.
                    default:
                        image = 0;
                        break;
                }

                // Type picks the media icon: 0, 1 and 2 each set their own drawable, and any other
                // value leaves b.type as it was.
                switch (type) {
                    case 0:
                        b.type.setImageResource(R.drawable.ic_keyboard_voice_black_24dp);
                        break;
                    case 1:
                        b.type.setImageResource(R.drawable.ic_videocam_black_24dp);
                        break;
                    case 2:
                        b.type.setImageResource(R.drawable.ic_screen_share_black_24dp);
                        break;
                }

                String text = uinTo.equals(MCOptions.getUIN()) ? itemView.getResources().getString(R.string.incoming_call) : itemView.getResources().getString(R.string.outgoing_call);
                b.callTypeImage.setImageResource(image);
                b.callTypeText.setText(text);
                // Cleared first so a recycled row never keeps another call's duration.
                b.duration.setText("");
                if (callState.isEmpty()) {
                    // A Duration of 60 seconds or less uses the plural resource, for example 45
                    // fills it with 45; 61 or more goes through timeConversion.
                    if (duration > 0) {
                        if (duration < 60 + 1) { //если звонок длился меньше минуты
                            b.duration.setText(itemView.getResources().getQuantityString(R.plurals.call_duration, duration, duration));
                        } else {
                            b.duration.setText(DateTimeUtils.timeConversion(duration));
                        }
                    }
                } else {
                    b.duration.setText(callState);
                }

                // Tapping the call row asks the callback to call with the same media type, except
                // in selection mode.
                b.call.setOnClickListener(v -> {
                    if (!selectionMode){
                        callback.call(type);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses Lang, HTML and Msg from the JSON body and configures a CodeView with the Msg text and
     * the highlight language mapped from Lang by Utilities.getHighlightLanguage.
     */
    public class SourceCodeHolder extends BaseHolder {
        RowItemSourceCodeBinding b;
        CodeView source;
        SourceCodeHolder(RowItemSourceCodeBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int position, String reply, int replyType) {
            super.bindItem(position, reply, replyType);
            String body = message.getMsg();
            try {
                JSONObject obj = new JSONObject(body);
                String Lang = obj.getString("Lang");
                // [^^]* matches any run of characters other than '^', newlines included, and is
                // greedy, so everything from the first "<!--" to the last "-->" is removed.
                String html = obj.getString("HTML").replaceAll("<!--[^^]*-->", "");
                String text = obj.getString("Msg");
                Options options = Options.Default.get(itemView.getContext());
                options.withCode(text).withLanguage(Utilities.getHighlightLanguage(Lang));
                source.setOptions(options);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The text comes from TextUtils.getRedirectMessage, given the raw body, the context and
     * selfUIN.
     */
    class RedirectHolder extends BaseHolder {
        RowItemRedirectBinding b;

        RedirectHolder(RowItemRedirectBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int position, String reply, int replyType) {
            super.bindItem(position, reply, replyType);
            String body = message.getMsg();

            b.message.setText(TextUtils.getRedirectMessage(body, itemView.getContext(), selfUIN));
        }
    }

    class ImageHolder extends BaseHolder {
        RowItemImageBinding b;

        public ImageHolder(RowItemImageBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int position, String reply, int replyType) {
            super.bindItem(position, reply, replyType);
            // Holders are reused, so the previous background, drawable and any pending Picasso
            // load are cleared first; cancelling stops an older request from landing in this view.
            b.image.setBackground(null);
            b.image.setImageDrawable(null);
            Picasso.get().cancelRequest(b.image);
            b.progress.setVisibility(View.GONE);

            boolean needLoad = false;

            // custom "false" is set by imageNotExists; such rows get a fixed 118 by 118 pixel
            // placeholder and no load.
            if (message.getCustom() != null && !message.getCustom().isEmpty() && message.getCustom().equals("false")){
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.height = 118;
                lp.width = 118;
                b.image.setLayoutParams(lp);
                b.image.setImageResource(R.drawable.no_image_icon);
            } else {
                needLoad = true;
            }

            // With image downloading on, the thumbnail is sized and loaded; with it off, only a
            // show-image control appears and the image opens through the callback on tap.
            if (showImages) {
                if (needLoad){
                    ImageDescription imageDescription;
                    if (message.getMsgType().equals(Constants.MsgType.IMAGE)) { //vCard image
                        imageDescription = ImageUtils.getImageDescription(message.getMsg());
                    } else { //Regular picture via JSON
                        imageDescription = ImageUtils.parseImageDescription(message.getMsg());
                    }

                    // A null uri means no thumbnail is available yet, handled in the branch
                    // further down.
                    Uri uri = ImageUtils.getImageThumbsUri(imageDescription);
                    int width = imageDescription.width;
                    int height = imageDescription.height;

                    FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    newParams.setMarginEnd(10);

                    // Zero width or height: full row width and natural height.
                    if (width == 0 || height == 0) {
                        b.image.setLayoutParams(newParams);
                    } else {
                        // Both sides above 100: landscape images are capped at 300 dp wide and the
                        // rest at 350 dp high, keeping the aspect ratio. If 300 dp is 900 px, a
                        // 1200x800 image gets height 900 / 1.5 = 600; if 350 dp is 1050 px, a
                        // 600x1500 image gets width 1050 * 0.4 = 420.
                        if (width > 100 && height > 100) {
                            if (width > height) {
                                int maxWidth = Utilities.convertDpToPixel(300, b.image.getContext());
                                if (width > maxWidth) {
                                    int newHeight = (int) ((float) maxWidth / ((float) width / (float) height));
                                    newParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    newParams.height = newHeight;
                                    b.image.setLayoutParams(newParams);
                                } else {
                                    // Within the width cap, the width fills the row and the height
                                    // stays the raw pixel height.
                                    newParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    newParams.height = height;
                                    b.image.setLayoutParams(newParams);
                                }
                            } else {
                                int maxHeight = Utilities.convertDpToPixel(350, b.image.getContext());
                                if (height > maxHeight) {
                                    int newWidth = (int) ((float) maxHeight * ((float) width / (float) height));
                                    newParams.width = newWidth;
                                    newParams.height = maxHeight;
                                    b.image.setLayoutParams(newParams);
                                } else {
                                    // Within the height cap, the raw pixel size is used unchanged.
                                    newParams.width = width;
                                    newParams.height = height;
                                    b.image.setLayoutParams(newParams);
                                }
                            }
                        } else {
                            // Either side 100 or less: a fixed 120 px tall strip across the row.
                            newParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            newParams.height = 120;
                            b.image.setLayoutParams(newParams);
                        }
                    }

                    // The transition name, built from the image hash and the message idx, ties
                    // b.image to the shared-element transition when it is passed to openImage.
                    String unique = imageDescription.hash + message.getIdx();

                    ViewCompat.setTransitionName(b.image, unique);
                    b.image.setTransitionName(unique);

                    if (uri != null) {
                        // Picasso caches this load under the message text as its stable key.
                        Picasso.get().load(uri).stableKey(message.getMsg()).into(b.image);

                        b.image.setOnClickListener(v -> {
                            if (!selectionMode){
                                callback.openImage(message, imageDescription, b.image);
                            }
                        });
                        b.image.setOnLongClickListener(v -> {
                            itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                            callback.itemLongClicked(message.getMsgType(), message, isReply);
                            return false;
                        });
                    } else {
                        // With no thumbnail uri, the callback is asked to fetch it, and a progress
                        // indicator and grey background show until the next bind resets them.
                        callback.loadThumbs(imageDescription, Constants.FilesLocation.PRIVATE, message.getUinWith(), message.getIdx());
                        b.progress.setVisibility(View.VISIBLE);
                        b.image.setBackgroundColor(b.image.getContext().getResources().getColor(R.color.black_20));
                    }
                }
            } else {
                if (needLoad){
                    ImageDescription imageDescription;
                    if (message.getMsgType().equals(Constants.MsgType.IMAGE)) { //vCard image
                        imageDescription = ImageUtils.getImageDescription(message.getMsg());
                    } else { //Regular picture via JSON
                        imageDescription = ImageUtils.parseImageDescription(message.getMsg());
                    }
                    b.image.setVisibility(View.GONE);
                    b.showImage.setVisibility(View.VISIBLE);
                    b.showImage.setOnClickListener(view -> {
                        if (!selectionMode){
                            callback.openImage(message, imageDescription, b.image);
                        }
                    });
                }
            }
        }
    }

    /**
     * Body is JSON with Name and a vCard in Data. The first card's photos give the picture and its
     * phone numbers are joined with CRLF; any failure in the vCard part shows "none" as the phone
     * text.
     */
    class ContactHolder extends BaseHolder {
        RowItemContactBinding b;
        String name = "";
        String vCard = "";
        String tels = "";

        public ContactHolder(RowItemContactBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int position, String reply, int replyType) {
            super.bindItem(position, reply, replyType);
            String body = message.getMsg();
            byte[] avatar = new byte[0];
            try {
                JSONObject obj = new JSONObject(body);

                name = obj.getString("Name");
                vCard = obj.getString("Data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                VCard card = Ezvcard.parse(vCard).first();
                if (card != null) {
                    List<Photo> photos = card.getPhotos();
                    for (Photo photo : photos) {
                        // Each iteration overwrites avatar, so the last photo of the card wins.
                        avatar = photo.getData();
                    }
                }
                if (avatar.length != 0) {
                    b.photo.setImageBitmap(ImageUtils.decodeBase64(avatar));
                } else {
                    // No photo: the bitmap is cleared and the contact circle background shown
                    // instead.
                    b.photo.setImageBitmap(null);
                    b.photo.setBackgroundResource(R.drawable.circle_bg_contact);
                }
                List<Telephone> phones = card.getTelephoneNumbers();
                tels = "";
                for (Telephone phone : phones) {
                    if (tels.isEmpty()) {
                        tels = phone.getText();
                    } else {
                        tels = tels + "\r\n" + phone.getText();
                    }
                }
            } catch (Exception e) {
                tels = "none";
            }

            b.contactName.setText(name);
            b.phones.setText(tels);

            if (selectionMode) {
                b.contactName.setLinksClickable(false);
                b.phones.setLinksClickable(false);
            } else {
                b.contactName.setLinksClickable(true);
                b.phones.setLinksClickable(true);
            }

            // A tap saves the contact with the name and phone text from the last bind, except in
            // selection mode.
            itemView.setOnClickListener(v -> {
                if (!selectionMode){
                    callback.saveContact(name, tels);
                }
            });

            b.phones.setOnLongClickListener(v -> {
                itemView.performLongClick();
                return true;
            });
        }
    }

    class LocationHolder extends BaseHolder {

        RowItemLocationBinding b;
        String sTitle = "";
        String lat = "";
        String lng = "";

        public LocationHolder(RowItemLocationBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int position, String reply, int replyType) {
            super.bindItem(position, reply, replyType);
            String body = message.getMsg();
            // Reset before parsing so a failed parse leaves empty strings rather than the previous
            // row's values; the tap handler then does nothing because lat is empty.
            sTitle = lat = lng = "";
            try {
                JSONObject obj = new JSONObject(body);
                sTitle = obj.getString("Address");
                lat = obj.getString("Latitude");
                lng = obj.getString("Longitude");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            b.location.setText(sTitle);
            b.thumbs.setCornerRadius(10f);
            // The thumbnail uri comes from ImageUtils.getMapThumbs, which receives the coordinates
            // as strings.
            Picasso.get().load(ImageUtils.getMapThumbs(lat, lng)).into(b.thumbs);

            b.thumbs.setOnClickListener(v -> {
                // An empty lat means no location was parsed; otherwise both strings go through
                // Double.parseDouble.
                if (!selectionMode && !lat.isEmpty()){
                    callback.openLocationActivity(Double.parseDouble(lat), Double.parseDouble(lng), sTitle);
                }
            });

            b.thumbs.setOnLongClickListener(v -> {
                itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                callback.itemLongClicked(message.getMsgType(), message, isReply);
                return false;
            });
        }
    }

    /**
     * Body is JSON for a board event: required Avatar, UIN, Sex, What and DisplayName, plus
     * optional task, project, description, deadline, tags, comment and stage fields. Each optional
     * section is shown only when its value is non-empty.
     */
    class KanbanHolder extends BaseHolder {
        RowItemKanbanBinding b;
        Integer Avatar;
        Integer UIN;
        Integer Sex;
        Integer What;
        String DisplayName;
        String TaskName;
        int taskID = 0;
        int projectID = 0;
        String Description;
        String DeadLine;
        String[] Tags;
        String OldStageName;
        String StageName;
        String Comment;
        String ProjectName;

        public KanbanHolder(RowItemKanbanBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int position, String reply, int replyType) {
            super.bindItem(position, reply, replyType);
            String body = message.getMsg();
            // Every field is reset first, since holders are reused and optional keys may be absent
            // from this message.
            StageName = "";
            OldStageName = "";
            ProjectName = "";
            TaskName = "";
            Description = "";
            DeadLine = "";
            Tags = new String[0];
            Comment = "";
            DisplayName = "";
            What = 0;
            taskID = 0;
            projectID = 0;

                try {
                    JSONObject obj = new JSONObject(body);
                    Avatar = obj.getInt("Avatar");
                    UIN = obj.getInt("UIN");
                    Sex = obj.getInt("Sex");
                    What = obj.getInt("What");
                    DisplayName = obj.getString("DisplayName");
                    // The card colour comes from Priority when present, otherwise a default light
                    // grey.
                    if (obj.has("Priority")) {
                        b.cardPriority.setCardBackgroundColor(Utilities.getKanbanPriorityColor(Kanban.Priority.valueOfNumber(obj.getInt("Priority")), itemView.getContext()));
                    } else {
                        b.cardPriority.setCardBackgroundColor(itemView.getResources().getColor(R.color.gray_light_light_color));
                    }
                    if (obj.has("TaskName")) {
                        TaskName = obj.getString("TaskName");
                    }
                    if (obj.has("TaskID")) {
                        taskID = obj.getInt("TaskID");
                    }
                    if (obj.has("ProjectID")) {
                        projectID = obj.getInt("ProjectID");
                    }
                    if (obj.has("Description")) {
                        Description = obj.getString("Description");
                    }
                    if (obj.has("DeadLine")) {
                        DeadLine = obj.getString("DeadLine");
                    }
                    if (obj.has("Tags")) {
                        // Tags is one comma-separated string; "bug,ui" becomes two tags and an
                        // empty string leaves none.
                        String tags = obj.getString("Tags");
                        if (!tags.isEmpty()) {
                            Tags = tags.split(",");
                        }
                    }
                    if (obj.has("Comment")) {
                        Comment = obj.getString("Comment");
                    }
                    if (obj.has("ProjectName")) {
                        ProjectName = obj.getString("ProjectName");
                    }
                    // A stage change needs both names; StageName is read only when OldStageName
                    // exists, and if it is then missing the exception ends the parse there.
                    if (obj.has("OldStageName")) {
                        OldStageName = obj.getString("OldStageName");
                        StageName = obj.getString("StageName");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            // What selects the headline; task events show the open-task button, while deletion and
            // project closing hide it.
            switch (What) {
                case Constants.MsgType.KanbanNotify.TASK_ADDED:
                    b.showTask.setVisibility(View.VISIBLE);
                    b.what.setText(itemView.getContext().getString(R.string.task_added));
                    break;
                case Constants.MsgType.KanbanNotify.TASK_PERFORMER_CHANGED:
                    b.showTask.setVisibility(View.VISIBLE);
                    b.what.setText(itemView.getContext().getString(R.string.task_added));
                    break;
                case Constants.MsgType.KanbanNotify.COMMENT_ADDED:
                    b.showTask.setVisibility(View.VISIBLE);
                    b.what.setText(itemView.getContext().getString(R.string.new_comment));
                    break;
                case Constants.MsgType.KanbanNotify.TASK_MOVED:
                    b.showTask.setVisibility(View.VISIBLE);
                    b.what.setText(itemView.getContext().getString(R.string.task_moved));
                    break;
                case Constants.MsgType.KanbanNotify.TASK_CHANGED:
                    b.showTask.setVisibility(View.VISIBLE);
                    b.what.setText(itemView.getContext().getString(R.string.task_changed));
                    break;
                case Constants.MsgType.KanbanNotify.TASK_DELETED:
                    b.showTask.setVisibility(View.GONE);
                    b.what.setText(itemView.getContext().getString(R.string.task_deleted));
                    break;
                case Constants.MsgType.KanbanNotify.PROJECT_CLOSED:
                    b.showTask.setVisibility(View.GONE);
                    b.what.setText(itemView.getContext().getString(R.string.project_closed));
                    break;
            }

            if (!DisplayName.isEmpty()) {
                b.displayName.setText(DisplayName);
                b.displayName.setVisibility(View.VISIBLE);
            } else {
                b.displayName.setVisibility(View.GONE);
            }

            if (!TaskName.isEmpty()) {
                b.task.setText(TaskName);
                b.taskLayout.setVisibility(View.VISIBLE);
            } else {
                b.taskLayout.setVisibility(View.GONE);
            }

            if (!Description.isEmpty()) {
                b.description.setText(Description);
                b.descriptionLayout.setVisibility(View.VISIBLE);
            } else {
                b.descriptionLayout.setVisibility(View.GONE);
            }

            // The deadline is hidden when empty or equal to this fixed literal.
            if (!DeadLine.isEmpty() && !DeadLine.equals("01.01.3000.00.00.00")) {
                b.deadLine.setText(DateTimeUtils.getImageDt(DeadLine));
                b.deadLineLayout.setVisibility(View.VISIBLE);
            } else {
                b.deadLineLayout.setVisibility(View.GONE);
            }

            if (Tags.length != 0) {
                b.tagGroup.setTags(Tags);
                b.tagGroup.setVisibility(View.VISIBLE);
            } else {
                b.tagGroup.setVisibility(View.GONE);
            }

            if (!OldStageName.isEmpty()) {
                b.from.setText(OldStageName);
                b.to.setText(StageName);
                b.fromToLayout.setVisibility(View.VISIBLE);
            } else {
                b.fromToLayout.setVisibility(View.GONE);
            }

            if (!Comment.isEmpty()) {
                b.comment.setText(Comment);
                b.commentLayout.setVisibility(View.VISIBLE);
            } else {
                b.commentLayout.setVisibility(View.GONE);
            }

            if (!ProjectName.isEmpty()) {
                b.projectName.setText(ProjectName);
                b.projectNameLayout.setVisibility(View.VISIBLE);
            } else {
                b.projectNameLayout.setVisibility(View.GONE);
            }

            // Opens the task with the parsed ids, each 0 when its key was absent.
            b.showTask.setOnClickListener(v -> {
                callback.openKanbanTask(taskID, projectID);
            });
        }
    }

    class ExcelHolder extends BaseHolder {
        RowItemExcelBinding b;

        ExcelHolder(RowItemExcelBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int position, String reply, int replyType) {
            super.bindItem(position, reply, replyType);
            // Same thumbnail flow as ImageHolder without the sizing rules. Any non-empty custom
            // value first sets the placeholder icon, and the load or thumbnail request below still
            // runs.
            b.image.setBackground(null);
            b.image.setImageDrawable(null);
            Picasso.get().cancelRequest(b.image);
            b.progress.setVisibility(View.GONE);

            if (message.getCustom() != null && !message.getCustom().isEmpty()){
                b.image.setImageResource(R.drawable.no_image_icon);
            }

            ImageDescription imageDescription;
            // EXCEL bodies go through getImageDescription, other types through the JSON parser.
            if (message.getMsgType().equals(Constants.MsgType.EXCEL)) {
                imageDescription = ImageUtils.getImageDescription(message.getMsg());
            } else {
                imageDescription = ImageUtils.parseImageDescription(message.getMsg());
            }

            Uri uri = ImageUtils.getImageThumbsUri(imageDescription);

            String unique = imageDescription.hash + message.getIdx();
            ViewCompat.setTransitionName(b.image, unique);
            b.image.setTransitionName(unique);

            if (uri != null) {
                // Here the cache key is the message idx rather than the text.
                Picasso.get().load(uri).stableKey(String.valueOf(message.getIdx())).into(b.image);

                b.image.setOnClickListener(v -> {
                    if (!selectionMode){
                        callback.openImage(message, imageDescription, b.image);
                    }
                });
                b.image.setOnLongClickListener(v -> {
                    itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    callback.itemLongClicked(message.getMsgType(), message, isReply);
                    return false;
                });
            } else {
                callback.loadThumbs(imageDescription, Constants.FilesLocation.PRIVATE, message.getUinWith(), message.getIdx());
                b.progress.setVisibility(View.VISIBLE);
                b.image.setBackgroundColor(b.image.getContext().getResources().getColor(R.color.black_20));
            }

            // Copy button: for EXCEL the body is CRLF-separated and the text after the fifth line
            // is copied, starting from the first place that line's text occurs.
            // "a\r\nb\r\nc\r\nd\r\ne\r\nrest" gives params[4] "e" at index 12 and copies
            // "\r\nrest". Other types copy Desc from JSON; fewer than five lines or bad JSON throw
            // and nothing is copied.
            b.copyXml.setOnClickListener(v -> {
                try {
                    String text = "";
                    if (message.getMsgType().equals(Constants.MsgType.EXCEL)) {
                        String[] params = message.getMsg().split("\r\n");
                        int startPos = message.getMsg().indexOf(params[4]);
                        text = message.getMsg().substring(startPos + params[4].length());
                    } else {
                        JSONObject obj = new JSONObject(message.getMsg());
                        text = obj.getString("Desc");
                    }
                    TextUtils.copyTextToClipboard(itemView.getContext(), text, itemView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Body JSON carries ActionIdx. Known ids get a fixed label, an icon and the gradient
     * background; any other id, including 0 after a failed parse, gets the unsupported label, no
     * icon and a plain round background.
     */
    class ActionHolder extends BaseHolder {
        RowItemActionBinding b;

        ActionHolder(RowItemActionBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int position, String reply, int replyType) {
            super.bindItem(position, reply, replyType);
            String body = message.getMsg();
            int actionID = 0;
            String btn = "";
            boolean showIcon = true;
            try {
                JSONObject obj = new JSONObject(body);
                actionID = obj.getInt("ActionIdx");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (actionID) {
                case 5:
                    btn = "Мой профиль";
                    break;
                case 6:
                    btn = "Выйти из чата";
                    break;
                case 16:
                    btn = "Настройки";
                    break;
                case 17:
                    btn = "Менеджер учеток";
                    break;
                case 21:
                    btn = "Доска обьявлений";
                    break;
                case 29:
                    btn = "О программе";
                    break;
                case 44:
                    btn = "Снимок экрана";
                    break;
                default:
                    btn = "Действие не поддерживается";
                    showIcon = false;
                    break;
            }

            if (showIcon) {
                b.icon.setVisibility(View.VISIBLE);
                b.actionBackground.setBackgroundResource(R.drawable.action_gradient);
            } else {
                b.icon.setVisibility(View.GONE);
                b.actionBackground.setBackgroundResource(R.drawable.round_background);
            }

            b.message.setText(btn);

            // Copied into an effectively final local so the lambda can capture it; actionClick
            // receives the id even for unsupported actions.
            int finalActionID = actionID;
            b.actionBackground.setOnClickListener(v -> {
                callback.actionClick(finalActionID);
            });
        }
    }

    /**
     * A file already on disk and not queued shows its type icon and opens on tap; otherwise the
     * row shows a download arrow, OkDownloadManager may attach its progress to frameProgress, and
     * a tap starts the download.
     */
    class FileHolder extends BaseHolder {
        RowItemFileBinding b;

        FileHolder(RowItemFileBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int position, String reply, int replyType) {
            super.bindItem(position, reply, replyType);
            String body = message.getMsg();

            OkDownloadManager.FileDescription fileDescription = FileUtils.getFileDescription(body, message.getMsgType());

            b.fileName.setText(fileDescription.name);
            b.size.setText(fileDescription.readableSize);
            // Set on every bind so a reused progress frame carries the current file's name.
            b.frameProgress.setTag(fileDescription.fileName);

            // Whether this message is own is passed to both the existence check and openFile.
            if (FileUtils.isFileExists(fileDescription, message.getUinFrom().equals(selfUIN)) && !OkDownloadManager.getInstance().isFileInQueue(fileDescription)) {
                b.progress.setVisibility(View.INVISIBLE);
                b.fileIcon.setImageResource(fileDescription.icon);

                itemView.setOnClickListener(v -> {
                    if (!selectionMode){
                        callback.openFile(fileDescription, message.getUinFrom().equals(selfUIN));
                    }
                });
            } else {
                b.fileIcon.setImageResource(R.drawable.arrow_down_primary);
                OkDownloadManager.getInstance().addViewIfNeed(fileDescription, b.frameProgress);
                itemView.setOnClickListener(v -> {
                    if (!selectionMode){
                        callback.downloadFile(fileDescription, b.frameProgress);
                    }
                });
            }
        }
    }

    /**
     * JSON with Data and Format shown as text, plus an optional base64 Body shown as the barcode
     * picture; without Body the picture is hidden.
     */
    class BarcodeHolder extends BaseHolder {
        RowItemBarcodeBinding b;

        BarcodeHolder(RowItemBarcodeBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int position, String reply, int replyType) {
            super.bindItem(position, reply, replyType);
            String body = message.getMsg();
            try {
                JSONObject obj = new JSONObject(body);
                String Data = obj.getString("Data");
                String Format = obj.getString("Format");
                String imageString = "";
                if (obj.has("Body")) {
                    imageString = obj.getString("Body");
                }

                if (imageString.isEmpty()) {
                    b.barcode.setVisibility(View.GONE);
                } else {
                    b.barcode.setVisibility(View.VISIBLE);
                    b.barcode.setImageBitmap(ImageUtils.decodeBase64(imageString));
                }
                b.text.setText(Data);
                b.format.setText(Format);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Body JSON has Original, the quoted message, and Reply, the answer. Reply's MsgType and Msg
     * are required; Original's MsgType, Idx and UIN default to -1 when absent, and its dtUTC is
     * optional.
     */
    class ReplyHolder extends BaseHolder {
        RowItemReplyBinding b;

        ReplyHolder(RowItemReplyBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int position, String reply, int replyType) {
            super.bindItem(position, reply, replyType);
            String body = message.getMsg();

            try {

                JSONObject replyObject = new JSONObject(body);
                JSONObject originalBody = replyObject.getJSONObject("Original");
                JSONObject replyBody = replyObject.getJSONObject("Reply");

                int originalMessageType = originalBody.has("MsgType") ? originalBody.getInt("MsgType") : -1;
                int replyMessageType = replyBody.getInt("MsgType");
                int originMessageIdx = originalBody.has("Idx") ? originalBody.getInt("Idx") : -1;

                String originalMessage = originalBody.getString("Msg");
                String replyMessage = replyBody.getString("Msg");

                Integer uin = originalBody.has("UIN") ? originalBody.getInt("UIN") : -1;

                // An original without UIN hides the name block.
                if (uin.equals(-1)) {
                    nameLayout.setVisibility(View.GONE);
                } else {
                    nameLayout.setVisibility(View.VISIBLE);
                }

                String dt = "";
                // dtUTC is parsed to millis and formatted; without it the date line is hidden.
                if (originalBody.has("dtUTC")) {
                    String UTC = originalBody.getString("dtUTC");
                    Long millis = DateTimeUtils.getMillisFromFormattedDateTime(UTC);
                    dt = DateTimeUtils.getCallDateTime(millis, false);
                }

                if (dt.isEmpty()) {
                    b.replyDt.setVisibility(View.GONE);
                } else {
                    b.replyDt.setText(dt);
                    b.replyDt.setVisibility(View.VISIBLE);
                }

                LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                // The RecyclerView is passed only as the parent for layout params; inflate does
                // not attach to it, and before the row is attached the parent is null.
                ViewGroup parent = (ViewGroup) itemView.getParent();

                BaseHolder h = null;
                LinearLayout r = null;

                // Builds a fresh holder of the original's type to draw it inside this row. -1 and
                // unlisted types use a text row, while REPLY gets none, so a quoted reply falls
                // back to the summary text.
                switch (originalMessageType) {
                    default:
                        RowItemTextBinding textBinding = RowItemTextBinding.inflate(inflater, parent, false);
                        h = new TextHolder(textBinding);
                        r = textBinding.getRoot();
                        break;
                    case Constants.MsgType.IMAGE:
                        RowItemImageBinding imageBinding = RowItemImageBinding.inflate(inflater, parent, false);
                        h = new ImageHolder(imageBinding);
                        r = imageBinding.getRoot();
                        break;
                    case Constants.MsgType.FILE:
                        RowItemFileBinding fileBinding = RowItemFileBinding.inflate(inflater, parent, false);
                        h = new FileHolder(fileBinding);
                        r = fileBinding.getRoot();
                        break;
                    case Constants.MsgType.ACTION:
                        RowItemActionBinding actionBinding = RowItemActionBinding.inflate(inflater, parent, false);
                        h = new ActionHolder(actionBinding);
                        r = actionBinding.getRoot();
                        break;
                    case Constants.MsgType.MEDIA_CALL:
                        RowItemCallBinding callBinding = RowItemCallBinding.inflate(inflater, parent, false);
                        h = new MediaCallHolder(callBinding);
                        r = callBinding.getRoot();
                        break;
                    case Constants.MsgType.KANBAN_NOTIFY:
                        RowItemKanbanBinding kanbanBinding = RowItemKanbanBinding.inflate(inflater, parent, false);
                        h = new KanbanHolder(kanbanBinding);
                        r = kanbanBinding.getRoot();
                        break;
                    case Constants.MsgType.LOCATION:
                        RowItemLocationBinding locationBinding = RowItemLocationBinding.inflate(inflater, parent, false);
                        h = new LocationHolder(locationBinding);
                        r = locationBinding.getRoot();
                        break;
                    case Constants.MsgType.CONTACT:
                        RowItemContactBinding contactBinding = RowItemContactBinding.inflate(inflater, parent, false);
                        h = new ContactHolder(contactBinding);
                        r = contactBinding.getRoot();
                        break;
                    case Constants.MsgType.REDIRECT:
                        RowItemRedirectBinding redirectBinding = RowItemRedirectBinding.inflate(inflater, parent, false);
                        h = new RedirectHolder(redirectBinding);
                        r = redirectBinding.getRoot();
                        break;
                    case Constants.MsgType.BARCODE:
                        RowItemBarcodeBinding barcodeBinding = RowItemBarcodeBinding.inflate(inflater, parent, false);
                        h = new BarcodeHolder(barcodeBinding);
                        r = barcodeBinding.getRoot();
                        break;
                    case Constants.MsgType.EXCEL:
                        RowItemExcelBinding excelBinding = RowItemExcelBinding.inflate(inflater, parent, false);
                        h = new ExcelHolder(excelBinding);
                        r = excelBinding.getRoot();
                        break;
                    case Constants.MsgType.REPLY:
                        break;
                    case Constants.MsgType.IMAGE_NEW:
                        RowItemImageBinding newImageBinding = RowItemImageBinding.inflate(inflater, parent, false);
                        h = new ImageHolder(newImageBinding);
                        r = newImageBinding.getRoot();
                        break;
                    case Constants.MsgType.FILE_NEW:
                        RowItemFileBinding newFileBinding = RowItemFileBinding.inflate(inflater, parent, false);
                        h = new FileHolder(newFileBinding);
                        r = newFileBinding.getRoot();
                        break;
                }

                if (h != null) {
                    // Position -2 makes the nested holder draw the placeholder built from
                    // originalMessage and its type. Its header, date, avatar, time and divider are
                    // then hidden and margins zeroed so only the body remains.
                    h.bindItem(-2, originalMessage, originalMessageType);
                    h.isReply = true;
                    h.nameLayout.setVisibility(View.GONE);
                    h.dateSeparator.setVisibility(View.GONE);
                    h.date.setVisibility(View.GONE);
                    h.avatar.setVisibility(View.GONE);
                    h.newMessages.setVisibility(View.GONE);
                    h.time.setVisibility(View.GONE);
                    h.avatarLayout.setVisibility(View.GONE);
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.setMargins(0, 0, 0, 0);
                    h.messageLayout.setLayoutParams(p);
                    h.contentLayout.setLayoutParams(p);
                    b.replyImageLayout.setVisibility(View.VISIBLE);
                    // Cleared first because each bind inflates a new preview and only one may stay
                    // in the layout.
                    b.replyImageLayout.removeAllViews();
                    b.replyImageLayout.addView(r);
                    b.replyMsg.setVisibility(View.GONE);
                } else {
                    b.replyImageLayout.removeAllViews();
                    b.replyImageLayout.setVisibility(View.GONE);
                    b.replyMsg.setVisibility(View.VISIBLE);
                }
                // The summary text is always set but is visible only when no nested preview was
                // built.
                String replyMsg = TextUtils.getHomePageMessageBody(originalMessage, "", originalMessageType, uin, MCOptions.getUIN(), true);
                b.replyMsg.setText(replyMsg);
                b.replyName.setText(Users.getInstance().getName(uin));
                b.message.setText(replyMessage);

                // A tap on the quote asks the callback to jump to the original, only when its Idx
                // was present.
                b.replyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (originMessageIdx != -1) {
                            callback.replyClick(originMessageIdx);
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compact card for content shown on tap rather than inline: guest-sent notices, source code,
     * and any message from a blocked sender.
     */
    public class TapToActionHolder extends BaseHolder {

        private RowItemTapActionBinding b;

        TapToActionHolder(RowItemTapActionBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int position, String reply, int replyType) {
            super.bindItem(position, reply, replyType);
            // Blocked senders get fixed text, no icon or animation and no click, returning before
            // any type handling.
            if (MCOptions.getBlockedUsers().contains(message.getUinFrom())) {
                b.action.setText(itemView.getResources().getString(R.string.blocked_content));
                b.icon.setVisibility(View.GONE);
                b.lottieLive.setVisibility(View.GONE);
                b.actionCard.setOnClickListener(null);
                return;
            }
            b.icon.setVisibility(View.VISIBLE);
            switch (message.getMsgType()) {
                case Constants.MsgType.MYCHAT_GUEST_SENT:
                    try {
                        JSONObject obj = new JSONObject(message.getMsg());
                        StringBuilder s = new StringBuilder();
                        String sValue = obj.getString("Link");
                        s.append("<b>");
                        s.append(itemView.getResources().getString(R.string.mechat_guest_sent));
                        s.append("</b>");
                        s.append("<br>");
                        s.append(obj.getString("UserName"));
                        s.append(", ");
                        s.append(obj.getString("Email"));
                        s.append("<br>");
                        // The channel line appears only when UID is not -1.
                        if (obj.getInt("UID") != -1) {
                            s.append(itemView.getResources().getString(R.string.channel));
                            s.append(" \"");
                            s.append(obj.getString("ConfName"));
                            s.append("\"");
                            s.append("<br>");
                        }
                        s.append(itemView.getResources().getString(R.string.tap_to_copy));
                        b.action.setText(Html.fromHtml(s.toString()));
                        // A tap copies the Link value, not the displayed text.
                        b.actionCard.setOnClickListener(v -> {
                            TextUtils.copyTextToClipboard(itemView.getContext(), sValue, itemView);
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case Constants.MsgType.SOURCE_CODE:
                    String sourceCode = "<b>" + itemView.getResources().getString(R.string.source_code) + "</b><br>" + itemView.getResources().getString(R.string.tap_to_show);
                    b.action.setText(Html.fromHtml(sourceCode));
                    b.icon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.ic_baseline_code_24));
                    // Opens the full code view with the raw JSON body of the message.
                    b.actionCard.setOnClickListener(v -> {
                        b.actionCard.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                        callback.openSourceCodeView(message.getMsg());
                    });
                    break;
            }
        }
    }

    /**
     * Builds one HTML line about who read the user's broadcast: the reader's name, a phrase chosen
     * by their sex, the brief in quotes and, when TotalCount is above 1, the read count; ReadCount
     * 3 and TotalCount 5 are passed as 3 and 5 to broadcast_read_count.
     */
    public class BroadcastNotifyHolder extends BaseHolder {

        private RowItemBroadcastNotifyBinding b;

        BroadcastNotifyHolder(RowItemBroadcastNotifyBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int position, String reply, int replyType) {
            super.bindItem(position, reply, replyType);
            try {
                JSONObject obj = new JSONObject(message.getMsg());
                int uin = obj.getInt("UIN");
                int totalCount = obj.getInt("TotalCount");
                int readCount = obj.getInt("ReadCount");
                int changeID = obj.getInt("ChangeID");
                int id = obj.getInt("ID");
                String brief = obj.getString("MsgBrief");
                StringBuilder s = new StringBuilder();
                User user = Users.getInstance().getUser(uin);
                // Uses the user's display name when the user is known, else Users.getName for the
                // UIN.
                if (user != null) {
                    s.append("<b><font color='#2e7d32'>");
                    s.append(user.getDisplayName());
                    s.append("</font></b> ");
                } else {
                    s.append("<b><font color='#2e7d32'>");
                    s.append(Users.getInstance().getName(uin));
                    s.append("</font></b> ");
                }
                int sex = Users.getInstance().getSex(uin);
                // A sex value outside the three constants adds no phrase.
                switch (sex) {
                    case Constants.Gender.UNKNOWN:
                        s.append(itemView.getContext().getString(R.string.read_your_broadcast_unknown));
                        break;
                    case Constants.Gender.MAN:
                        s.append(itemView.getContext().getString(R.string.read_your_broadcast_male));
                        break;
                    case Constants.Gender.WOMAN:
                        s.append(itemView.getContext().getString(R.string.read_your_broadcast_female));
                        break;
                }

                s.append(" \"");
                s.append(brief);
                s.append("\"");

                if (totalCount > 1) {
                    s.append(" ");
                    s.append(String.format((itemView.getContext().getString(R.string.broadcast_read_count)), readCount, totalCount));
                }

                b.message.setText(Html.fromHtml(s.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Actions the rows cannot handle themselves. Most handlers are skipped while selectionMode is
     * on, but long-clicks, actionClick, openKanbanTask, replyClick and openSourceCodeView are
     * forwarded regardless.
     */
    public interface Callback {
        /**
         * isReply tells whether the message is a quoted preview inside a reply row.
         */
        void itemLongClicked(int msgType, PrivateMessage body, boolean isReply);

        /**
         * sharedView is the ImageView that carries the transition name for a shared-element
         * transition.
         */
        void openImage(PrivateMessage message, ImageDescription desc, ImageView sharedView);

        void openFile(OkDownloadManager.FileDescription fileDescription, boolean self);

        /**
         * frameProgress is the same view OkDownloadManager was given in addViewIfNeed.
         */
        void downloadFile(OkDownloadManager.FileDescription fileDescription, View frameProgress);

        void call(int type);

        void saveContact(String name, String tels);

        /**
         * Called when no thumbnail uri exists, with the PRIVATE location constant, the message's
         * uinWith and its idx.
         */
        void loadThumbs(ImageDescription desc, int type, int uinFrom, int idx);

        /**
         * Receives the live selected map after each toggle, not a copy.
         */
        void selectionChanged(HashMap<Integer, PrivateMessage> selected);

        void openLocationActivity(Double latitude, Double longitude, String sTitle);

        void itemClicked(int msgType, PrivateMessage body);

        void openKanbanTask(int taskID, int projectID);

        /**
         * idx is the original message's Idx taken from the reply JSON.
         */
        void replyClick(int idx);

        void actionClick(int actionID);

        void openSourceCodeView(String body);
    }
}
