package com.norvenia.client.ui.activity;

import android.app.Activity;

import com.norvenia.client.StandIn;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.storage.StorageDeveloperMode;
import com.norvenia.client.storage.StorageUser;
import com.norvenia.client.storage.StorageUserLoginInfo;

import org.json.JSONObject;

import static com.norvenia.client.StandIn.await;

/** Steps the account tests share: a tap, a logged-in user, and a clean store. */
final class AccountSteps {
    private AccountSteps() {
    }
    /** Logs in as the login screens do (by password, or by the stand-in's code when password is null) and stores it. */
    static void logIn(Activity activity, String phone, String password) throws Exception {
        StandIn.server();
        RequestParams params = new RequestParams();
        params.put("Telephone", phone);
        StandIn.Answer<Void> answer = new StandIn.Answer<>();
        if (password == null) {
            params.putInt("type", 1);
            RequestController.getInstance().sendVerificationCode(activity, answer, params, "t");
            await(answer);
            params.put("DynamicCode", StandIn.server().accounts.lastCode(phone));
            RequestController.getInstance().loginByDynamicCode(activity, answer = new StandIn.Answer<>(), params, "t");
        } else {
            params.put("UserPasswd", AndroidUtils.md5Hex(password));
            RequestController.getInstance().loginByPassword(activity, answer, params, "t");
        }
        await(answer);
        UserLoginInfo info = new UserLoginInfo();
        info.setPhoneNum(phone);
        info.setPassWord(password == null ? null : AndroidUtils.md5Hex(password));
        info.setToken(new JSONObject(answer.body).getString("token"));
        new StorageUserLoginInfo().store(info);
    }

    /** The stores keep a static cache beyond a test: nobody stays logged in, no host stays chosen. */
    static void clear() {
        new StorageUserLoginInfo().store(null);
        new StorageUser().store(null);
        new StorageDeveloperMode().store(null);
    }
}
