/*
 * Read-only reply filled from JSON. It carries the order id plus the signed fields that a WeChat
 * Pay request is built from.
 */
package io.iplay.openlive.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An order and the WeChat Pay parameters for it. status 2 means already paid.
 */
public class WXOrderBean {
    private String orderId;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the JSON key is mapped onto packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * Any value other than 2 leaves the order unpaid.
     */
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public int getStatus() {
        return status;
    }
}
