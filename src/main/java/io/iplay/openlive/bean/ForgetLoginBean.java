/*
 * Read-only uid and token pair with no setters or constructor, so they stay 0 and null unless
 * filled from outside.
 */
package io.iplay.openlive.bean;

public class ForgetLoginBean {
    private int uid;
    private String token;

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
