/*
 * Mutable record of one homework result: ids for the question, lesson, student, teacher and reply
 * audio; numeric score, star, like, status, share and del values; creation and update times as
 * Strings; and names, titles and image URLs for display. Every field has a plain getter and setter
 * with no checks, so ints start at 0 and references at null until set. Two teacher image fields
 * are typed Object rather than String, so callers must check or cast before using them as text.
 */
package io.iplay.openlive.bean;

public class LessonResultBean {

    private int id;
    private int homework_question_id;
    private int lesson_id;
    private int u_id;
    private int teacher_id;
    /**
     * The teacher reply exists as text here and as an audio id and URL further down; each is set
     * on its own, so any of them may be null or 0 while others are filled.
     */
    private String teacher_reply_text;
    private int teacher_reply_audio_id;
    /**
     * score, cashed_star, like, status and share are unbounded ints; the setters accept any value,
     * including negatives.
     */
    private int score;
    private int cashed_star;
    private int like;
    private int status;
    private int share;
    /**
     * Times are kept as Strings, not parsed dates, so ordering or comparing them is left to
     * callers.
     */
    private String createon;
    private String updateon;
    /**
     * del is an int here, while LessonBean keeps its del as a String.
     */
    private int del;
    private String lesson_name;
    private String homework_question_createon;
    private String teacher_reply_audio_url;
    private String homework_question_title;
    private String student_name;
    /**
     * birthday is a String with no format check.
     */
    private String birthday;
    private String student_wx_head_img_url;
    private String student_head_img_url;
    private String teacher_name;
    /**
     * Typed Object, unlike the student image fields, so a value of any type may be stored; the
     * getter returns it unconverted and callers must check it before treating it as a URL string.
     */
    private Object teacher_wx_head_img_url;
    private Object teacher_head_img_url;
    private String lesson_owner_name;
    /**
     * The fields ending in 2 are separate from student_head_img_url and teacher_head_img_url;
     * setting one never updates the other.
     */
    private String student_head_img_url2;
    private String teacher_head_img_url2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHomework_question_id() {
        return homework_question_id;
    }

    public void setHomework_question_id(int homework_question_id) {
        this.homework_question_id = homework_question_id;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public int getU_id() {
        return u_id;
    }

    public void setU_id(int u_id) {
        this.u_id = u_id;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_reply_text() {
        return teacher_reply_text;
    }

    public void setTeacher_reply_text(String teacher_reply_text) {
        this.teacher_reply_text = teacher_reply_text;
    }

    public int getTeacher_reply_audio_id() {
        return teacher_reply_audio_id;
    }

    public void setTeacher_reply_audio_id(int teacher_reply_audio_id) {
        this.teacher_reply_audio_id = teacher_reply_audio_id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCashed_star() {
        return cashed_star;
    }

    public void setCashed_star(int cashed_star) {
        this.cashed_star = cashed_star;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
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

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public String getHomework_question_createon() {
        return homework_question_createon;
    }

    public void setHomework_question_createon(String homework_question_createon) {
        this.homework_question_createon = homework_question_createon;
    }

    public String getTeacher_reply_audio_url() {
        return teacher_reply_audio_url;
    }

    public void setTeacher_reply_audio_url(String teacher_reply_audio_url) {
        this.teacher_reply_audio_url = teacher_reply_audio_url;
    }

    public String getHomework_question_title() {
        return homework_question_title;
    }

    public void setHomework_question_title(String homework_question_title) {
        this.homework_question_title = homework_question_title;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getStudent_wx_head_img_url() {
        return student_wx_head_img_url;
    }

    public void setStudent_wx_head_img_url(String student_wx_head_img_url) {
        this.student_wx_head_img_url = student_wx_head_img_url;
    }

    public String getStudent_head_img_url() {
        return student_head_img_url;
    }

    public void setStudent_head_img_url(String student_head_img_url) {
        this.student_head_img_url = student_head_img_url;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    /**
     * Returns Object, so a call site using it as a String needs an instanceof check or cast, and a
     * cast of a non-String value throws ClassCastException.
     */
    public Object getTeacher_wx_head_img_url() {
        return teacher_wx_head_img_url;
    }

    public void setTeacher_wx_head_img_url(Object teacher_wx_head_img_url) {
        this.teacher_wx_head_img_url = teacher_wx_head_img_url;
    }

    public Object getTeacher_head_img_url() {
        return teacher_head_img_url;
    }

    public void setTeacher_head_img_url(Object teacher_head_img_url) {
        this.teacher_head_img_url = teacher_head_img_url;
    }

    public String getLesson_owner_name() {
        return lesson_owner_name;
    }

    public void setLesson_owner_name(String lesson_owner_name) {
        this.lesson_owner_name = lesson_owner_name;
    }

    public String getStudent_head_img_url2() {
        return student_head_img_url2;
    }

    public void setStudent_head_img_url2(String student_head_img_url2) {
        this.student_head_img_url2 = student_head_img_url2;
    }

    public String getTeacher_head_img_url2() {
        return teacher_head_img_url2;
    }

    public void setTeacher_head_img_url2(String teacher_head_img_url2) {
        this.teacher_head_img_url2 = teacher_head_img_url2;
    }
}
