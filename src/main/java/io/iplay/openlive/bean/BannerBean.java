/*
 * Read-only holder for one banner's picture and its link fields: a web URL, a volume path, a
 * replay id and a product id, all filled from JSON.
 */
package io.iplay.openlive.bean;

/**
 * A home banner. pic_url is relative to the base URL; volume_path reads "firstId-secondId".
 */
public class BannerBean {
    private String pic_url;
    private String web_url;
    private String volume_path;
    private int replay_id;
    private int product_id;
    private int pic_id;

    public String getPic_url() {
        return pic_url;
    }

    public String getWeb_url() {
        return web_url;
    }

    /**
     * For example, "3-12" holds first id 3 and second id 12.
     */
    public String getVolume_path() {
        return volume_path;
    }

    public int getReplay_id() {
        return replay_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getPic_id() {
        return pic_id;
    }
}
