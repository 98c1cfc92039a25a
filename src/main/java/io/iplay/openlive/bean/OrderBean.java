/*
 * Read-only order row filled from JSON. A price of 2500 means 25.00 yuan, and status must stay
 * within DESC's length to be usable as an index.
 */
package io.iplay.openlive.bean;

/**
 * One row of the order list. price is in cents; status indexes Constant.ORDER_STATUS.DESC.
 */
public class OrderBean {
    private int id;
    private int status;
    private int price;
    private String product_name;
    private String res_url;
    private String comment;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getPrice() {
        return price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getRes_url() {
        return res_url;
    }

    public String getComment() {
        return comment;
    }
}
