/*
 * Read-only; openid is null when the reply carries none.
 */
package io.iplay.openlive.bean;

/**
 * WeChat's user profile reply (only the field read).
 */
public class WXUserInfo {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
