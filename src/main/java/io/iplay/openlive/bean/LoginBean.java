/*
 * Same read-only uid and token shape as ForgetLoginBean, defaulting to 0 and null.
 */
package io.iplay.openlive.bean;

public class LoginBean {
    private int uid;
    private String token;


    public int getUid() {
        return uid;
    }


    public String getToken() {
        return token;
    }


}
