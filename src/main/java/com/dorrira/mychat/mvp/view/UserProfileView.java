/*
 * Lists the calls UserProfilePresenter makes on the profile screen; Moxy's strategy annotations
 * decide which calls are replayed when a view attaches again.
 */
package com.dorrira.mychat.mvp.view;

import android.graphics.Bitmap;

import com.dorrira.mychat.models.CidInfo;
import com.dorrira.mychat.models.Contact;
import com.dorrira.mychat.models.User;

import java.util.ArrayList;
import java.util.HashMap;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * The profile screen as UserProfilePresenter sees it. The presenter calls it on the main thread.
 */
public interface UserProfileView extends MvpView {

    /**
     * AddToEndSingle keeps only the latest call of each such method in the view state, so a
     * recreated screen receives the newest user data, JSON, photo, list and computer map.
     */
    @AddToEndSingle
    void setUserData(User user);

    @AddToEndSingle
    void setUserJson(String userInfo);

    @AddToEndSingle
    void setUserPhoto(Bitmap bitmap);

    /**
     * OneExecution runs the dialog call once and does not replay it, so recreating the screen does
     * not reopen the dialog.
     */
    @OneExecution
    void showAddUserToGroupDialog(Integer uin, HashMap<Integer, ArrayList<Contact>> groups);

    @AddToEndSingle
    void receiveList();

    @AddToEndSingle
    void updateCompInfo(HashMap<Integer, CidInfo> computerInfo);
}
