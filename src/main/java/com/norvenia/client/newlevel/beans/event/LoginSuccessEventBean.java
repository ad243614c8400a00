package com.norvenia.client.newlevel.beans.event;

/**
 * Posted after a successful login.
 */
public class LoginSuccessEventBean {
}
