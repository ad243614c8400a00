package client.bluerhino.cn.lib_http.bean;

import java.util.ArrayList;

/**
 * Ordered form fields of a multipart upload; a key may repeat.
 */
public class MyHttpParams extends ArrayList<MyHttpParams.Pairs> {

    public static class Pairs {
        public String key;
        public String value;

        public Pairs(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
