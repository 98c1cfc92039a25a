/*
 * Holds a numeric head_img alongside its head_img_url string; each setter changes one alone, with
 * no check that they agree.
 */
package io.iplay.openlive.bean;

public class UploadPhotoBean {
    private int head_img;
    private String head_img_url;

    public int getHead_img() {
        return head_img;
    }

    public void setHead_img(int head_img) {
        this.head_img = head_img;
    }

    public String getHead_img_url() {
        return head_img_url;
    }

    public void setHead_img_url(String head_img_url) {
        this.head_img_url = head_img_url;
    }
}
