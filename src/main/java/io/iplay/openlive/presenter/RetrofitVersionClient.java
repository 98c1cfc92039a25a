/*
 * Retrofit GET of a fixed JSON path; the parsed VersionInfo is emitted through an RxJava
 * Observable.
 */
package io.iplay.openlive.presenter;

import io.iplay.openlive.bean.VersionInfo;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 检查版本更新
 *
 */

public interface RetrofitVersionClient {


    @GET("/openclass/student/iplayabc-android-version.json")
    Observable<VersionInfo> getVersionInfo();

}
