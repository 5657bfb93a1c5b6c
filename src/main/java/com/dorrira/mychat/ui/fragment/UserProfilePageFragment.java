/*
 * Builds one of five read-only profile pages, chosen by the "type" argument, from a JSON object
 * parsed from the "json" argument. Every field is filled through show(), which also locks it
 * against typing. Only the main page creates computersTitle and the computers adapter, so
 * updateComputerInfo() can refill the computer list after creation and does nothing on other
 * pages. The computer list puts a divider row between each two computers.
 */
package com.dorrira.mychat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrira.mychat.R;
import com.dorrira.mychat.app.Constants;
import com.dorrira.mychat.common.utils.TextUtils;
import com.dorrira.mychat.databinding.ItemUserProfileCidInfoBinding;
import com.dorrira.mychat.databinding.ItemUserProfileDividerBinding;
import com.dorrira.mychat.databinding.PageUserProfileAdditionalBinding;
import com.dorrira.mychat.databinding.PageUserProfileInterestsBinding;
import com.dorrira.mychat.databinding.PageUserProfileMainBinding;
import com.dorrira.mychat.databinding.PageUserProfilePersonalBinding;
import com.dorrira.mychat.databinding.PageUserProfileWorkBinding;
import com.dorrira.mychat.models.CidInfo;
import com.dorrira.mychat.models.User;
import com.dorrira.mychat.ui.activity.UserProfileActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One page of a profile, read-only, from the arguments UserProfileActivity's adapter puts: "type"
 * (a UserProfileActivity.PAGE), "uin", "json" (8029, may be ""), "user" (may be null) and
 * "compInfo" (the computers, shown on the main page).
 */
public class UserProfilePageFragment extends Fragment {

