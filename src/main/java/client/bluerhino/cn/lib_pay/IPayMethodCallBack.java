package client.bluerhino.cn.lib_pay;

/**
 * Result of a payment: code 1 paid, 2 not paid (failed or unavailable); msg is shown to the user.
 */
public interface IPayMethodCallBack {
    void callback(int code, String msg);
}
