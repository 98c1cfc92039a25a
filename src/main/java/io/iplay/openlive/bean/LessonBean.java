/*
 * Lesson record whose values are all kept as Strings, including ids and the *_int fields, so
 * callers parse numbers themselves. It implements PresentImpl so a list can mix it with other item
 * kinds: itemType hands the bean to the factory's type method, which picks the view type. The url
 * and app_url getters do not return the stored text; they swap its first character for the base
 * image URL from KConfig, while toString prints the raw stored values.
 */
package io.iplay.openlive.bean;

import io.iplay.openlive.presenter.PresentImpl;
import io.iplay.openlive.presenter.TypeFactoryImpl;
import io.iplay.openlive.utils.KConfig;

public class LessonBean implements PresentImpl{

    private String id;
    private String book_id;
    private String name;
    private String start_time;
    private String end_time;
    private String owner_id;
    private String attendance;
    private String createon;
    private String updateon;
    private String del;
    private String rel_start_time;
    private String rel_end_time;
    private String book_config_id;
    private String url;
    private String app_url;
    private String teacher_name;
    private String start_time_int;
    private String end_time_int;
    private String rel_start_time_int;
    private String rel_end_time_int;
    private String createon_int;
    private String updateon_int;

    /**
     * product_id is the only int field and is left out of the full constructor, toString and any
     * setter, so it stays 0 unless filled from outside.
     */
    private int product_id;
    public int getProduct_id() {
        return product_id;
    }

    /**
     * Sets every String field in declaration order; product_id is not a parameter and keeps 0.
     * With 22 parameters of the same type, a swapped argument still compiles, so match names when
     * calling.
     */
    public LessonBean(String id, String book_id, String name, String start_time, String end_time, String owner_id, String attendance, String createon, String updateon, String del, String rel_start_time, String rel_end_time, String book_config_id, String url, String app_url, String teacher_name, String start_time_int, String end_time_int, String rel_start_time_int, String rel_end_time_int, String createon_int, String updateon_int) {
        this.id = id;
        this.book_id = book_id;
        this.name = name;
        this.start_time = start_time;
        this.end_time = end_time;
        this.owner_id = owner_id;
        this.attendance = attendance;
        this.createon = createon;
        this.updateon = updateon;
        this.del = del;
        this.rel_start_time = rel_start_time;
        this.rel_end_time = rel_end_time;
        this.book_config_id = book_config_id;
        this.url = url;
        this.app_url = app_url;
        this.teacher_name = teacher_name;
        this.start_time_int = start_time_int;
        this.end_time_int = end_time_int;
        this.rel_start_time_int = rel_start_time_int;
        this.rel_end_time_int = rel_end_time_int;
        this.createon_int = createon_int;
        this.updateon_int = updateon_int;
    }

    /**
     * Leaves all Strings null and product_id 0, so fields must be filled by setters or from
     * outside before the URL getters are called.
     */
    public LessonBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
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

    public String getDel() {
        return del;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public String getRel_start_time() {
        return rel_start_time;
    }

    public void setRel_start_time(String rel_start_time) {
        this.rel_start_time = rel_start_time;
    }

    public String getRel_end_time() {
        return rel_end_time;
    }

    public void setRel_end_time(String rel_end_time) {
        this.rel_end_time = rel_end_time;
    }

    public String getBook_config_id() {
        return book_config_id;
    }

    public void setBook_config_id(String book_config_id) {
        this.book_config_id = book_config_id;
    }

    public String getUrl() {
        // replaceFirst reads its first argument as a regular expression, so "." matches whatever
        // the first character is and replaces it with the base image URL. For a stored
        // "./img/a.png" and base B, the result is B followed by "/img/a.png". The base is read as
        // a replacement string, where $ and backslash have special meaning. A null url throws
        // NullPointerException; an empty one comes back empty because there is nothing to match.
        return url.replaceFirst(".", KConfig.getBaseImageUrl());
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApp_url() {
        // Same first-character rewrite as getUrl, applied to app_url with the same null behaviour;
        // the base is fetched from KConfig on each call rather than cached here.
        return app_url.replaceFirst(".", KConfig.getBaseImageUrl());
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getStart_time_int() {
        return start_time_int;
    }

    public void setStart_time_int(String start_time_int) {
        this.start_time_int = start_time_int;
    }

    public String getEnd_time_int() {
        return end_time_int;
    }

    public void setEnd_time_int(String end_time_int) {
        this.end_time_int = end_time_int;
    }

    public String getRel_start_time_int() {
        return rel_start_time_int;
    }

    public void setRel_start_time_int(String rel_start_time_int) {
        this.rel_start_time_int = rel_start_time_int;
    }

    public String getRel_end_time_int() {
        return rel_end_time_int;
    }

    public void setRel_end_time_int(String rel_end_time_int) {
        this.rel_end_time_int = rel_end_time_int;
    }

    public String getCreateon_int() {
        return createon_int;
    }

    public void setCreateon_int(String createon_int) {
        this.createon_int = createon_int;
    }

    public String getUpdateon_int() {
        return updateon_int;
    }

    public void setUpdateon_int(String updateon_int) {
        this.updateon_int = updateon_int;
    }

    @Override
    public String toString() {
        // Prints url and app_url as stored, without the base-image rewrite the getters apply, and
        // leaves out product_id.
        return "Lesson{" +
                "id='" + id + '\'' +
                ", book_id='" + book_id + '\'' +
                ", name='" + name + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", owner_id='" + owner_id + '\'' +
                ", attendance='" + attendance + '\'' +
                ", createon='" + createon + '\'' +
                ", updateon='" + updateon + '\'' +
                ", del='" + del + '\'' +
                ", rel_start_time='" + rel_start_time + '\'' +
                ", rel_end_time='" + rel_end_time + '\'' +
                ", book_config_id='" + book_config_id + '\'' +
                ", url='" + url + '\'' +
                ", app_url='" + app_url + '\'' +
                ", teacher_name='" + teacher_name + '\'' +
                ", start_time_int='" + start_time_int + '\'' +
                ", end_time_int='" + end_time_int + '\'' +
                ", rel_start_time_int='" + rel_start_time_int + '\'' +
                ", rel_end_time_int='" + rel_end_time_int + '\'' +
                ", createon_int='" + createon_int + '\'' +
                ", updateon_int='" + updateon_int + '\'' +
                '}';
    }

    @Override
    public int itemType(TypeFactoryImpl typeFactory) {
        // Passing this with its static type LessonBean selects which type overload on the factory
        // runs, so the item type is decided there, not here.
        return typeFactory.type(this);
    }
}