    /**
     * Both stay null on every page except the main one.
     */
    private TextView computersTitle;
    private ComputersAdapter computers;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // An empty or unparsable "json" leaves an empty object. Then every optString gives "",
        // optInt gives 0 and optBoolean gives false.
        JSONObject json = new JSONObject();
        try {
            if (!args.getString("json").isEmpty())
                json = new JSONObject(args.getString("json"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // "type" must be the exact name of a PAGE constant, because valueOf throws for any other
        // string.
        switch (UserProfileActivity.PAGE.valueOf(args.getString("type"))) {
            case MAIN: {
                PageUserProfileMainBinding b = PageUserProfileMainBinding.inflate(inflater, container, false);
                User user = (User) args.getSerializable("user");
                show(b.uin, String.valueOf(args.getInt("uin")));
                show(b.nickname, json.optString("Nick"));
                show(b.firstName, json.optString("FirstName"));
                show(b.middleName, json.optString("MiddleName"));
                show(b.lastName, json.optString("LastName"));
                show(b.email, json.optString("Email"));
                // JSON "Sex" comes first, then the user's sex, then UNKNOWN. Any value other than
                // MAN or WOMAN shows as unknown.
                int sex = json.optInt("Sex", user != null ? user.getSex() : Constants.Gender.UNKNOWN);
                show(b.sex, getString(sex == Constants.Gender.MAN ? R.string.male : sex == Constants.Gender.WOMAN ? R.string.female : R.string.unknown));
                computersTitle = b.textView23;
                computers = new ComputersAdapter();
                b.computerInfo.setLayoutManager(new LinearLayoutManager(getContext()));
                b.computerInfo.setAdapter(computers);
                updateComputerInfo((HashMap<Integer, CidInfo>) args.getSerializable("compInfo"));
                return b.getRoot();
            }
            case WORK: {
                PageUserProfileWorkBinding b = PageUserProfileWorkBinding.inflate(inflater, container, false);
                // The page is read-only, so the position picker is hidden and only the text is
                // shown.
                b.spinnerPosition.setVisibility(View.GONE);
                show(b.companyName, json.optString("WorkCompanyName"));
                show(b.position, json.optString("WorkPosition"));
                show(b.department, json.optString("WorkDivDept"));
                show(b.office, json.optString("WorkOffice"));
                show(b.phone, json.optString("WorkPhone"));
                show(b.fax, json.optString("WorkFax"));
                show(b.pager, json.optString("WorkPager"));
                show(b.house, json.optString("WorkStreetAddress"));
                show(b.state, json.optString("WorkState"));
                show(b.postal, json.optString("WorkZIP"));
                // The numeric code (0 when the key is absent) becomes text through
                // TextUtils.getResourceById with the named list.
                show(b.country, TextUtils.getResourceById("countries", json.optInt("WorkCountry")));
                show(b.website, json.optString("WorkWWW"));
                return b.getRoot();
            }
            case PERSONAL: {
                PageUserProfilePersonalBinding b = PageUserProfilePersonalBinding.inflate(inflater, container, false);
                show(b.birth, json.optString("Birthday"));
                show(b.marital, TextUtils.getResourceById("marital", json.optInt("MaritalStatus")));
                show(b.pPhone, json.optString("HomePhone"));
                show(b.pFax, json.optString("HomeFax"));
                show(b.pMobile, json.optString("HomeCellular"));
                show(b.pHouse, json.optString("HomeStreetAddress"));
                show(b.pState, json.optString("HomeState"));
                show(b.pPostal, json.optString("HomeZIP"));
                show(b.pCountry, TextUtils.getResourceById("countries", json.optInt("HomeCountry")));
                show(b.pWebsite, json.optString("HomeWWW"));
                return b.getRoot();
            }
            case INTERESTS: {
                PageUserProfileInterestsBinding b = PageUserProfileInterestsBinding.inflate(inflater, container, false);
                EditText[] languages = {b.languageMain, b.languageSecond, b.languageThird};
                EditText[] categories = {b.category1, b.category2, b.category3, b.category4};
                EditText[] interests = {b.interests1, b.interests2, b.interests3, b.interests4};
                EditText[] past = {b.pastCategory1, b.pastCategory2, b.pastCategory3};
                EditText[] names = {b.names1, b.names2, b.names3};
                EditText[] types = {b.type1, b.type2, b.type3};
                EditText[] orgNames = {b.orgNames1, b.orgNames2, b.orgNames3};
                // JSON keys are numbered from 1: i = 0 reads "Interests1" and "InterestsWords1".
                for (int i = 0; i < 4; i++) {
                    show(categories[i], TextUtils.getResourceById("privacy_interests", json.optInt("Interests" + (i + 1))));
                    show(interests[i], json.optString("InterestsWords" + (i + 1)));
                }
                // These five lists each have three fields, so they share one loop over the keys
                // suffixed 1..3.
                for (int i = 0; i < 3; i++) {
                    show(languages[i], TextUtils.getResourceById("languages", json.optInt("SpokenLang" + (i + 1))));
                    show(past[i], TextUtils.getResourceById("past", json.optInt("Past" + (i + 1))));
                    show(names[i], json.optString("PastWords" + (i + 1)));
                    show(types[i], TextUtils.getResourceById("past_org_types", json.optInt("PastOrg" + (i + 1))));
                    show(orgNames[i], json.optString("PastOrgWords" + (i + 1)));
                }
                return b.getRoot();
            }
            // Every PAGE value without its own case gets the additional page.
            default: {
                PageUserProfileAdditionalBinding b = PageUserProfileAdditionalBinding.inflate(inflater, container, false);
                show(b.additional, json.optString("About"));
                show(b.helloMessage, json.optString("HelloMsg"));
                show(b.condition, getString(json.optBoolean("Autoreplay") ? R.string.on : R.string.off));
                show(b.autoresponder, json.optString("AutoreplayMsg"));
                return b.getRoot();
            }
        }
    }

    private static void show(EditText view, String value) {
        view.setText(value);
        // Without a key listener the field cannot be typed into, which keeps the page read-only.
        view.setKeyListener(null);
    }

    /**
     * The computers the user is logged in from; only the main page lists them.
     */
    public void updateComputerInfo(HashMap<Integer, CidInfo> info) {
        // The call is ignored on the other pages, because there is nothing to fill.
        if (computers == null)
            return;
        // info must not be null. The rows follow the HashMap's iteration order, which is not
        // sorted.
        computers.setItems(new ArrayList<>(info.values()));
        // With no computers, the list's title is hidden too.
        computersTitle.setVisibility(info.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The computers with a divider between each two.
     */
    private class ComputersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<CidInfo> items = new ArrayList<>();

        void setItems(List<CidInfo> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // n computers take 2n-1 rows, with computers at even positions and dividers between
            // them. Example: 3 computers give 5 rows, with computers at 0, 2 and 4 and dividers at
            // 1 and 3.
            return items.isEmpty() ? 0 : items.size() * 2 - 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is a computer row and type 1 is a divider, which matches onCreateViewHolder.
            return position % 2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == 0 ? ItemUserProfileCidInfoBinding.inflate(inflater, parent, false).getRoot()
                    : ItemUserProfileDividerBinding.inflate(inflater, parent, false).getRoot();
            // A bare holder is enough, because onBindViewHolder binds the row's views again on
            // every bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Divider rows carry no data.
            if (position % 2 == 1)
                return;
            // Halving maps a row to its computer: row 4 is computer 2.
            CidInfo info = items.get(position / 2);
            ItemUserProfileCidInfoBinding b = ItemUserProfileCidInfoBinding.bind(holder.itemView);
            row(b.tableCid, b.cid, R.string.cid_info_cid, String.valueOf(info.getCid()));
            row(b.tableCaption, b.caption, R.string.cid_info_caption, info.getCaption());
            row(b.tableClient, b.client, R.string.cid_info_client, info.getClient());
            row(b.tableProgram, b.program, R.string.cid_info_program, info.getProgram());
            row(b.tableUserAgent, b.userAgent, R.string.cid_info_user_agent, info.getUserAgent());
            row(b.tableName, b.netName, R.string.cid_info_net_name, info.getNetName());
            row(b.tableIp, b.ip, R.string.cid_info_ip, info.getIp());
            row(b.tableMac, b.mac, R.string.cid_info_mac, info.getMac());
            row(b.tableHwid, b.hardwareId, R.string.cid_info_hardware_id, info.getHardwareId());
            row(b.tableLocation, b.location, R.string.cid_info_location, info.getLocation());
            row(b.tableRefLink, b.refLink, R.string.cid_info_ref_link, info.getRefLink());
        }

        private void row(TableRow row, TextView text, int label, String value) {
            // value must not be null. An empty value hides its table row, and any other value is
            // put into the label's format string.
            row.setVisibility(value.isEmpty() ? View.GONE : View.VISIBLE);
            text.setText(getString(label, value));
        }
    }
}
