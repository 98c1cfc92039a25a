/*
 * Read-only product filled from JSON: prices, two discount fields, names, a comment, a picture
 * path and a list of volume names.
 */
package io.iplay.openlive.bean;

import java.util.List;

/**
 * A course product. Prices are in cents; res_url is relative to the base URL; volume_name_path
 * must not be null.
 */
public class ProductBean {
    private int id;
    /**
     * In cents: 1990 means 19.90 yuan, which is how CourseAdapter prints it.
     */
    private int price;
    private int discount;
    private int vendor_discount;
    private String name;
    private String teacher_name;
    private String comment;
    private String res_url;
    /**
     * Must be non-null; the server sends an empty list rather than leaving the field out.
     */
    private List<String> volume_name_path;

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscount() {
        return discount;
    }

    public int getVendor_discount() {
        return vendor_discount;
    }

    public String getName() {
        return name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getComment() {
        return comment;
    }

    public String getRes_url() {
        return res_url;
    }

    public List<String> getVolume_name_path() {
        return volume_name_path;
    }
}
