/*
 * An error reply leaves both fields null, so a null access_token marks a failed exchange.
 */
package io.iplay.openlive.bean;

/**
 * WeChat's reply to the OAuth code exchange (only the fields read; an error reply has no token).
 */
public class WXLogiin {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
