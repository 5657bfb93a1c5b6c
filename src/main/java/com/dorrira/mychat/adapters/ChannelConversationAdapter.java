/*
 * Renders a channel conversation in a RecyclerView, one row per ChannelMessage, with a different
 * row layout for each kind of message. getItemViewType maps each message type to a row layout id,
 * or to the tap-action layout when the sender is blocked. onCreateViewHolder inflates the matching
 * binding and holder, and onBindViewHolder calls bindItem with the position. Every holder extends
 * BaseHolder, whose bindItem fills the shared header, date separator, highlight animation and
 * tech-message views before the subclass parses the payload, mostly JSON, into its own views.
 * ReplyHolder reuses the other holders by binding one for the quoted message with the marker
 * position -2. The adapter owns the message list, highlight markers and tech-message map, and it
 * reports user actions through Callback.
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
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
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
import com.dorrira.mychat.databinding.RowItemBarcodeBinding;
import com.dorrira.mychat.databinding.RowItemConfCreatedBinding;
import com.dorrira.mychat.databinding.RowItemContactBinding;
import com.dorrira.mychat.databinding.RowItemExcelBinding;
import com.dorrira.mychat.databinding.RowItemFileBinding;
import com.dorrira.mychat.databinding.RowItemImageBinding;
import com.dorrira.mychat.databinding.RowItemKanbanBinding;
import com.dorrira.mychat.databinding.RowItemKickBinding;
import com.dorrira.mychat.databinding.RowItemLocationBinding;
import com.dorrira.mychat.databinding.RowItemReplyBinding;
import com.dorrira.mychat.databinding.RowItemSourceCodeBinding;
import com.dorrira.mychat.databinding.RowItemTapActionBinding;
import com.dorrira.mychat.databinding.RowItemTextBinding;
import com.dorrira.mychat.models.ChannelMessage;
import com.dorrira.mychat.models.ImageDescription;
import com.dorrira.mychat.models.TechMessage;
import com.dorrira.mychat.ui.custom.roundedImageView.RoundedImageView;
import com.squareup.picasso.Picasso;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.property.Photo;
import ezvcard.property.Telephone;

import io.github.kbiakov.codeview.CodeView;
import io.github.kbiakov.codeview.adapters.Options;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelConversationAdapter extends RecyclerView.Adapter<ChannelConversationAdapter.BaseHolder> {

    /**
     * Rows are in display order: addMessage and addReconnectMessages append, and
     * addHistoryMessages prepends. BaseHolder compares each row with the item at pos - 1 to decide
     * its header and date separator, so this order matters.
     */
    private ArrayList<ChannelMessage> data = new ArrayList<>();
    /**
     * Read once when the adapter is built. Rows compare it with each message's UIN to pick the
     * name colour and the own/other flag passed to the file helpers and openFile.
     */
    private Integer selfUIN = MCOptions.getUIN();
    private Integer selfSex = MCOptions.getSex();
    /**
     * Delivery and read markers for the other side. Only setLastGot, setLastRead and setUserStates
     * write them, and each of these setters redraws every row.
     */
    private Integer lastGot = 0;
    private Integer lastRead = 0;
    /**
     * Markers for the current user's own state, written together by setSelfStates.
     */
    private Integer selfLastGot = 0;
    private Integer selfLastRead = 0;
    private String selfName = MCOptions.getNick();
    /**
     * Taken from the "download_images_channel" preference in the constructor only. A change to
     * that setting reaches ImageHolder only through a new adapter.
     */
    private boolean showImages;
    /**
     * Starts true and changes only through setShowNewMessageHeader, which does not redraw the
     * list.
     */
    private boolean showNewMessageHeader;
    /**
     * Circular drawables built by setPhoto. otherPhoto is put into the avatar of every row from
     * another user before Users.setUserPhoto runs on that avatar.
     */
    private Drawable selfPhoto = null;
    private Drawable otherPhoto = null;
    /**
     * Adapter positions whose row should fade to or from the highlight colour. -1 means none, and
     * BaseHolder puts the value back to -1 once the fade has started.
     */
    private int highlightedPosition, dehighlightedPosition;

    /**
     * Tech messages grouped by message idx. BaseHolder appends one view per entry under the row
     * whose getMsgIdx matches a key.
     */
    private HashMap<Integer, ArrayList<TechMessage>> techMessages = new HashMap<>();

    /**
     * Stores the position and refreshes the whole list, so the row at that position is bound again
     * and starts its 250 ms fade from transparent to black_30.
     */
    public void highlightPosition(int position) {
        highlightedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Same as highlightPosition, but the rebound row fades from black_30 back to transparent.
     */
    public void dehighlightPosition(int position) {
        dehighlightedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list object. Edits made through it are not announced to the
     * RecyclerView until one of the notify methods is called.
     */
    public ArrayList<ChannelMessage> getData() {
        return data;
    }

    /**
     * Replaces the map without a notify call, so the new tech messages only appear as rows are
     * bound again.
     */
    public void setTechMessages(HashMap<Integer, ArrayList<TechMessage>> techMessages) {
        this.techMessages = techMessages;
    }

    /**
     * Receives every user action from the rows. The holders only decide which call to make and
     * pass along the message and the views involved.
     */
    public interface Callback {
        /**
         * Fired when a row's avatar is tapped, with the sender's UIN.
         */
        void userClicked(int uin);

        void itemClicked(int msgType, ChannelMessage item);

        /**
         * isReply is true when the long-pressed holder renders the quoted message inside a reply
         * row.
         */
        void itemLongClicked(int msgType, ChannelMessage item, boolean isReply);

        /**
         * out is true when the message came from the current user. The same flag goes to
         * FileUtils.isFileExists.
         */
        void openFile(OkDownloadManager.FileDescription fd, boolean out);

        /**
         * v is the progress frame, which is also registered with OkDownloadManager while the file
         * is missing.
         */
        void downloadFile(OkDownloadManager.FileDescription fd, View v);

        void openImage(ChannelMessage item, ImageDescription fd, ImageView imageView);

        void saveContact(String name, String tels);

        void openLocationActivity(Double lat, Double lng, String title);

        /**
         * Requested when an image or spreadsheet has no thumbnail URI yet. The row shows a spinner
         * until the list is bound again.
         */
        void loadThumbs(ImageDescription fd, int sender, int uin, int msgIdx);

        void openSourceCodeView(String code);

        /**
         * idx is the quoted message's Idx from the reply payload. It is only sent when that
         * payload contained one.
         */
        void replyClick(int idx);
    }

    private Callback callback;

    /**
     * Both markers start at -1, so no row animates on the first bind.
     */
    public ChannelConversationAdapter(Callback callback) {
        this.highlightedPosition = -1;
        this.dehighlightedPosition = -1;
        this.callback = callback;

        showImages =
                PreferenceUtils.getBooleanSetting(
                        "download_images_channel", true
                );
        showNewMessageHeader = true;
    }

    /**
     * pos is a list position, or -2 when a holder renders a quoted message. Only for -2 are
     * message and messageType used; onBindViewHolder passes "" and 0 otherwise.
     */
    public interface Binder {
        void bindItem(int pos, String message, int messageType);
    }

    /**
     * Shows plain text, HTML-based legacy messages and link messages in one TextView. Unknown
     * message types fall back to this holder in both the view type mapping and onCreateViewHolder.
     */
    class TextHolder extends BaseHolder {
        RowItemTextBinding b;

        TextHolder(RowItemTextBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        /**
         * The base bind runs first so that this.message is set, whether from the list or from the
         * quoted text, before the switch reads its type and text.
         */
        @Override
        public void bindItem(int pos, String replyMessage, int replyMessageType) {
            super.bindItem(pos, replyMessage, replyMessageType);

            String item = this.message.getMsg();
            // Only ANY_LINK sets a click listener. Clearing it first stops a recycled row from
            // keeping a link handler from an earlier message.
            b.message.setOnClickListener(null);

            switch (this.message.getMsgType()) {
                // A non-empty custom field is shown as ready HTML. Otherwise the raw text goes
                // through TextUtils.parseOldShit after escaping "<", so angle brackets in the text
                // show as characters instead of tags. Only "<" is escaped.
                case Constants.MsgType.OLD_SHIT:
                    if (this.message.getCustom() != null && !this.message.getCustom().isEmpty()) {
                        b.message.setText(Html.fromHtml(this.message.getCustom()));
                    } else {
                        String text = TextUtils.parseOldShit(item.replace("<", "&lt;"));
                        b.message.setText(Html.fromHtml(text));
                    }
                    break;
                // The payload is JSON with URL-encoded Link and Desc. When both decode to the same
                // string, only the link is shown. Otherwise two lines are shown, each with its
                // label from resources.
                case Constants.MsgType.LAN_LINK:

                    try {
                        JSONObject jo = new JSONObject(item);
                        String link = URLDecoder.decode(jo.getString("Link"), "UTF-8");
                        String desc = URLDecoder.decode(jo.getString("Desc"), "UTF-8");

                        if (link.equals(desc)) {
                            b.message.setText(Html.fromHtml(
                                    "<a><font color='blue'>" + link + "</font></a>"));
                        } else {
                            String source = b.message.getContext().getString(R.string.link_colon) + " " + "<a><font color='blue'>" +
                                    link + "</font></a>" + "<br>" +
                                    b.message.getContext().getString(R.string.description_colon) + " " + "<a>" +
                                    desc + "</a>";
                            b.message.setText(Html.fromHtml(source));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        b.message.setText(item);
                    }

                    break;
                case Constants.MsgType.ANY_LINK:
                    item = this.message.getMsg();
                    try {
                        JSONObject jo = new JSONObject(item);
                        // URLDecoder turns "+" into a space, so a literal plus is first rewritten
                        // to "%2b". For example "a+b" becomes "a%2bb" and decodes back to "a+b"
                        // instead of "a b". The same is done for Desc.
                        String link = URLDecoder.decode(jo.getString("Link").replaceAll(
                                "\\+", "%2b"), "UTF-8");
                        item = "<a href='" + link + "'>" +
                                URLDecoder.decode(jo.getString("Desc").replaceAll(
                                        "\\+", "%2b"), "UTF-8")
                                + "</a>";
                        b.message.setText(Html.fromHtml(item));
                        // The view intent gets the BROWSABLE category and has its component and
                        // selector cleared, so it resolves only to activities that accept
                        // browsable links.
                        b.message.setOnClickListener(view -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            itemView.getContext().startActivity(intent);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        b.message.setText(item);
                    }
                    break;
                default:
                    b.message.setText(item);
            }

            // Long presses on the text are passed on to the row, so the row-level handler from
            // BaseHolder (haptic feedback plus itemLongClicked) runs even when the text view takes
            // the touch.
            b.message.setOnLongClickListener(view -> {
                itemView.performLongClick();
                return true;
            });
        }
    }

    /**
     * Shows a source code payload with syntax highlighting. The JSON carries the language name in
     * Lang and the plain code in Msg.
     */
    public class SourceCodeHolder extends BaseHolder {
        CodeView source;
        RowItemSourceCodeBinding b;

        SourceCodeHolder(RowItemSourceCodeBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int pos, String replyMessage, int replyMessageType) {
            super.bindItem(pos, replyMessage, replyMessageType);
            try {
                JSONObject jo = new JSONObject(message.getMsg());
                String lang = jo.getString("Lang");
                jo.getString("HTML").replaceAll(
                        "<!--[^^]*-->", "");
                String plainText = jo.getString("Msg");

                // The default CodeView options are filled with the code and with the language name
                // mapped by Utilities.getHighlightLanguage. A JSONException leaves the view as it
                // was.
                Options opts = Options.Default.get(itemView.getContext());
                String language = Utilities.getHighlightLanguage(lang);
                opts.withCode(plainText).
                        withLanguage(language);
                source.setOptions(opts);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows an image thumbnail, sized from the width and height stored in the message, or a "show
     * image" button when image download is turned off.
     */
    class ImageHolder extends BaseHolder {
        RowItemImageBinding b;

        public ImageHolder(RowItemImageBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int pos, String replyMessage, int replyMessageType) {
            super.bindItem(pos, replyMessage, replyMessageType);
            // The row may be recycled. Clearing the drawable and background and cancelling any
            // pending Picasso load keeps an earlier image from showing or arriving late in this
            // row.
            b.image.setBackground(null);
            b.image.setImageDrawable(null);
            Picasso.get().cancelRequest(b.image);
            b.progress.setVisibility(View.GONE);

            // Stays true unless imageNotExists has marked the message with custom "false". In that
            // case a 118 by 118 pixel placeholder icon replaces the image and nothing is loaded.
            boolean shouldUseOtherImage = true;
            if (this.message.getCustom() != null && !this.message.getCustom().isEmpty()) {
                if (this.message.getCustom().equals("false")) {
                    b.image.setImageResource(R.drawable.no_image_icon);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                    layoutParams.width = 118;
                    layoutParams.height = 118;
                    b.image.setLayoutParams(layoutParams);

                    shouldUseOtherImage = false;
                }
            }

            if (showImages) {
                if (shouldUseOtherImage) {
                    ImageDescription fd;

                    // IMAGE and IMAGE_NEW payloads use different formats, so each goes to its own
                    // ImageUtils parser. Both return the hash, size and thumbnail location used
                    // below.
                    if (message.getMsgType().equals(Constants.MsgType.IMAGE)) {
                        fd = ImageUtils.getImageDescription(message.getMsg());
                    } else {
                        fd = ImageUtils.parseImageDescription(message.getMsg());
                    }
                    Uri uri = ImageUtils.getImageThumbsUri(fd);
                    int width = fd.width;
                    int height = fd.height;
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMarginEnd(10);
                    // Zero width or height means the size is unknown. The image then keeps the
                    // default params: full width, wrap-content height and a 10 pixel end margin.
                    if (width != 0 && height != 0) {
                        if (width > 100 && height > 100) {
                            // Landscape images fill the width, and their height is scaled to fit
                            // 300 dp. For example, at 3x density px is 900, so a 1600 by 900 image
                            // gets height 900 / (1600 / 900.0) = 506.
                            if (width > height) {
                                int px = Utilities.convertDpToPixel(300, b.image.getContext());
                                if (width > px) {
                                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                                    // Landscape images no wider than 300 dp fill the width but
                                    // keep their stored pixel height.
                                    layoutParams.height = (int) (px / ((float) width / height));
                                    b.image.setLayoutParams(layoutParams);
                                } else {
                                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                                    layoutParams.height = height;
                                    b.image.setLayoutParams(layoutParams);
                                }
                            } else {
                                // Portrait and square images are capped at 350 dp high, with the
                                // width kept in proportion. For example, at 3x density px is 1050,
                                // so 900 by 1600 becomes 1050 * 0.5625 = 590 wide and 1050 high.
                                // Smaller ones keep their own size.
                                int px = Utilities.convertDpToPixel(350, b.image.getContext());
                                if (height > px) {
                                    layoutParams.width = (int) (px * ((float) width / height));
                                    layoutParams.height = px;
                                    b.image.setLayoutParams(layoutParams);
                                } else {
                                    layoutParams.width = width;
                                    layoutParams.height = height;
                                    b.image.setLayoutParams(layoutParams);
                                }
                            }
                        } else {
                            // If either side is 100 pixels or less, the row uses a fixed 120 pixel
                            // high strip across the full width.
                            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                            layoutParams.height = 120;
                            b.image.setLayoutParams(layoutParams);
                        }
                    } else {
                        b.image.setLayoutParams(layoutParams);
                    }
                    // With no thumbnail URI yet, the callback is asked to fetch thumbnails for
                    // this conference message. A spinner and a dimmed background stay until the
                    // list is bound again.
                    if (uri == null) {
                        callback.loadThumbs(fd, Constants.FilesLocation.CONFERENCE,
                                message.getUid(),
                                message.getMsgIdx());
                        b.progress.setVisibility(View.VISIBLE);
                        b.image.setBackgroundColor(b.image.getContext().getResources()
                                .getColor(R.color.black_20));
                    } else {
                        // The message text serves as Picasso's cache key, so the same payload
                        // reuses one cached bitmap whatever URI it resolves to.
                        Picasso.get()
                                .load(uri)
                                .stableKey(message.getMsg())
                                .into(b.image);
                        b.image.setOnClickListener(view -> {
                            callback.openImage(message, fd, b.image);
                        });
                        b.image.setOnLongClickListener(view -> {
                            itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                            callback.itemLongClicked(message.getMsgType(), message, isReply);
                            return false;
                        });
                    }
                }
            } else if (shouldUseOtherImage) {
                ImageDescription fd;

                if (message.getMsgType().equals(Constants.MsgType.IMAGE)) {
                    fd = ImageUtils.getImageDescription(message.getMsg());
                } else {
                    fd = ImageUtils.parseImageDescription(message.getMsg());
                }
                b.image.setVisibility(View.GONE);
                b.showImage.setVisibility(View.VISIBLE);
                b.showImage.setOnClickListener(view -> {
                    callback.openImage(message, fd, b.image);
                });
            }
        }
    }

    /**
     * Shows a spreadsheet message as a preview thumbnail plus a button that copies the table text
     * to the clipboard.
     */
    class ExcelHolder extends BaseHolder {
        RowItemExcelBinding b;

        ExcelHolder(RowItemExcelBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int pos, String replyMessage, int replyMessageType) {
            super.bindItem(pos, replyMessage, replyMessageType);
            b.image.setBackground(null);
            b.image.setImageDrawable(null);
            Picasso.get().cancelRequest(b.image);
            b.progress.setVisibility(View.GONE);

            // Any non-empty custom value puts the no-image icon in first. A thumbnail load below
            // may replace it.
            if (this.message.getCustom() != null && !this.message.getCustom().isEmpty()) {
                b.image.setImageResource(R.drawable.no_image_icon);
            }

            ImageDescription fd;

            if (message.getMsgType().equals(Constants.MsgType.EXCEL)) {
                fd = ImageUtils.getImageDescription(message.getMsg());
            } else {
                fd = ImageUtils.parseImageDescription(message.getMsg());
            }
            Uri uri = ImageUtils.getImageThumbsUri(fd);

            // The hash and the message idx are joined into a transition name. It differs for each
            // message, so openImage can animate from this exact view.
            String transitionName = fd.hash + message.getMsgIdx();

            ViewCompat.setTransitionName(b.image, transitionName);
            b.image.setTransitionName(transitionName);

            // The cache key is the message idx, so each spreadsheet keeps its own thumbnail entry.
            if (uri != null) {
                Picasso.get()
                        .load(uri)
                        .stableKey(String.valueOf(message.getMsgIdx()))
                        .into(b.image);
                b.image.setOnClickListener(view -> {
                    callback.openImage(message, fd, b.image);
                });
                b.image.setOnLongClickListener(view -> {
                    itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    callback.itemLongClicked(message.getMsgType(), message, isReply);
                    return false;
                });
            } else {
                // Missing thumbnails are requested the same way as in ImageHolder, with a spinner
                // until the next bind.
                callback.loadThumbs(fd, Constants.FilesLocation.CONFERENCE, message.getUid(), message.getMsgIdx());
                b.progress.setVisibility(View.VISIBLE);
                b.image.setBackgroundColor(b.image.getContext().getResources().getColor(R.color.black_20));
            }
            // The text to copy is only worked out on tap. Any failure, such as an EXCEL payload
            // with fewer than five CRLF lines, is caught and nothing is copied.
            b.copyXml.setOnClickListener(view -> {
                try {
                    String xmlDes = "";
                    if (message.getMsgType().equals(Constants.MsgType.EXCEL)) {
                        // For EXCEL, everything after the first occurrence of the fifth line is
                        // copied. For example, "h1\r\nh2\r\nh3\r\nh4\r\nh5\r\n<x/>" finds "h5" at
                        // index 16 and copies "\r\n<x/>". EXCEL_NEW payloads are JSON, and their
                        // Desc field is copied instead.
                        String[] lines = message.getMsg().split("\r\n");
                        int indexOfXML = message.getMsg().indexOf(lines[4]);
                        xmlDes = message.getMsg().substring(indexOfXML + lines[4].length());
                    } else {
                        JSONObject jo = new JSONObject(message.getMsg());
                        xmlDes = jo.getString("Desc");
                    }
                    TextUtils.copyTextToClipboard(itemView.getContext(),
                            xmlDes, itemView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Shows a file's name and size. Tapping opens the file when it is already stored, or starts a
     * download that shows its progress in this row.
     */
    class FileHolder extends BaseHolder {
        RowItemFileBinding b;

        FileHolder(RowItemFileBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int pos, String replyMessage, int replyMessageType) {
            super.bindItem(pos, replyMessage, replyMessageType);
            // The message type is passed along because FileUtils reads the payload according to
            // its format.
            OkDownloadManager.FileDescription fd =
                    FileUtils.getFileDescription(
                            message.getMsg(),
                            message.getMsgType()
                    );

            b.fileName.setText(fd.name);
            b.size.setText(fd.readableSize);

            // The progress frame is tagged with the file name and is the view handed to
            // OkDownloadManager and downloadFile.
            b.frameProgress.setTag(fd.fileName);

            // Whether the sender is the current user is passed to isFileExists, and the same flag
            // goes to openFile.
            boolean fileExists =
                    FileUtils.isFileExists(fd, message.getUin().equals(selfUIN));
            if (fileExists) {
                b.progress.setVisibility(View.INVISIBLE);
                b.fileIcon.setImageResource(fd.icon);
                itemView.setOnClickListener(
                        view -> callback.openFile(fd, message.getUin().equals(selfUIN))
                );
            } else {
                // A missing file shows a download arrow. The frame is registered with the download
                // manager, and tapping the row hands the frame to downloadFile.
                b.fileIcon.setImageResource(R.drawable.arrow_down_primary);
                OkDownloadManager.getInstance()
                        .addViewIfNeed(fd, b.frameProgress);
                itemView.setOnClickListener(
                        view -> callback.downloadFile(fd, b.frameProgress)
                );
            }
        }
    }

    /**
     * Shows a shared contact: a name, a photo and the phone numbers, all read from the vCard in
     * the payload.
     */
    class ContactHolder extends BaseHolder {
        String name;
        String vCard;
        String tels;
        RowItemContactBinding b;

        public ContactHolder(RowItemContactBinding b) {
            super(b.getRoot());
            this.b = b;
            name = "";
            vCard = "";
            tels = "";
        }

        @Override
        public void bindItem(int pos, String replyMessage, int replyMessageType) {
            super.bindItem(pos, replyMessage, replyMessageType);
            String message = this.message.getMsg();
            byte[] avatarBytes = new byte[0];

            try {
                JSONObject jo = new JSONObject(message);
                name = jo.getString("Name");
                vCard = jo.getString("Data");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only the first vCard in the Data text is used. If none is found, the photo
            // placeholder and an empty phone list are shown.
            VCard vcard = Ezvcard.parse(vCard).first();
            if (vcard != null) {
                // When the card holds several photos, the last one read wins. Its bytes are
                // decoded with ImageUtils.decodeBase64.
                for (Photo photo : vcard.getPhotos()) {
                    avatarBytes = photo.getData();
                }
            }

            // Without a photo, the bitmap is cleared and a round background stands in for it, so a
            // recycled row does not keep another contact's face.
            if (avatarBytes.length != 0) {
                b.photo.setImageBitmap(ImageUtils.decodeBase64(avatarBytes));
            } else {
                b.photo.setImageBitmap(null);
                b.photo.setBackgroundResource(R.drawable.circle_bg_contact);
            }

            tels = "";

            // Numbers are joined with CRLF. For example, two numbers "+1" and "+2" become
            // "+1\r\n+2", shown on two lines and passed to saveContact as one string.
            if (vcard != null) {
                for (Telephone tel : vcard.getTelephoneNumbers()) {
                    if (tels.isEmpty()) {
                        tels = tel.getText();
                    } else {
                        tels = tels + "\r\n" + tel.getText();
                    }
                }
            }
            b.contactName.setText(name);
            b.phones.setText(tels);
            itemView.setOnClickListener(view -> callback.saveContact(name, tels));
            // A long press on the phone list goes to the row, so its long-click action still runs
            // over the numbers.
            b.phones.setOnLongClickListener(view -> {
                itemView.performLongClick();
                return true;
            });

        }
    }

    /**
     * Shows a shared location as an address and a rounded map thumbnail. Tapping the thumbnail
     * opens the location screen.
     */
    class LocationHolder extends BaseHolder {
        RowItemLocationBinding b;
        RoundedImageView thumbs;
        String title;
        String lat;
        String lng;

        public LocationHolder(RowItemLocationBinding b) {
            super(b.getRoot());
            this.b = b;
            thumbs = b.thumbs;
            title = "";
            lat = "";
            lng = "";
        }

        @Override
        public void bindItem(int pos, String replyMessage, int replyMessageType) {
            super.bindItem(pos, replyMessage, replyMessageType);
            String message = this.message.getMsg();
            // All three fields are reset on each bind, so a failed parse leaves empty text instead
            // of values from an earlier row.
            title = lat = lng = "";

            try {
                JSONObject jo = new JSONObject(message);
                title = jo.getString("Address");
                lat = jo.getString("Latitude");
                lng = jo.getString("Longitude");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            b.location.setText(title);
            thumbs.setCornerRadius(10);
            // The map thumbnail comes from ImageUtils.getMapThumbs, which is given the latitude
            // and longitude strings as they are.
            Picasso.get()
                    .load(
                            ImageUtils.getMapThumbs(lat, lng)
                    )
                    .into(thumbs);

            // An empty latitude, after a failed parse or an empty field, leaves no tap handler, so
            // parseDouble only runs when a latitude was read.
            thumbs.setOnClickListener(lat.isEmpty() ? null : view -> callback.openLocationActivity(
                    Double.parseDouble(lat),
                    Double.parseDouble(lng), title));

            thumbs.setOnLongClickListener(view -> {
                itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                callback.itemLongClicked(this.message.getMsgType(), this.message, isReply);
                return false;
            });
        }
    }

    /**
     * Shows a kanban notification: a heading chosen by the event code What, plus optional task,
     * description, deadline, tags, stage move, comment and project rows. Each optional row is
     * hidden when its value is empty.
     */
    class KanbanHolder extends BaseHolder {
        TagGroup tagGroup;
        RowItemKanbanBinding b;

        public KanbanHolder(RowItemKanbanBinding b) {
            super(b.getRoot());
            this.b = b;
            tagGroup = b.tagGroup;
        }

        @Override
        public void bindItem(int pos, String replyMessage, int replyMessageType) {
            super.bindItem(pos, replyMessage, replyMessageType);

            // These defaults stand whenever the JSON lacks a field or parsing stops early.
            Integer avatar = 0;
            Integer uin = 0;
            Integer sex = 0;
            Integer what = 0;
            Integer tid = 0;
            Integer pid = 0;

            String displayName = "";
            String taskName = "";
            String description = "";
            String deadline = "";
            String fromName = "";
            String toName = "";
            String projectName = "";
            String comment = "";
            String[] tags = {};

            // Avatar, UIN, Sex, What and DisplayName are read with no has() check. If one is
            // missing, the exception skips every read after it. For example, a missing Sex leaves
            // What at 0 and all the optional fields empty.
            try {
                JSONObject jo = new JSONObject(message.getMsg());
                avatar = jo.getInt("Avatar");
                uin = jo.getInt("UIN");
                sex = jo.getInt("Sex");
                what = jo.getInt("What");
                displayName = jo.getString("DisplayName");
                if (jo.has("TaskName"))
                    taskName = jo.getString("TaskName");
                if (jo.has("TaskID"))
                    tid = jo.getInt("TaskID");
                if (jo.has("ProjectID"))
                    pid = jo.getInt("ProjectID");
                if (jo.has("Description"))
                    description = jo.getString("Description");
                if (jo.has("DeadLine"))
                    deadline = jo.getString("DeadLine");
                // Tags come as one comma-separated string. For example, "urgent,ui" gives two
                // tags. An empty string leaves no tags, and the tag group is hidden.
                if (jo.has("Tags")) {
                    String temptags = jo.getString("Tags");
                    if(!temptags.isEmpty())
                        tags = temptags.split(",");
                }
                if (jo.has("Comment"))
                    comment = jo.getString("Comment");
                if (jo.has("ProjectName"))
                    projectName = jo.getString("ProjectName");
                // StageName is read only when OldStageName is present, and together they fill the
                // from/to row.
                if (jo.has("OldStageName")) {
                    fromName = jo.getString("OldStageName");
                    toName = jo.getString("StageName");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Each event code picks a heading string. Both TASK_ADDED and TASK_PERFORMER_CHANGED
            // show the task_added text.
            switch (what) {
                case Constants.MsgType.KanbanNotify.TASK_ADDED:
                    b.what.setText(itemView.getContext().getString(R.string.task_added));
                    break;
                case Constants.MsgType.KanbanNotify.TASK_PERFORMER_CHANGED:
                    b.what.setText(itemView.getContext().getString(R.string.task_added));
                    break;
                case Constants.MsgType.KanbanNotify.COMMENT_ADDED:
                    b.what.setText(itemView.getContext().getString(R.string.new_comment));
                    break;
                case Constants.MsgType.KanbanNotify.TASK_MOVED:
                    b.what.setText(itemView.getContext().getString(R.string.task_moved));
                    break;
                case Constants.MsgType.KanbanNotify.TASK_CHANGED:
                    b.what.setText(itemView.getContext().getString(R.string.task_changed));
                    break;
                case Constants.MsgType.KanbanNotify.TASK_DELETED:
                    b.what.setText(itemView.getContext().getString(R.string.task_deleted));
                    break;
                case Constants.MsgType.KanbanNotify.PROJECT_CLOSED:
                    b.what.setText(itemView.getContext().getString(R.string.project_closed));
                    break;
            }

            if(!displayName.isEmpty()) {
                b.displayName.setText(displayName);
                b.displayName.setVisibility(View.VISIBLE);
            } else {
                b.displayName.setVisibility(View.GONE);
            }

            if(!taskName.isEmpty()) {
                b.task.setText(taskName);
                b.taskLayout.setVisibility(View.VISIBLE);
            } else {
                b.taskLayout.setVisibility(View.GONE);
            }

            if(!description.isEmpty()) {
                b.description.setText(description);
                b.descriptionLayout.setVisibility(View.VISIBLE);
            } else {
                b.descriptionLayout.setVisibility(View.GONE);
            }

            // A deadline equal to the literal "01.01.3000.00.00.00" counts as no deadline and
            // hides the row, just like an empty value.
            if(!deadline.isEmpty() && !deadline.equals("01.01.3000.00.00.00")) {
                b.deadLine.setText(DateTimeUtils.getImageDt(deadline));
                b.deadLineLayout.setVisibility(View.VISIBLE);
            } else {
                b.deadLineLayout.setVisibility(View.GONE);
            }

            if(tags.length != 0) {
                tagGroup.setTags(tags);
                tagGroup.setVisibility(View.VISIBLE);
            } else {
                tagGroup.setVisibility(View.GONE);
            }

            if(!fromName.isEmpty()) {
                b.from.setText(fromName);
                b.to.setText(toName);
                b.fromToLayout.setVisibility(View.VISIBLE);
            } else {
                b.fromToLayout.setVisibility(View.GONE);
            }

            if(!comment.isEmpty()) {
                b.comment.setText(comment);
                b.commentLayout.setVisibility(View.VISIBLE);
            } else {
                b.commentLayout.setVisibility(View.GONE);
            }

            if(!projectName.isEmpty()) {
                b.projectName.setText(projectName);
                b.projectNameLayout.setVisibility(View.VISIBLE);
            } else {
                b.projectNameLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a notice that a conference was created or that users were invited to it, built from
     * formatted resource strings and rendered as HTML.
     */
    class ConfCreatedHolder extends BaseHolder {
        RowItemConfCreatedBinding b;

        ConfCreatedHolder(RowItemConfCreatedBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int pos, String replyMessage, int replyMessageType) {
            super.bindItem(pos, replyMessage, replyMessageType);
            String message = this.message.getMsg();
            int type = this.message.getMsgType();

            switch (type) {
                // Name and Topic are required. JoinUsers is optional. The topic part is added only
                // when Topic is non-empty.
                case Constants.MsgType.CONF_JUST_CREATED:
                    try {
                        JSONObject jo = new JSONObject(message);
                        String name = jo.getString("Name");
                        String topic = jo.getString("Topic");
                        String users = "";
                        if (jo.has("JoinUsers")) {
                            users = jo.getString("JoinUsers");
                        }
                        List<String> selectedUsers = new ArrayList<>();

                        // UINs come comma-separated. For example, "3,7" becomes ["3", "7"], and
                        // Users resolves them into one comma-separated list of names.
                        if (!users.isEmpty()) {
                            selectedUsers = Arrays.asList(users.split(","));
                        }

                        StringBuilder sb = new StringBuilder();
                        sb.append(String.format(itemView.getContext()
                                .getString(R.string.conference_just_created), name));
                        if (!topic.isEmpty()) {
                            sb.append(String.format(itemView.getContext()
                                    .getString(R.string.topic_just_created), topic));
                        }
                        if (!selectedUsers.isEmpty()) {
                            String selected = Users.getInstance()
                                    .getUserNamesByList(selectedUsers, ",");
                            sb.append(", ").append(App.context()
                                    .getString(R.string.just_invited)).append(selected);
                        }
                        b.message.setText(Html.fromHtml(sb.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // UINS is required. The text is set only when at least one UIN is listed, followed
                // by a fixed suffix.
                case Constants.MsgType.USER_INVITED:
                    try {
                        JSONObject jo = new JSONObject(message);
                        String users = jo.getString("UINS");
                        List<String> selectedUsers = new ArrayList<>();

                        if (!users.isEmpty()) {
                            selectedUsers = Arrays.asList(users.split(","));
                        }

                        StringBuilder sb = new StringBuilder();

                        if (!selectedUsers.isEmpty()) {
                            String selected = Users.getInstance()
                                    .getUserNamesByList(selectedUsers, ",");
                            sb.append(selected)
                                    .append(" пригласили в конференцию");
                            b.message.setText(Html.fromHtml(sb.toString()));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Shows a scanned barcode: the decoded text, its format name and, when sent, an image of the
     * code.
     */
    class BarcodeHolder extends BaseHolder {
        RowItemBarcodeBinding b;

        BarcodeHolder(RowItemBarcodeBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int pos, String replyMessage, int replyMessageType) {
            super.bindItem(pos, replyMessage, replyMessageType);
            String message = this.message.getMsg();

            try {
                JSONObject jo = new JSONObject(message);
                String data = jo.getString("Data");
                String format = jo.getString("Format");
                String body = "";
                if (jo.has("Body")) {
                    body = jo.getString("Body");
                }

                // Body is an optional base64 image. When it is missing or empty, the image view is
                // hidden.
                if (body.isEmpty()) {
                    b.barcode.setVisibility(View.GONE);
                } else {
                    b.barcode.setVisibility(View.VISIBLE);
                    b.barcode.setImageBitmap(
                            ImageUtils.decodeBase64(body)
                    );
                }
                b.text.setText(data);
                b.format.setText(format);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows that a user was removed from the channel, with the DisplayName from the payload put
     * into a resource string rendered as HTML.
     */
    class KickHolder extends BaseHolder {
        RowItemKickBinding b;

        KickHolder(RowItemKickBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int pos, String replyMessage, int replyMessageType) {
            super.bindItem(pos, replyMessage, replyMessageType);
            String message = this.message.getMsg();

            try {
                JSONObject jo = new JSONObject(message);
                int uin = jo.getInt("UIN");
                String displayName = jo.getString("DisplayName");
                b.message.setText(Html.fromHtml(String.format(itemView.getResources()
                        .getString(R.string.user_kicked_from_channel), displayName)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a reply: the quoted original, drawn by the holder for its type when one is available
     * or else as a text summary, with the reply text below it.
     */
    class ReplyHolder extends BaseHolder {
        RowItemReplyBinding b;
        ReplyHolder(RowItemReplyBinding b) {
            super(b.getRoot());
            this.b = b;
        }


        @Override
        public void bindItem(int pos, String replyMessage, int replyMessageType) {
            super.bindItem(pos, replyMessage, replyMessageType);
            String message = this.message.getMsg();

            try {
                // Original, Reply, Reply.MsgType and both Msg fields are required. A missing one
                // leaves the row as it was from its previous bind.
                JSONObject o = new JSONObject(message);

                JSONObject original = o.getJSONObject("Original");
                JSONObject reply = o.getJSONObject("Reply");

                // MsgType, Idx and UIN of the original are optional and default to -1. An original
                // type of -1 falls through to the text holder below.
                int msgTypeOrig = -1;
                if(original.has("MsgType"))
                    msgTypeOrig = original.getInt("MsgType");
                int msgTypeReply = reply.getInt("MsgType");
                int idx = -1;
                if(original.has("Idx"))
                    idx = original.getInt("Idx");
                String orig = original.getString("Msg");
                String rep = reply.getString("Msg");
                Integer uin = -1;
                if(original.has("UIN"))
                    uin = original.getInt("UIN");

                // Without a sender UIN, the row's own name header is hidden.
                if(uin.equals(-1)) {
                    nameLayout.setVisibility(View.GONE);
                } else {
                    nameLayout.setVisibility(View.VISIBLE);
                }

                // The original's dtUTC, when present, is formatted as a call-style date and time.
                // Otherwise the date line is hidden.
                String dtUTC = "";
                if(original.has("dtUTC"))
                    dtUTC = DateTimeUtils.getCallDateTime(DateTimeUtils.getMillisFromFormattedDateTime(
                            original.getString("dtUTC")), false);

                if(dtUTC.isEmpty()) {
                    b.replyDt.setVisibility(View.GONE);
                } else {
                    b.replyDt.setText(dtUTC);
                    b.replyDt.setVisibility(View.VISIBLE);
                }


                // A fresh binding and holder are inflated for the quoted message on every bind.
                // The row's parent is only used to build layout params, since attachToParent is
                // false.
                BaseHolder holderBase = null;
                LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                ViewGroup parent = (ViewGroup) itemView.getParent();
                View child = null;

                // The original message is rendered by the holder matching its type
                switch (msgTypeOrig) {
                    case Constants.MsgType.IMAGE:
                    case Constants.MsgType.IMAGE_NEW: {
                        RowItemImageBinding ib = RowItemImageBinding.inflate(inflater, parent, false);
                        holderBase = new ImageHolder(ib);
                        child = ib.getRoot();
                        break;
                    }
                    case Constants.MsgType.FILE:
                    case Constants.MsgType.FILE_NEW: {
                        RowItemFileBinding fb = RowItemFileBinding.inflate(inflater, parent, false);
                        holderBase = new FileHolder(fb);
                        child = fb.getRoot();
                        break;
                    }
                    case Constants.MsgType.KANBAN_NOTIFY: {
                        RowItemKanbanBinding kb = RowItemKanbanBinding.inflate(inflater, parent, false);
                        holderBase = new KanbanHolder(kb);
                        child = kb.getRoot();
                        break;
                    }
                    case Constants.MsgType.BARCODE: {
                        RowItemBarcodeBinding bb = RowItemBarcodeBinding.inflate(inflater, parent, false);
                        holderBase = new BarcodeHolder(bb);
                        child = bb.getRoot();
                        break;
                    }
                    // A quoted reply gets no nested holder, so the quote falls back to the text
                    // summary in replyMsg.
                    case Constants.MsgType.REPLY: {
                        break;
                    }
                    case Constants.MsgType.CONTACT: {
                        RowItemContactBinding cb = RowItemContactBinding.inflate(inflater, parent, false);
                        holderBase = new ContactHolder(cb);
                        child = cb.getRoot();
                        break;
                    }
                    case Constants.MsgType.LOCATION: {
                        RowItemLocationBinding lb = RowItemLocationBinding.inflate(inflater, parent, false);
                        holderBase = new LocationHolder(lb);
                        child = lb.getRoot();
                        break;
                    }
                    case Constants.MsgType.EXCEL: {
                        RowItemExcelBinding eb = RowItemExcelBinding.inflate(inflater, parent, false);
                        holderBase = new ExcelHolder(eb);
                        child = eb.getRoot();
                        break;
                    }
                    default: {
                        RowItemTextBinding tb = RowItemTextBinding.inflate(inflater, parent, false);
                        holderBase = new TextHolder(tb);
                        child = tb.getRoot();
                    }
                }
                // Binding comes before the hiding below because BaseHolder.bindItem shows the
                // avatar, name and date separator. Hiding them afterwards keeps the quote free of
                // its own header, date, time and avatar.
                if(holderBase != null) {
                    // Position -2 makes BaseHolder build the message from orig and msgTypeOrig
                    // instead of reading the adapter list.
                    holderBase.bindItem(-2, orig, msgTypeOrig);
                    holderBase.isReply = true;
                    holderBase.nameLayout.setVisibility(View.GONE);
                    holderBase.dateSeparator.setVisibility(View.GONE);
                    holderBase.date.setVisibility(View.GONE);
                    holderBase.avatar.setVisibility(View.GONE);
                    holderBase.newMessages.setVisibility(View.GONE);
                    holderBase.time.setVisibility(View.GONE);
                    holderBase.avatarLayout.setVisibility(View.GONE);
                    // One zero-margin, full-width params object is given to both the message and
                    // content layouts, so the quote fills the reply box.
                    LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    l.setMargins(0, 0, 0, 0);
                    holderBase.messageLayout.setLayoutParams(l);
                    holderBase.contentLayout.setLayoutParams(l);
                    b.replyImageLayout.setVisibility(View.VISIBLE);
                    // Views from the previous bind are removed first, so a recycled reply row
                    // shows only the current quote.
                    b.replyImageLayout.removeAllViews();
                    b.replyImageLayout.addView(child);
                    b.replyMsg.setVisibility(View.GONE);
                } else {
                    b.replyImageLayout.removeAllViews();
                    b.replyImageLayout.setVisibility(View.GONE);
                    b.replyMsg.setVisibility(View.VISIBLE);
                }


                // The summary is always computed, but it is only visible when no nested holder was
                // created.
                String messageBody = TextUtils.getHomePageMessageBody(
                        orig,
                        "",
                        msgTypeOrig,
                        uin,
                        MCOptions.getUIN(),
                        true
                );

                b.replyMsg.setText(messageBody);
                b.replyName.setText(Users.getInstance().getName(uin));
                b.message.setText(rep);
                // A copy of idx is made for the listener. Without a quoted Idx (-1), tapping the
                // reply box does nothing.
                int finalIdx = idx;
                b.replyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(finalIdx != -1) {
                            callback.replyClick(finalIdx);
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws a card with a line of text and an icon or animation. Used for source code, media
     * conference start and end, join, leave, guest links and bans, and as the placeholder row for
     * blocked senders.
     */
    public class TapToActionHolder extends BaseHolder {
        RowItemTapActionBinding b;

        TapToActionHolder(RowItemTapActionBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        @Override
        public void bindItem(int pos, String replyMessage, int replyMessageType) {
            super.bindItem(pos, replyMessage, replyMessageType);
            // Tint, card colour and click handler are reset on each bind because only some types
            // set them. Otherwise a recycled ban row would keep its red card and white icon.
            ImageViewCompat.setImageTintList(b.icon, null);
            b.actionCard.setCardBackgroundColor(itemView.getResources().getColor(R.color.cardview_light_background));
            b.actionCard.setOnClickListener(null);

            // Messages from blocked users end here with a fixed text and no icon. getItemViewType
            // sends every such message to this holder whatever its type.
            if(MCOptions.getBlockedUsers().contains(message.getUin())) {
                b.action.setText(itemView.getResources().getString(R.string.blocked_content));
                b.icon.setVisibility(View.GONE);
                b.lottieLive.setVisibility(View.GONE);
                return;
            }

            switch (message.getMsgType()) {
                // The code itself is not drawn here. Tapping the card passes the raw payload to
                // openSourceCodeView.
                case Constants.MsgType.SOURCE_CODE: {
                    String sourceCode = "<b>" +
                            itemView.getResources().getString(R.string.source_code)
                            + "</b>" +
                            "<br>";
                    sourceCode += itemView.getResources().getString(R.string.tap_to_show);
                    b.action.setText(Html.fromHtml(sourceCode));
                    b.icon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.ic_baseline_code_24));
                    b.actionCard.setOnClickListener(view -> {
                        b.actionCard.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                        callback.openSourceCodeView(message.getMsg());
                    });
                    b.icon.setVisibility(View.VISIBLE);
                    b.lottieLive.setVisibility(View.GONE);
                    break;
                }
                // Type picks the conference label from TextUtils.getMediaConfString, and the
                // message type adds "started" or "ended". The animation view is shown instead of
                // the icon.
                case Constants.MsgType.MEDIA_CONF_START:
                case Constants.MsgType.MEDIA_CONF_END: {
                    try {
                        JSONObject jo = new JSONObject(message.getMsg());
                        int type = jo.getInt("Type");
                        int duration = 0;

                        if (jo.has("Duration")) {
                            duration = jo.getInt("Duration");
                        }

                        if (message.getMsgType() == Constants.MsgType.MEDIA_CONF_START) {
                            b.action.setText(TextUtils.getMediaConfString(type) + " " +
                                    itemView.getContext().getString(R.string.started));
                        } else {
                            b.action.setText(TextUtils.getMediaConfString(type) + " " +
                                    itemView.getContext().getString(R.string.ended));
                        }
                        b.icon.setVisibility(View.GONE);
                        b.lottieLive.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case Constants.MsgType.CONF_LEAVE: {
                    b.action.setText(itemView.getResources().getString(R.string.user_left_conference));

                    b.icon.setVisibility(View.GONE);
                    b.lottieLive.setVisibility(View.GONE);
                    break;
                }
                case Constants.MsgType.CONF_JOIN: {
                    b.action.setText(itemView.getResources().getString(R.string.user_joined_conference));

                    b.icon.setVisibility(View.GONE);
                    b.lottieLive.setVisibility(View.GONE);
                    break;
                }
                // The card lists guest name and email, adds the channel name only when UID is not
                // -1, and copies Link to the clipboard on tap.
                case Constants.MsgType.MYCHAT_GUEST_SENT: {
                    try {
                        JSONObject jo = new JSONObject(message.getMsg());
                        StringBuilder sb = new StringBuilder();
                        String link = jo.getString("Link");

                        sb.append("<b>")
                                .append(itemView.getResources().getString(R.string.mechat_guest_sent))
                                .append("</b>")
                                .append("<br>")
                                .append(jo.getString("UserName"))
                                .append(", ")
                                .append(jo.getString("Email"))
                                .append("<br>");

                        if(jo.getInt("UID") != -1) {
                            sb.append(itemView.getResources().getString(R.string.channel))
                                    .append(" ").append("\"")
                                    .append(jo.getString("ConfName"))
                                    .append("\"")
                                    .append("<br>");
                        }

                        sb.append(itemView.getResources().getString(R.string.tap_to_copy));

                        b.action.setText(Html.fromHtml(sb.toString()));
                        b.actionCard.setOnClickListener(view -> {
                            TextUtils.copyTextToClipboard(
                                    itemView.getContext(),
                                    link,
                                    itemView
                            );
                        });
                        b.icon.setVisibility(View.VISIBLE);
                        b.lottieLive.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // bantype, banneduin, reason and dtutcuntil are all required. The broad catch also
                // covers a failed parse of the converted date.
                case Constants.MsgType.CONF_BAN: {
                    try {
                        JSONObject jo = new JSONObject(message.getMsg());

                        int bantype = jo.getInt("bantype");
                        int banneduin = jo.getInt("banneduin");
                        String reason = jo.getString("reason");
                        String dtutcuntil = jo.getString("dtutcuntil");

                        // The end date goes from the formatted string to a millisecond string,
                        // then to a long, then to full-time text. bantype 0 selects ban_type_0,
                        // and any other value selects ban_type_1.
                        String builder = String.format(
                                itemView.getContext().getString(R.string.ban_builder),
                                Users.getInstance().getName(banneduin),
                                reason,
                               (bantype == 0) ?
                                       itemView.getContext().getString(R.string.ban_type_0) :
                                       itemView.getContext().getString(R.string.ban_type_1),
                                DateTimeUtils.convertMillisToFullTime(
                                        Long.parseLong(
                                                DateTimeUtils.getMillisFromFormattedDateTime(
                                                        dtutcuntil,
                                                        false
                                                )
                                        )
                                )
                        );
                        b.action.setText(Html.fromHtml(builder));

                        // Ban cards are the only ones with a red background and a white-tinted
                        // icon. Both are undone at the start of the next bind.
                        ImageViewCompat.setImageTintList(b.icon, ColorStateList.valueOf(
                                itemView.getResources().getColor(R.color.white)));
                        b.actionCard.setCardBackgroundColor(itemView.getResources().getColor(R.color.red_200));
                        b.icon.setVisibility(View.VISIBLE);
                        b.lottieLive.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Finds the views shared by every row layout, and in bindItem sets the message, highlight,
     * sender header, time, date separator, long press and tech messages that all row types share.
     */
    public class BaseHolder extends RecyclerView.ViewHolder implements Binder {
        ChannelMessage message;
        LinearLayout contentLayout;
        LinearLayout messageLayout;
        ImageView avatar, state, stateSmall;
        FrameLayout avatarLayout, dateSeparator, newMessages;
        LinearLayout content;
        TextView time, date, name, count;
        LinearLayout rootLayout, nameLayout;
        ImageView modified;
        /**
         * True when this holder draws a quoted message inside a reply. It is passed to
         * itemLongClicked so the callback can tell a quote apart from a normal row.
         */
        boolean isReply;

        BaseHolder(View itemView) {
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

        @Override
        public void bindItem(int pos, String replyMessage, int replyMessageType) {

            // Position -2 marks a quoted message shown inside a reply
            if (pos == -2) {
                isReply = true;
                // The quoted message gets only the passed text and type, with every other
                // constructor argument left at zero or empty. The list is not read for it.
                message = new ChannelMessage(
                        "",
                        0,
                        0,
                        0,
                        0,
                        "0",
                        replyMessage,
                        replyMessageType,
                        0,
                        0,
                        0,
                        "");
            } else {
                isReply = false;
                message = data.get(pos);
            }

            // Only the row whose position matches a marker animates. Every other row is painted
            // transparent, which also clears an old highlight on recycled views.
            if (pos == highlightedPosition) {
                int colorFrom = itemView.getResources().getColor(R.color.transparent);
                int colorTo = itemView.getResources().getColor(R.color.black_30);
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
                        colorFrom, colorTo);
                colorAnimation.setDuration(250); // milliseconds
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        content.setBackgroundColor((int) animator.getAnimatedValue());
                        // The marker is cleared on the first animation frame, so later binds of
                        // this position no longer restart the fade.
                        highlightedPosition = -1;
                    }

                });
                colorAnimation.start();
            } else if (pos == dehighlightedPosition) {
                int colorFrom = itemView.getResources().getColor(R.color.black_30);
                int colorTo = itemView.getResources().getColor(R.color.transparent);
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
                        colorFrom, colorTo);
                colorAnimation.setDuration(250); // milliseconds
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        content.setBackgroundColor((int) animator.getAnimatedValue());
                        dehighlightedPosition = -1;
                    }

                });
                colorAnimation.start();
            } else {
                content.setBackgroundColor(itemView.getResources().getColor(R.color.transparent));
            }

            date.setTextColor(Color.DKGRAY);

            if (this.message.getMod() == Constants.MsgModifier.MODIFIED) {
                modified.setVisibility(View.VISIBLE);
            } else {
                modified.setVisibility(View.GONE);
            }

            // Own messages get a red name. Other senders get colorPrimaryDark and otherPhoto as a
            // first avatar. In both cases the small state icon is removed when the modified mark
            // shows and only hidden, keeping its space, when it does not.
            if (message.getUin().equals(selfUIN)) {
                name.setTextColor(itemView.getResources().getColor(R.color.red_400));
                stateSmall.setVisibility(modified.getVisibility() == View.VISIBLE ? View.GONE : View.INVISIBLE);
            } else {
                stateSmall.setVisibility(modified.getVisibility() == View.VISIBLE ? View.GONE : View.INVISIBLE);
                avatar.setBackground(null);
                avatar.setImageDrawable(otherPhoto);
                name.setTextColor(itemView.getResources().getColor(R.color.colorPrimaryDark));
            }

            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.userClicked(message.getUin());
                }
            });
            // The avatar set by Users comes after the otherPhoto drawable above, so otherPhoto
            // only stands in until Users sets the real photo.
            Users.getInstance().setUserPhoto(message.getUin(), avatar);
            name.setText(Users.getInstance().getName(message.getUin()));
            time.setText(DateTimeUtils.getMessageTime(message.getDt()));

            date.setText(DateTimeUtils.getChatTimeStampWithUTC(message.getDt(), true));

            // The first row always shows avatar and name. A later row hides them when the previous
            // message has the same sender and DateTimeUtils.isDatesInSameMinute accepts both
            // timestamps. Position -2 skips this step.
            if (pos == 0) {
                showMessageHeader(this);
                showMessageDateIndicator(this, this.message.getDt());
            } else if (pos > 0) {
                ChannelMessage prev = data.get(pos - 1);

                if (prev.getUin().equals(this.message.getUin())) {
                    if (DateTimeUtils.isDatesInSameMinute(prev.getDt(), this.message.getDt())) {
                        hideMessageHeader(this);
                    } else {
                        showMessageHeader(this);
                    }
                } else {
                    showMessageHeader(this);
                }
            }

            // The separator appears at position 0 and wherever the calendar day differs from the
            // previous row. For position -2, Math.max compares with the first item in the list.
            if (pos == 0 ||
                    !isMessageInSameDate(
                            this.message, data.get(Math.max(0, pos - 1)))) {
                showMessageDateIndicator(this, this.message.getDt());
            } else {
                hideMessageDateIndicator(this);
            }

            // Returns false, so the long press is not marked as consumed.
            itemView.setOnLongClickListener(view -> {
                itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                callback.itemLongClicked(message.getMsgType(), message, isReply);
                return false;
            });

            // Children after the first three of the root layout are tech-message views from an
            // earlier bind. They are removed so recycled rows do not pile them up.
            while (rootLayout.getChildCount() > 3) {
                rootLayout.removeViewAt(3);
            }

            if (techMessages.containsKey(message.getMsgIdx())) {

                for (TechMessage tm : techMessages.get(message.getMsgIdx())) {
                    rootLayout.addView(Utilities.getTechMessageView(
                            tm, itemView.getContext()
                    ));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The message idx serves as the item id.
     */
    @Override
    public long getItemId(int position) {
        return data.get(position).getMsgIdx();
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can switch on the
     * same ids. Types not listed, and EXCEL_NEW's sibling text types, fall back to the text row.
     */
    @Override
    public int getItemViewType(int position) {
        ChannelMessage msg = data.get(position);
        int type = msg.getMsgType();
        int layout;
        switch (type) {
            case Constants.MsgType.OLD_SHIT:
            case Constants.MsgType.LAN_LINK:
            case Constants.MsgType.ANY_LINK:
                layout = R.layout.row_item_text;
                break;
            case Constants.MsgType.SOURCE_CODE:
            case Constants.MsgType.CONF_BAN:
            case Constants.MsgType.MYCHAT_GUEST_SENT:
            case Constants.MsgType.MEDIA_CONF_START:
            case Constants.MsgType.MEDIA_CONF_END:
            case Constants.MsgType.CONF_JOIN:
            case Constants.MsgType.CONF_LEAVE:
                layout = R.layout.row_item_tap_action;
                break;
            case Constants.MsgType.CONF_JUST_CREATED:
            case Constants.MsgType.USER_INVITED:
                layout = R.layout.row_item_conf_created;
                break;
            case Constants.MsgType.IMAGE:
            case Constants.MsgType.IMAGE_NEW:
                layout = R.layout.row_item_image;
                break;
            case Constants.MsgType.CONF_TURN_OUT:
                layout = R.layout.row_item_kick;
                break;
            case Constants.MsgType.KANBAN_NOTIFY:
                layout = R.layout.row_item_kanban;
                break;
            case Constants.MsgType.FILE:
            case Constants.MsgType.FILE_NEW:
                layout = R.layout.row_item_file;
                break;
            case Constants.MsgType.LOCATION:
                layout = R.layout.row_item_location;
                break;
            case Constants.MsgType.CONTACT:
                layout = R.layout.row_item_contact;
                break;
            case Constants.MsgType.EXCEL:
            case Constants.MsgType.EXCEL_NEW:
                layout = R.layout.row_item_excel;
                break;
            case Constants.MsgType.REPLY:
                layout = R.layout.row_item_reply;
                break;
            case Constants.MsgType.BARCODE:
                layout = R.layout.row_item_barcode;
                break;
            default: {
                layout = R.layout.row_item_text;
            }
        }
        // Messages of blocked users are shown as a placeholder row
        return MCOptions.getBlockedUsers().contains(msg.getUin()) ? R.layout.row_item_tap_action : layout;
    }

    /**
     * Inflates the binding for the view type's layout and wraps it in the matching holder. Each
     * holder's constructor finds the shared views by id, so every row layout needs them.
     */
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseHolder viewHolder;

        switch (viewType) {
            case R.layout.row_item_text: {
                RowItemTextBinding b = RowItemTextBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
                viewHolder = new TextHolder(b);
                break;
            }
            case R.layout.row_item_barcode: {
                RowItemBarcodeBinding b = RowItemBarcodeBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
                viewHolder = new BarcodeHolder(b);
                break;
            }
            case R.layout.row_item_conf_created: {
                RowItemConfCreatedBinding b = RowItemConfCreatedBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
                viewHolder = new ConfCreatedHolder(b);
                break;
            }
            case R.layout.row_item_image: {
                RowItemImageBinding b = RowItemImageBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
                viewHolder = new ImageHolder(b);
                break;
            }
            case R.layout.row_item_file: {
                RowItemFileBinding b = RowItemFileBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
                viewHolder = new FileHolder(b);
                break;
            }
            case R.layout.row_item_kick: {
                RowItemKickBinding b = RowItemKickBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
                viewHolder = new KickHolder(b);
                break;
            }
            case R.layout.row_item_kanban: {
                RowItemKanbanBinding b = RowItemKanbanBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
                viewHolder = new KanbanHolder(b);
                break;
            }
            case R.layout.row_item_contact: {
                RowItemContactBinding b = RowItemContactBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
                viewHolder = new ContactHolder(b);
                break;
            }
            case R.layout.row_item_location: {
                RowItemLocationBinding b = RowItemLocationBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
                viewHolder = new LocationHolder(b);
                break;
            }
            case R.layout.row_item_excel: {
                RowItemExcelBinding b = RowItemExcelBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
                viewHolder = new ExcelHolder(b);
                break;
            }
            case R.layout.row_item_reply: {
                RowItemReplyBinding b = RowItemReplyBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
                viewHolder = new ReplyHolder(b);
                break;
            }
            case R.layout.row_item_tap_action: {
                RowItemTapActionBinding b = RowItemTapActionBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
                viewHolder = new TapToActionHolder(b);
                break;
            }
            // Reached only by view types not listed above. They fall back to a text row.
            default: {
                RowItemTextBinding b = RowItemTextBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
                viewHolder = new TextHolder(b);
            }
        }


        return viewHolder;
    }

    /**
     * Always passes an empty quote and type 0, so BaseHolder reads the message from the list at
     * pos.
     */
    @Override
    public void onBindViewHolder(BaseHolder baseHolder, int pos) {
        baseHolder.bindItem(pos, "", 0);
    }

    /**
     * Appends and redraws every row, since headers and date separators depend on the neighbouring
     * messages.
     */
    public void addData(ArrayList<ChannelMessage> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Clears the list, then delegates to addData for the append and the single full refresh.
     */
    public void addDataWithClear(ArrayList<ChannelMessage> data) {
        this.data.clear();
        addData(data);
    }

    /**
     * Only the new last row is announced, so the old last row keeps its earlier bind.
     */
    public void addMessage(ChannelMessage msg) {
        this.data.add(msg);
        notifyItemInserted(this.data.size() - 1);
    }

    /**
     * Prepends older messages at position 0 and announces only that range.
     */
    public void addHistoryMessages(ArrayList<ChannelMessage> msgs) {
        this.data.addAll(0, msgs);
        notifyItemRangeInserted(0, msgs.size());
    }

    /**
     * Wraps the bitmap in a circular drawable, stores it as the own or the other photo, and
     * redraws all rows.
     */
    public void setPhoto(Bitmap bitmap, boolean self) {
        RoundedBitmapDrawable circularBitmap =
                RoundedBitmapDrawableFactory.create(App.context().getResources(), bitmap);
        circularBitmap.setCircular(true);
        if (self) {
            selfPhoto = circularBitmap;
        } else {
            otherPhoto = circularBitmap;
        }
        notifyDataSetChanged();
    }

    public void setLastGot(Integer last) {
        lastGot = last;
        notifyDataSetChanged();
    }

    /**
     * Setting the read marker moves the delivered marker to the same value.
     */
    public void setLastRead(Integer last) {
        lastRead = last;
        lastGot = last;
        notifyDataSetChanged();
    }

    public void setUserStates(Integer last, Integer got) {
        lastRead = last;
        lastGot = got;
        notifyDataSetChanged();
    }

    public void setSelfStates(Integer read, Integer got) {
        selfLastRead = read;
        selfLastGot = got;
        notifyDataSetChanged();
    }

    public void notifyList() {
        notifyDataSetChanged();
    }

    public ChannelMessage getItem(int position) {
        return data.get(position);
    }

    /**
     * Compares with equals, so an Integer UIN is matched by value.
     */
    private boolean isMessageFromUser(ChannelMessage msg, Integer uin) {
        return msg.getUin().equals(uin);
    }

    /**
     * Compares year and day of year in the device's default time zone. For example, 31 December
     * and 1 January of the next year give different years, so they count as different days even
     * though they are adjacent.
     */
    private boolean isMessageInSameDate(ChannelMessage curr, ChannelMessage prev) {
        Calendar currMessageDate = Calendar.getInstance();
        Calendar prevMessageDate = Calendar.getInstance();
        currMessageDate.setTimeInMillis(DateTimeUtils.getLongFromString(curr.getDt()));
        prevMessageDate.setTimeInMillis(DateTimeUtils.getLongFromString(prev.getDt()));

        return currMessageDate.get(Calendar.YEAR) == prevMessageDate.get(Calendar.YEAR) &&
                currMessageDate.get(Calendar.DAY_OF_YEAR) == prevMessageDate.get(Calendar.DAY_OF_YEAR);
    }

    private void showMessageHeader(BaseHolder holder) {
        holder.avatar.setVisibility(View.VISIBLE);
        holder.nameLayout.setVisibility(View.VISIBLE);
    }

    private void hideMessageHeader(BaseHolder holder) {
        holder.avatar.setVisibility(View.GONE);
        holder.nameLayout.setVisibility(View.GONE);
    }

    /**
     * No refresh is made here; the flag is seen on the next bind.
     */
    public void setShowNewMessageHeader(boolean showNewMessageHeader) {
        this.showNewMessageHeader = showNewMessageHeader;
    }

    /**
     * Shows the separator and sets its label from the message timestamp in chat format.
     */
    private void showMessageDateIndicator(BaseHolder holder, String currMessageDate) {
        holder.dateSeparator.setVisibility(View.VISIBLE);
        holder.date.setText(
                DateTimeUtils.getChatTimeStampWithUTC(currMessageDate, true)
        );
    }

    private void hideMessageDateIndicator(BaseHolder holder) {
        holder.dateSeparator.setVisibility(View.GONE);
    }

    /**
     * Marks every message with the given idx as having no image (custom "false") and rebinds each
     * such row, so ImageHolder shows the placeholder instead of asking for thumbnails again.
     */
    public void imageNotExists(Integer idx) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMsgIdx().equals(idx)) {
                data.get(i).setCustom("false");
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Linear search from the top. It returns the first position whose idx matches, or -1 when none
     * does.
     */
    public int getPositionByIdx(Integer idx) {
        int pos = 0;
        for (ChannelMessage item : data) {
            if (item.getMsgIdx().equals(idx)) {
                return pos;
            }
            pos++;
        }
        return -1;
    }

    /**
     * Removes only the first match, and does nothing when the idx is unknown.
     */
    public void deleteMessage(Integer idx) {
        int pos = getPositionByIdx(idx);
        if (pos != -1) {
            data.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    /**
     * Replaces the text and sets the MODIFIED flag, so the rebound row shows the modified mark and
     * hides the small state icon.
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
     * Appends the messages and announces only the new range, starting at the old size.
     */
    public void addReconnectMessages(ArrayList<ChannelMessage> data) {
        int lastITem = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(lastITem, data.size());
    }

}
