package io.iplay.openlive.bean;

/**
 * Login result: uid and token, readable only; there are no setters.
 */
public class WXloginBean {
    private int uid;
    private String token;

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
