/*
 * Holds a single boolean, buy, readable only; nothing here sets it.
 */
package io.iplay.openlive.bean;

public class ProductBuyBean {
    private boolean buy;

    public boolean isBuy() {
        return buy;
    }
}
