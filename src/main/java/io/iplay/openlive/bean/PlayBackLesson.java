/*
 * Models one replay lesson for a data-bound list, with most fields passing through plain
 * accessors. getMonth turns lesson_start_time_int into a month label through ViewUtil, and that
 * label drives equality and hashing, so lessons of the same month compare equal. getUrl and
 * getApp_url swap the first character of the stored path for the base image address from KConfig.
 * itemType hands the lesson to a type factory to pick its list view type, and setShow is the only
 * setter that notifies binding listeners.
 */
package io.iplay.openlive.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import io.iplay.openlive.presenter.PresentImpl;
import io.iplay.openlive.presenter.TypeFactoryImpl;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.ViewUtil;

public class PlayBackLesson extends BaseObservable implements PresentImpl {
    @Bindable
    public String getMonth() {
        // Caches the label in month only so toString can print it; month has no other writer, so
        // toString shows null until getMonth has run once. The label is computed a second time for
        // the return value rather than read back from the cache.
        month = ViewUtil.getMonthDetail(lesson_start_time_int);
        return ViewUtil.getMonthDetail(lesson_start_time_int);
    }

    private String month;
    private int id;
    private int u_id;
    private int lesson_id;
    private String video_url;
    private long start_time;
    private long end_time;
    private int offset;
    private int release;
    private String comment;
    private String createon;
    private String updateon;
    private int del;
    private String name;
    private int book_config_id;
    private String url;
    private String app_url;
    private String teacher_name;
    /**
     * Source of the month label; changing it through the setter changes equals and hashCode, so a
     * lesson must not be altered while it sits in a hashed set or map.
     */
    private long lesson_start_time_int;
    private long lesson_end_time_int;
    private long lesson_rel_start_time_int;
    private long lesson_rel_end_time_int;
    /**
     * is_learned, homework_count, homework_question_id and product_id have getters but no setters,
     * so only field-level filling such as a reflective mapper can set them.
     */
    private int is_learned;
    /**
     * UI state rather than lesson data; it is the only field whose setter notifies listeners.
     */
    private boolean show;
    private int homework_count;
    private int homework_question_id;
    private int bought;
    private int product_id;
    /**
     * Optional ad attached to the lesson; nothing here creates it, so getAds returns null unless
     * it was filled or set.
     */
    private AdsBean ads;

    public int getHomework_question_id() {
        return homework_question_id;
    }

    public int getHomework_count() {
        return homework_count;
    }

    public int getIs_learned() {
        return is_learned;
    }

    public int getBought() {
        return bought;
    }

