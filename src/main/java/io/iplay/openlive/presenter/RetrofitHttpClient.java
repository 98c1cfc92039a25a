/*
 * Request-body value types grouped inside an interface, so each nested class is implicitly public
 * and static and needs no outer instance. Each holds only private fields that its constructor
 * sets, with no getters or setters. Their contents can therefore only be read reflectively, as
 * field-based JSON converters do.
 */
package io.iplay.openlive.presenter;

public interface RetrofitHttpClient {

    /**
     * Carries a single message string.
     */
    class Problem {
        private String message;

        public Problem(String message) {
            this.message = message;
        }
    }

    /**
     * Login credentials: account and password, scoped by school_id.
     */
    class LoginUser {
        private String account;
        private String password;
        private int school_id;

        public LoginUser(String account, String password, int school_id) {
            this.account = account;
            this.password = password;
            this.school_id = school_id;
        }
    }

    /**
     * Account and smsCode, scoped by school_id.
     */
    class ForgetUser {
        private String account;
        private String smsCode;
        private int school_id;

        public ForgetUser(String account, String smsCode, int school_id) {
            this.account = account;
            this.smsCode = smsCode;
            this.school_id = school_id;
        }
    }

    /**
     * Mobile and smsCode with an int type and school_id.
     */
    class User {
        private String mobile;
        private String smsCode;
        private int type;
        private int school_id;

        public User(String mobile, String smsCode, int type, int school_id) {
            this.mobile = mobile;
            this.smsCode = smsCode;
            this.type = type;
            this.school_id = school_id;
        }
    }

    class Password {
        private String password;

        public Password(String password) {
            this.password = password;
        }
    }

    /**
     * Prices are plain ints; trade_type and body are free strings.
     */
    class WxPay {
        private int product_id;
        private int price;
        private int product_price;
        private String body;
        private String trade_type;

        public WxPay(int product_id, int price, int product_price, String body, String trade_type) {
            this.product_id = product_id;
            this.price = price;
            this.product_price = product_price;
            this.body = body;
            this.trade_type = trade_type;
        }
    }

    /**
     * Gender is an int, and the other fields are strings.
     */
    class WxUser {
        private String wx_uid;
        private String type;
        private int gender;
        private String nickname;
        private String wx_head_img_url;

        public WxUser(String wx_uid, String type, int gender, String nickname, String wx_head_img_url) {
            this.wx_uid = wx_uid;
            this.type = type;
            this.gender = gender;
            this.nickname = nickname;
            this.wx_head_img_url = wx_head_img_url;
        }
    }


}
