package com.dorrira.mychat.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrira.mychat.R;
import com.dorrira.mychat.app.MCOptions;
import com.dorrira.mychat.core.CommandsHandler;
import com.dorrira.mychat.ui.activity.EditUserProfileActivity;
import com.dorrira.mychat.ui.activity.UserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProfileScratchTest {

    static final String BOB = "{\"UIN\":2,\"Nick\":\"bob\",\"Email\":\"bob@example.com\",\"Avatar\":0,\"Sex\":1,\"DisplayNick\":\"Bob Brown\",\"FirstName\":\"Bob\",\"MiddleName\":\"\",\"LastName\":\"Brown\",\"WorkCompanyName\":\"ACME\",\"WorkPosition\":\"\",\"WorkDivDept\":\"\",\"WorkOffice\":\"\",\"WorkPhone\":\"\",\"WorkFax\":\"\",\"WorkPager\":\"\",\"WorkStreetAddress\":\"\",\"WorkState\":\"\",\"WorkZIP\":\"\",\"WorkWWW\":\"\",\"JobPositionsList\":\"1\u2022Engineer\u20220\u20222\u2022Manager\u20221\",\"Birthday\":\"14.03.1990\",\"HomePhone\":\"\",\"HomeFax\":\"\",\"HomeCellular\":\"\",\"HomeStreetAddress\":\"\",\"HomeState\":\"\",\"HomeZIP\":\"\",\"HomeWWW\":\"\",\"InterestsWords1\":\"\",\"InterestsWords2\":\"\",\"InterestsWords3\":\"\",\"InterestsWords4\":\"\",\"PastWords1\":\"\",\"PastWords2\":\"\",\"PastWords3\":\"\",\"PastOrgWords1\":\"\",\"PastOrgWords2\":\"\",\"PastOrgWords3\":\"\",\"About\":\"hi\",\"HelloMsg\":\"\",\"AutoreplayMsg\":\"\",\"Interests1\":-1,\"Interests2\":-1,\"Interests3\":-1,\"Interests4\":-1,\"Past1\":-1,\"Past2\":-1,\"Past3\":-1,\"PastOrg1\":-1,\"PastOrg2\":-1,\"PastOrg3\":-1,\"SpokenLang1\":19,\"SpokenLang2\":-1,\"SpokenLang3\":-1,\"MaritalStatus\":-1,\"HomeCountry\":231,\"WorkCountry\":-1,\"WorkPositionIdx\":2,\"Autoreplay\":false,\"OfflineSince\":\"2026-01-02 10:00:00\"}";

    @Test
    public void profile() {
        MCOptions.setUIN(1);
        MCOptions.setServerHardwareID("9F3D5AA");
        ActivityController<UserProfileActivity> c = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("uin", 2)).setup();
        UserProfileActivity a = c.get();
        CommandsHandler.getInstance().parse("8132", "{\"List\":[{\"UIN\":2,\"DisplayName\":\"Bob Brown\",\"Sex\":1,\"Avatar\":0,\"ChangeID\":1}]}");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("nick after 8132: " + ((TextView) a.findViewById(R.id.nickname)).getText());
        CommandsHandler.getInstance().parse("8029", BOB);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("nick after 8029: " + ((TextView) a.findViewById(R.id.nickname)).getText());
        CommandsHandler.getInstance().parse("802D", "{\"UIN\":2,\"List\":[{\"CID\":5,\"Client\":\"android\",\"IP\":\"127.0.0.1\"}]}");
        CommandsHandler.getInstance().parse("801E", "{\"Groups\":[{\"ID\":0,\"Name\":\"\",\"Users\":[{\"UIN\":2,\"DisplayName\":\"Bob\"}]}]}");
        shadowOf(Looper.getMainLooper()).idle();
        print(a.getWindow().getDecorView(), "");
    }

    @Test
    public void edit() {
        MCOptions.setUIN(2);
        ActivityController<EditUserProfileActivity> c = Robolectric.buildActivity(EditUserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditUserProfileActivity.class).putExtra("json", BOB)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        EditUserProfileActivity a = c.get();
        assertFalse(a.isFinishing());
        print(a.getWindow().getDecorView(), "");

    }

    static void print(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String s = ind + v.getClass().getSimpleName() + (v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "");
        if (v instanceof TextView) s += " '" + ((TextView) v).getText() + "'" + (((TextView) v).getHint() != null ? " [" + ((TextView) v).getHint() + "]" : "");
        System.out.println(s);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
