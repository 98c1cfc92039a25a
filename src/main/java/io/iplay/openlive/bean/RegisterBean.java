/*
 * Read-only user id and token; no setter or constructor here assigns them.
 */
package io.iplay.openlive.bean;

public class RegisterBean {
    private int uid;
    private String token;

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
