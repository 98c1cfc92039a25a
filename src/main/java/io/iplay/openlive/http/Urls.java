/*
 * Holds the fixed server addresses and path pieces used by the networking code; URL_PLAY_BACK and
 * URL_LESSON have no leading slash, so they are relative to a base that ends in a slash, such as
 * BASE_URL.
 */
package io.iplay.openlive.http;

public class Urls {
    public static final String BASE_URL ="https://classroom.example/api/student/";

    public static final String BASE_IMAGE="https://classroom.example";

    public static final String WEB_URL="https://classroom.example/student_app/webview.html";
    public static final String DOWNLOAD_BASE_URL="https://downloads.example";
    //更新
    public static final String VERSION_URL = "/openclass/student/iplayabc-android-version.json";
    public static final String LATEST_APK_DOWNLOAD_URL ="https://a.app.qq.com/o/simple.jsp?pkgname=io.iplay.openlive";


    public static final String URL_PLAY_BACK = "v2/lesson-release-replay";//回放列表


    public static final String URL_LESSON="lesson/public";

}
