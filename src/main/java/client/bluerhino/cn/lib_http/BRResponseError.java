package client.bluerhino.cn.lib_http;

import com.android.volley.VolleyError;

/**
 * A request failure with the app's own error code; the message is shown to the user.
 */
public class BRResponseError extends VolleyError {
    private final int code;

    public BRResponseError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
