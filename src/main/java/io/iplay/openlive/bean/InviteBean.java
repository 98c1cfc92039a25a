/*
 * Discount and validity, exposed both as public fields and through getters, so either route reads
 * the same values.
 */
package io.iplay.openlive.bean;

public class InviteBean {
    public int discount;
    public boolean valid;

    public int getDiscount() {
        return discount;
    }

    public boolean isValid() {
        return valid;
    }
}
