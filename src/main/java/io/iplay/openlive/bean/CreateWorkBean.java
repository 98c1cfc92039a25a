/*
 * Filled from JSON; insertId stays 0 when the reply lacks it.
 */
package io.iplay.openlive.bean;

/**
 * Id of a newly created homework result.
 */
public class CreateWorkBean {
    private int insertId;

    public int getInsertId() {
        return insertId;
    }
}
