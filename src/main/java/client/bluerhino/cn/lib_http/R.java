package client.bluerhino.cn.lib_http;

public final class R {
    private R() {}
}
