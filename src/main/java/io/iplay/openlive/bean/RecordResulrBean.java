package io.iplay.openlive.bean;

/**
 * Nothing reads this reply, so it holds no fields.
 */
public class RecordResulrBean {
}
