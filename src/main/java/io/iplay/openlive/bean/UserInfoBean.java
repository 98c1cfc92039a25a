/*
 * Four private string fields with no accessors, so only reflection can read or write them.
 */
package io.iplay.openlive.bean;

public class UserInfoBean {
    private String wx_uid;
    private String nickname;
    private String birthday;
    private String wx_head_img_url;
}
