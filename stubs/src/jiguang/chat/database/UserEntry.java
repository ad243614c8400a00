// Stand-in for JChat's UserEntry table: IM users kept in memory for the process.
package jiguang.chat.database;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UserEntry {
    private static final List<UserEntry> SAVED = new ArrayList<>();
    private final String userName;
    private final String appKey;

    public UserEntry(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    /** The saved entry for this user and app key, or null. */
    public static UserEntry getUser(String userName, String appKey) {
        for (UserEntry entry : SAVED) {
            if (TextUtils.equals(entry.userName, userName) && TextUtils.equals(entry.appKey, appKey)) {
                return entry;
            }
        }
        return null;
    }

    public void save() {
        SAVED.add(this);
    }
}
