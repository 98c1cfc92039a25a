/*
 * Read-only exist flag; nothing here assigns it, so it defaults to false.
 */
package io.iplay.openlive.bean;

public class CheckParamBean {
    private boolean exist;

    public boolean isExist() {
        return exist;
    }
}
