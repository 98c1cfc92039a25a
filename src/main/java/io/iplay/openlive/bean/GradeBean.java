/*
 * Mutable record of one lesson entry: ids linking it to a lesson, volume, product, ads, book
 * config and two resource ids, plus name, comment, video URL, teacher name, homework data and
 * purchase and learned markers. Each field has a plain getter and setter with no checks, so ints
 * start at 0 and Strings at null until set. Its fields match NewClassBean's except for the extra
 * offset and release.
 */
package io.iplay.openlive.bean;

public class GradeBean {


    /**
     * Both id and lesson_id are kept; nothing here ties one to the other, so callers must pick the
     * one they need.
     */
    private int id;
    private int lesson_id;
    private String name;
    private String comment;
    private int volume_id;
    private int product_id;
    private int pp_display_order;
    /**
     * bought is an int, not a boolean; this class gives no meaning to particular values, so
     * callers compare numbers themselves.
     */
    private int bought;
    private String video_url;
    /**
     * offset and release exist only here and not in NewClassBean, so code moving data between the
     * two classes has nowhere to put them there.
     */
    private int offset;
    private int release;
    private int ads_id;
    private int book_config_id;
    private int h_res_id;
    private int v_res_id;
    private String teacher_name;
    private int homework_count;
    private int homework_question_id;
    /**
     * is_learned is stored as an int like bought, and its setter accepts any value, including
     * negatives.
     */
    private int is_learned;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getVolume_id() {
        return volume_id;
    }

    public void setVolume_id(int volume_id) {
        this.volume_id = volume_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getPp_display_order() {
        return pp_display_order;
    }

    public void setPp_display_order(int pp_display_order) {
        this.pp_display_order = pp_display_order;
    }

    public int getBought() {
        return bought;
    }

    public void setBought(int bought) {
        this.bought = bought;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getRelease() {
        return release;
    }

    public void setRelease(int release) {
        this.release = release;
    }

    public int getAds_id() {
        return ads_id;
    }

    public void setAds_id(int ads_id) {
        this.ads_id = ads_id;
    }

    public int getBook_config_id() {
        return book_config_id;
    }

    public void setBook_config_id(int book_config_id) {
        this.book_config_id = book_config_id;
    }

    public int getH_res_id() {
        return h_res_id;
    }

    public void setH_res_id(int h_res_id) {
        this.h_res_id = h_res_id;
    }

    public int getV_res_id() {
        return v_res_id;
    }

    public void setV_res_id(int v_res_id) {
        this.v_res_id = v_res_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public int getHomework_count() {
        return homework_count;
    }

    public void setHomework_count(int homework_count) {
        this.homework_count = homework_count;
    }

    public int getHomework_question_id() {
        return homework_question_id;
    }

    public void setHomework_question_id(int homework_question_id) {
        this.homework_question_id = homework_question_id;
    }

    public int getIs_learned() {
        return is_learned;
    }

    public void setIs_learned(int is_learned) {
        this.is_learned = is_learned;
    }

}
