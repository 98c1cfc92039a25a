/*
 * Carries the fields of one order as plain values, with getters for all of them and setters for
 * all but volume_name_path and teacher_name. Those two can only be filled by code that writes
 * fields directly, such as a reflective mapper. The class never checks or relates any field
 * against another.
 */
package io.iplay.openlive.bean;

import java.util.List;

public class OrderDetailBean {
    private int id;
    private String wx_order_id;
    private int book_id;
    private int book_series_id;
    private int u_id;
    private int product_id;
    private String product_name;
    /**
     * Amounts are whole ints; price and product_price are stored independently and nothing here
     * relates them.
     */
    private int price;
    private int product_price;
    /**
     * status, need_share and del are raw ints passed through unchanged; this class gives them no
     * meaning or range.
     */
    private int status;
    private int need_share;
    /**
     * Typed as Object, like wx_openid and wx_transaction_id, so the getter returns whatever value
     * was stored, possibly null or a non-string, and callers must check the type before casting.
     */
    private Object comment;
    private String product_comment;
    /**
     * createon and updateon are kept as unparsed strings, so any date handling happens in callers.
     */
    private String createon;
    private String updateon;
    private int del;
    private String teacher_name;
    private Object wx_openid;
    private Object wx_transaction_id;
    private List<String> volume_name_path;
    private String res_url;
    private String vendor_code;

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this order.
     */
    public List<String> getVolume_name_path() {
        return volume_name_path;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getVendor_code() {
        return vendor_code;
    }

    public void setVendor_code(String vendor_code) {
        this.vendor_code = vendor_code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWx_order_id() {
        return wx_order_id;
    }

    public void setWx_order_id(String wx_order_id) {
        this.wx_order_id = wx_order_id;
    }


    public int getU_id() {
        return u_id;
    }

    public void setU_id(int u_id) {
        this.u_id = u_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }


    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getProduct_price() {
        return product_price;
    }

    public void setProduct_price(int product_price) {
        this.product_price = product_price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNeed_share() {
        return need_share;
    }

    public void setNeed_share(int need_share) {
        this.need_share = need_share;
    }

    public Object getComment() {
        return comment;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public String getProduct_comment() {
        return product_comment;
    }

    /**
     * The parameter is named comment but the value goes to product_comment; the Object field
     * comment is untouched, and only setComment writes it.
     */
    public void setProduct_comment(String comment) {
        this.product_comment = comment;
    }

    public String getCreateon() {
        return createon;
    }

    public void setCreateon(String createon) {
        this.createon = createon;
    }

    public String getUpdateon() {
        return updateon;
    }

    public void setUpdateon(String updateon) {
        this.updateon = updateon;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }


    public Object getWx_openid() {
        return wx_openid;
    }

    public void setWx_openid(Object wx_openid) {
        this.wx_openid = wx_openid;
    }

    public Object getWx_transaction_id() {
        return wx_transaction_id;
    }

    public void setWx_transaction_id(Object wx_transaction_id) {
        this.wx_transaction_id = wx_transaction_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getBook_series_id() {
        return book_series_id;
    }

    public void setBook_series_id(int book_series_id) {
        this.book_series_id = book_series_id;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public String getRes_url() {
        return res_url;
    }

    public void setRes_url(String res_url) {
        this.res_url = res_url;
    }
}
