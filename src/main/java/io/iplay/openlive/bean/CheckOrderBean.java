/*
 * Read-only buy flag; nothing here assigns it, so it defaults to false.
 */
package io.iplay.openlive.bean;

public class CheckOrderBean {
    private boolean buy;

    public boolean isBuy() {
        return buy;
    }
}