    public void setBought(int bought) {
        this.bought = bought;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
        // Tells listeners the property with id 4 changed; isShow carries no @Bindable here, so
        // this literal is the only link between the setter and the observed property, and it must
        // match the id the binding layer uses for it.
        notifyPropertyChanged(4);
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getU_id() {
        return u_id;
    }

    public void setU_id(int u_id) {
        this.u_id = u_id;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBook_config_id() {
        return book_config_id;
    }

    public void setBook_config_id(int book_config_id) {
        this.book_config_id = book_config_id;
    }

    public String getUrl() {
        // replaceFirst takes a regular expression, and "." matches any single character, so the
        // first character of the path is dropped and the base image address put in its place: with
        // base B, "./img/a.png" becomes B + "/img/a.png", and "abc" becomes B + "bc". A null path
        // yields an empty string rather than null.
        return url == null ? "" : url.replaceFirst(".", KConfig.getBaseImageUrl());
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApp_url() {
        // Same rewrite as getUrl, applied to app_url; the stored field stays unchanged, only the
        // returned string carries the base address.
        return app_url == null ? "" : app_url.replaceFirst(".", KConfig.getBaseImageUrl());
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

    public long getLesson_start_time_int() {
        return lesson_start_time_int;
    }

    public void setLesson_start_time_int(long lesson_start_time_int) {
        this.lesson_start_time_int = lesson_start_time_int;
    }

    public long getLesson_end_time_int() {
        return lesson_end_time_int;
    }

    public void setLesson_end_time_int(long lesson_end_time_int) {
        this.lesson_end_time_int = lesson_end_time_int;
    }

    public long getLesson_rel_start_time_int() {
        return lesson_rel_start_time_int;
    }

    public void setLesson_rel_start_time_int(long lesson_rel_start_time_int) {
        this.lesson_rel_start_time_int = lesson_rel_start_time_int;
    }

    public long getLesson_rel_end_time_int() {
        return lesson_rel_end_time_int;
    }

    public void setLesson_rel_end_time_int(long lesson_rel_end_time_int) {
        this.lesson_rel_end_time_int = lesson_rel_end_time_int;
    }

    public AdsBean getAds() {
        return ads;
    }

    public void setAds(AdsBean ads) {
        this.ads = ads;
    }

    @Override
    public int itemType(TypeFactoryImpl typeFactory) {
        // Hands itself to the factory, which decides the list item type; the lesson holds no type
        // number of its own.
        return typeFactory.type(this);
    }

    @Override
    public String toString() {
        // Prints month as last cached by getMonth and leaves out is_learned, the homework fields,
        // bought, product_id and ads.
        return "PlayBackLesson{" +
                "id=" + id +
                ", u_id=" + u_id +
                ", lesson_id=" + lesson_id +
                ", video_url='" + video_url + '\'' +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", offset=" + offset +
                ", release=" + release +
                ", comment='" + comment + '\'' +
                ", createon='" + createon + '\'' +
                ", updateon='" + updateon + '\'' +
                ", del=" + del +
                ", name='" + name + '\'' +
                ", book_config_id=" + book_config_id +
                ", url='" + url + '\'' +
                ", app_url='" + app_url + '\'' +
                ", teacher_name='" + teacher_name + '\'' +
                ", lesson_start_time_int=" + lesson_start_time_int +
                ", lesson_end_time_int=" + lesson_end_time_int +
                ", lesson_rel_start_time_int=" + lesson_rel_start_time_int +
                ", lesson_rel_end_time_int=" + lesson_rel_end_time_int +
                ", show=" + show +
                ", month=" + month +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Lessons count as equal when their month strings match, so two different ids in one month
        // are equal: the replay list shows a month header only above the first of its month.
        if (!(obj instanceof PlayBackLesson)) return false;
        return ((PlayBackLesson) obj).getMonth().equals(getMonth());
    }

    @Override
    public int hashCode() {
        // Hashes the same month label that equals compares, keeping the two consistent; as HashSet
        // elements or HashMap keys, all lessons of one month therefore collapse to a single entry.
        return getMonth().hashCode();
    }

    /**
     * Ad record nested in a lesson; static, so it holds no reference to the enclosing lesson.
     * u_id, product_id and replay_id are Object and come back as whatever was stored, possibly
     * null.
     */
    public static class AdsBean {
        private int id;
        private Object u_id;
        private String name;
        private Object product_id;
        private int pic_id;
        private String web_url;
        private String volume_path;
        private Object replay_id;
        private String createon;
        private String updateon;
        private int del;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getU_id() {
            return u_id;
        }

        public void setU_id(Object u_id) {
            this.u_id = u_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getProduct_id() {
            return product_id;
        }

        public void setProduct_id(Object product_id) {
            this.product_id = product_id;
        }

        public int getPic_id() {
            return pic_id;
        }

        public void setPic_id(int pic_id) {
            this.pic_id = pic_id;
        }

        public String getWeb_url() {
            return web_url;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }

        public String getVolume_path() {
            return volume_path;
        }

        public void setVolume_path(String volume_path) {
            this.volume_path = volume_path;
        }

        public Object getReplay_id() {
            return replay_id;
        }

        public void setReplay_id(Object replay_id) {
            this.replay_id = replay_id;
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
    }
}
