package client.bluerhino.cn.lib_storage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between JSON text and beans of one class with Gson. Field names are the JSON keys.
 */
public class JsonHelp<T> {

    private static final Gson gson = new Gson();

    private final Class<T> cls;

    public JsonHelp(Class<T> cls) {
        this.cls = cls;
    }

    /**
     * Returns null when the text is empty or not a JSON object of this class.
     */
    public T getItem(String json) {
        try {
            return gson.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Returns an ArrayList; empty when the text is empty or not a JSON array of this class.
     */
    public List<T> getItemList(String json) {
        try {
            List<T> list = gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
            if (list != null) {
                return list;
            }
        } catch (RuntimeException ignored) {
        }
        return new ArrayList<>();
    }

    public String item2Json(T item) {
        return gson.toJson(item);
    }
}
