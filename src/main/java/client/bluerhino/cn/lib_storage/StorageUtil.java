package client.bluerhino.cn.lib_storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

/**
 * Keeps one item, one list or tagged items of a class as JSON in a SharedPreferences file named
 * after the class. Saving null removes the entry.
 */
public class StorageUtil<T> {

    private static final String KEY_ITEM = "item";
    private static final String KEY_ITEMS = "items";
    private static final String KEY_TAG = "tag_";

    private static final Gson gson = new Gson();

    private final JsonHelp<T> jsonHelp;
    private final SharedPreferences preferences;

    public StorageUtil(Class<T> cls, Context context) {
        jsonHelp = new JsonHelp<>(cls);
        preferences = context.getSharedPreferences("storage_" + cls.getName(), Context.MODE_PRIVATE);
    }

    public void save(T item) {
        put(KEY_ITEM, item);
    }

    public void save(List<T> items) {
        put(KEY_ITEMS, items);
    }

    public void saveByTag(T item, String tag) {
        put(KEY_TAG + tag, item);
    }

    /**
     * Null when nothing is stored.
     */
    public T getItem() {
        return jsonHelp.getItem(preferences.getString(KEY_ITEM, null));
    }

    /**
     * Never null: an empty list when nothing is stored.
     */
    public List<T> getItems() {
        return jsonHelp.getItemList(preferences.getString(KEY_ITEMS, null));
    }

    public T getItemByTag(String tag) {
        return jsonHelp.getItem(preferences.getString(KEY_TAG + tag, null));
    }

    private void put(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).commit();
        } else {
            preferences.edit().putString(key, gson.toJson(value)).commit();
        }
    }
}
