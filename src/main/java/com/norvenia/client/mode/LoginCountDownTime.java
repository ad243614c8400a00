package com.norvenia.client.mode;

/**
 * The phone number last typed on the login screen, kept across screens.
 */
public class LoginCountDownTime {
    private String phoneNum;

    public LoginCountDownTime(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
