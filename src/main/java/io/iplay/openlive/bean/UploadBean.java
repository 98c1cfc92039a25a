/*
 * A nested reply: the id sits in extraData.res_id and the relative URL in res.url. Both inner
 * objects must be present before the getters are chained.
 */
package io.iplay.openlive.bean;

/**
 * Reply to a media upload: the new resource id and its URL relative to the base URL.
 */
public class UploadBean {
    private ExtraData extraData;
    private Res res;

    public ExtraData getExtraData() {
        return extraData;
    }

    public Res getRes() {
        return res;
    }

    public static class ExtraData {
        private int res_id;

        public int getRes_id() {
            return res_id;
        }
    }

    public static class Res {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
