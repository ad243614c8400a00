/*
 * Opens the share screen for a logged-in user, waits for the invitation to load, and shares it to
 * WeChat through the share popup. With no WeChat app installed, the path ends in a toast asking
 * the user to install it first. tearDown forgets the login and drains pending work.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.widget.PopupWindow;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.storage.StorageUserLoginInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @After
    public void tearDown() {
        new StorageUserLoginInfo().store(null);
        StandIn.drain();
    }

    /** The user's invitation is shared to WeChat through its SDK, which here finds no WeChat app. */
    @Test
    public void theInvitationGoesToTheWeChatSdkWhichFindsNoWeChat() throws Exception {
        StandIn.server();
        StandIn.logIn(Robolectric.buildActivity(Activity.class).setup().get(), "13700001340");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // The share button is waited on until it is enabled, which is taken as the invitation
        // having loaded, so the title check that follows does not race the request.
        until(() -> share.findViewById(R.id.btn_share).isEnabled());
        assertTrue(StandIn.shows(share.findViewById(R.id.tv_share_title), "邀请好友，一起领券"));
        click(share.findViewById(R.id.btn_share));
        // The latest popup is the one the share button just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_share_wechat));
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The popup must close after a choice is made, even a refused one.
        assertFalse(popup.isShowing());
    }
}
