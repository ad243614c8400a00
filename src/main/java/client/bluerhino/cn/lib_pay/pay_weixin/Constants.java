package client.bluerhino.cn.lib_pay.pay_weixin;

public class Constants {
    // WeChat app id, the same placeholder WXEntryActivity registers.
    public static final String APP_ID = "YOUR_WX_APP_ID";
}
