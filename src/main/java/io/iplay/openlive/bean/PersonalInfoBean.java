/*
 * Read-only profile filled from JSON. It holds the birthday both as a string and in milliseconds,
 * and two avatar sources. The relative head_img_url needs the base URL in front; the WeChat one is
 * already absolute.
 */
package io.iplay.openlive.bean;

/**
 * The signed-in user's profile. head_img_url is relative to the base URL and null when there is
 * none; wx_head_img_url is absolute. birthday_int is the birthday in epoch milliseconds.
 */
public class PersonalInfoBean {
    private String nickname;
    private String head_img_url;
    private String wx_head_img_url;
    private String birthday;
    /**
     * A long, because millisecond timestamps exceed the int range. It is 0 when the reply lacks
     * the field.
     */
    private long birthday_int;
    private int gender;
    private int star;

    public String getNickname() {
        return nickname;
    }

    public String getHead_img_url() {
        return head_img_url;
    }

    public String getWx_head_img_url() {
        return wx_head_img_url;
    }

    public String getBirthday() {
        return birthday;
    }

    public long getBirthday_int() {
        return birthday_int;
    }

    public int getGender() {
        return gender;
    }

    public int getStar() {
        return star;
    }
}
