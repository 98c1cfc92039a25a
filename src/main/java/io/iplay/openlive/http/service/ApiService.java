/*
 * Retrofit declaration of the app's server API. Each method maps to a path under the client's base
 * URL, with @Path, @Query and @Body arguments filling in the request. Most methods return an
 * RxJava Observable that emits the value the configured converter builds from the response, and
 * failed envelopes reach subscribers as ApiException through onError. The two generic methods take
 * a full or relative URL plus header and query maps, for endpoints that have no typed method.
 */
package io.iplay.openlive.http.service;

import io.iplay.openlive.bean.AllCoursesBean;
import io.iplay.openlive.bean.AllWorkBean;
import io.iplay.openlive.bean.BannerBean;
import io.iplay.openlive.bean.CheckParamBean;
import io.iplay.openlive.bean.CreateWorkBean;
import io.iplay.openlive.bean.EnterLessonBean;
import io.iplay.openlive.bean.ForgetLoginBean;
import io.iplay.openlive.bean.GradeBean;
import io.iplay.openlive.bean.InviteBean;
import io.iplay.openlive.bean.IsPayBean;
import io.iplay.openlive.bean.LessonBean;
import io.iplay.openlive.bean.LessonItemBean;
import io.iplay.openlive.bean.LessonResultBean;
import io.iplay.openlive.bean.LesssonDetailBean;
import io.iplay.openlive.bean.LoginBean;
import io.iplay.openlive.bean.NewClassBean;
import io.iplay.openlive.bean.OrderBean;
import io.iplay.openlive.bean.OrderDetailBean;
import io.iplay.openlive.bean.PersonalInfoBean;
import io.iplay.openlive.bean.PlayBackLesson;
import io.iplay.openlive.bean.ProblemBean;
import io.iplay.openlive.bean.ProductBean;
import io.iplay.openlive.bean.ProductBuyBean;
import io.iplay.openlive.bean.RecordResulrBean;
import io.iplay.openlive.bean.RecordworkBean;
import io.iplay.openlive.bean.RegisterBean;
import io.iplay.openlive.bean.UpdateTokenBean;
import io.iplay.openlive.bean.UploadBean;
import io.iplay.openlive.bean.UploadPhotoBean;
import io.iplay.openlive.bean.WXOrderBean;
import io.iplay.openlive.bean.WXloginBean;
import io.iplay.openlive.bean.WorkItemResultBean;
import io.iplay.openlive.presenter.RetrofitHttpClient;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit's create in RetrofitJsonClient implements these methods. Nothing is sent until an
 * Observable is subscribed or a Call is executed.
 */
public interface ApiService {
    @GET
    Observable<Object> get(@Url String url, @HeaderMap Map<String, String> header, @QueryMap Map<String, String> queryString);

    /**
     * Works like get but sends the map as the request body, so the converter factory decides how
     * it is encoded.
     */
    @POST
    Observable<Object> post(@Url String url, @HeaderMap Map<String, String> header, @Body Map<String, String> data);

    /**
     * Raw untyped Map body, so whatever keys the caller puts in are sent.
     */
    @PUT("user/star")
    Observable<Object> updataStarNum(@Body Map object);


    /**
     * 直播相关
     */

    // 进入课程
    @POST("user/lesson/{id}/enter")
    Observable<EnterLessonBean>enterLesson(@Path("id") String id, @Body Map<String, String> map,
                                           @Query("replayId") int replayId);

    // 离开课程
    @POST("user/lesson/{id}/leave")
    Observable<EnterLessonBean>leaveLosson(@Path("id")String id, @Body Map<String, String> map);


    /*
    作业页相关
     */
    @GET("user/lesson/{lessonid}/homework/{homeworkid}/result")
    Observable<LessonResultBean>getLessonResult(@Path("lessonid")String lessonId, @Path("homeworkid")String homeworkId);

    @GET("user/lesson/{lessonid}/homework/{homeworkid}/result/{resultid}/item-with-result")
    Observable<List<WorkItemResultBean>>getWorkItemResult(@Path("lessonid")String lessonId, @Path("homeworkid")String homeworkId,
                                                          @Path("resultid")String resultId);

    /**
     * Uses the same path without the suffix. Unlike getLessonResult it names a single result by
     * id, yet both emit LessonResultBean.
     */
    @GET("user/lesson/{lessonid}/homework/{homeworkid}/result/{resultid}")
    Observable<LessonResultBean>getHomeWorkResult(@Path("lessonid")String lessonId, @Path("homeworkid")String homeworkId,
                                                  @Path("resultid")String resultId);


    /**
     * POST adds one item to the result named by resultId, and the reply is left untyped.
     */
    @POST("user/lesson/{lessonid}/homework/{homeworkid}/result/{resultid}/item")
    Observable<Object>uploadRecord(@Path("lessonid")String lessonId, @Path("homeworkid")String homeworkId,
                                   @Path("resultid")String resultId, @Body Map<String, String>map);

    /**
     * Multipart with a list of parts: the caller builds each MultipartBody.Part with its own name
     * and content headers, and this method only sends them.
     */
    @Multipart
    @POST("user/head-img")
    Observable<UploadPhotoBean> uploadIcon( @Part List<MultipartBody.Part>params );

    /**
     * Has the same multipart shape as uploadIcon but posts to the v2 media resource endpoint and
     * emits an UploadBean.
     */
    @Multipart
    @POST("v2/user/media-resource")
    Observable<UploadBean> upload( @Part List<MultipartBody.Part>params);

    // 录制作业页
    // 获取作业列表

    @GET("user/homework")
    Observable<List<AllWorkBean>>getAllWork(@Query("status")int status);

    // 根据id获取作业

    @GET("user/lesson/{lessonid}/homework/{homeworkid}")
    Observable<LessonItemBean>getLesson(@Path("lessonid")String lessonId, @Path("homeworkid") String homeworkId);

    // 创建一个答题结果
    @POST("user/lesson/{lessonid}/homework/{homeworkid}/result")
    Observable<CreateWorkBean>createWork(@Path("lessonid")String lessonid,
                                         @Path("homeworkid") String homeworkid,
                                         @Body Map<String, String> map);

    /**
     * The claim is made by path alone; no body is declared, so resultid is the only input.
     */
    @PUT("user/homework-result/{resultid}/claim-star")

    Observable<Object>claimStar(@Path("resultid")String resultid);


    // 获得某一个作业的所有答题结果
    @GET("user/lesson/{lessonid}/homework/{homeworkid}/item")
    Observable<List<RecordworkBean>>getAllRecord(@Path("lessonid")String lessonid, @Path("homeworkid") String homeworkid);

    // 获取作业的答题结果
    @GET("user/lesson/{lessonid}/homework/{homeworkid}/result")
    Observable<RecordResulrBean>getRecordResult(@Path( "lessonid" ) String lessonid,
                                                @Path( "homeworkid" ) String homeworkid);

    // 修改一个答题结果
    @PUT( "user/lesson/{lessonid}/homework/{homeworkid}/result/{resultid}" )
    Observable<Object> updataStatus(@Path( "lessonid" ) String lessonid, @Path( "homeworkid" ) String homeworkid,
                                    @Path( "resultid" ) String resultid, @Body Map map);

    // 获取所有题目列表

    @GET("lesson/public")
    Observable<List<LessonBean>>getLessons();

    // 获取一个题目

    @GET("v2/lesson/{id}")
    Observable<LesssonDetailBean>getLessonDetail(@Path( "id" ) String id);

    // 获取banner图片的地址列表
    @GET("school/{sid}/banner")
    Observable<List<BannerBean>>getBanner(@Path("sid")String sid);

    // 首页获取最新回放课程
    @GET("v2/school/{sid}/latest-replay")
    Observable<List<NewClassBean>>getNewClass(@Path("sid")String sid);

    // 首页获取所有册的名字
    @GET("school/{sid}/volume")
    Observable<List<AllCoursesBean>>getAllCourses(@Path("sid")String sid);

    // 查询一个册的每个课程

    @GET("v2/volume/{id}/replay")
    Observable<List<GradeBean>> getGradeClass(@Path("id")String id);

    // 查看回放课程购买状态
   @GET("user/replay/{id}/check")
    Observable<ProductBuyBean> isBuyLesson(@Path( "id" )String id);

    // 上传图片


    @Multipart
    @POST
    Observable<ResponseBody>upLoadFile(@Url String url, @Part("file\"; filename=\"image.jpg") RequestBody body);

    /**
     * Returns a Call rather than an Observable, so the caller runs it with execute or enqueue.
     * Each PartMap entry becomes a part named by its key, sent next to a filename part that holds
     * the description string.
     */
    @Multipart
    @POST
    Call<ResponseBody>uploadFiles(@Url String url, @Part("filename")String description, @PartMap()Map<String, RequestBody>maps);

    // 上传手机信息
    @POST("device-info")
    Observable<Object>uploadPhoneInfo(@Body Map<String, String> map);

    // 获取所有课程
    @GET("v2/lesson-release-replay")
    Observable<List<PlayBackLesson>>getPlayBack(@Query("start")int start, @Query("count")int count);

    // 获取回放课程详情
    @GET("lesson-replay/{id}")
    Observable<PlayBackLesson>getReplay(@Path("id")String id);

    // 登录相关
    @Headers({"Content-Type: application/json"})
    @POST("app/user/login")
    Observable<LoginBean> login(@Body RetrofitHttpClient.LoginUser user);

    /**
     * Shares the login path with login but sends a ForgetUser body and reads the reply as
     * ForgetLoginBean.
     */
    @Headers({"Content-Type: application/json"})
    @POST("app/user/login")
    Observable<ForgetLoginBean> codeLogin(@Body RetrofitHttpClient.ForgetUser user);

    // 更新token
    @PUT("user/token")
    Observable<UpdateTokenBean> updateToken();


    // 设置用户个人信息
    @Headers({"Content-Type: application/json"})
    @PUT("user/info")
    Observable<Object> updateInfo(@Body Map map);

    // 获取微信授权信息
    @Headers({"Content-Type: application/json"})
    @POST("wx/login")
    Observable<WXloginBean> wxlogin(@Body RetrofitHttpClient.WxUser user);


    // 注册
    @POST("user")
    Observable<RegisterBean> register(@Body RetrofitHttpClient.User user);

    // 设置新密码
    @Headers({"Content-Type: application/json"})
    @PUT("user/password")
    Observable<Object> password(@Body RetrofitHttpClient.Password password);

    // 发送手机验证码
    @POST("user/mobile/check")
    Observable<CheckParamBean> checkMobile(@Body Map map);

    // 产品
    // 产品列表
    @GET("product")
    @Headers({"Content-Type: application/json"})
    Observable<List<ProductBean>> getProduct();

    /**
     * Unlike getProduct it sets no Content-Type header; the id fills the path segment, so id 3
     * requests product/3.
     */
    @GET("product/{id}")
    Observable<ProductBean> getProductDetail(@Path("id") String id);

    /**
     * Posts a raw map to verify a vendor code and emits the InviteBean reply.
     */
    @POST("user/vendor-code/verify")
    Observable<InviteBean>isInvite(@Body Map map);

    // 创建与微信的订单
    @Headers({"Content-Type: application/json"})
    @POST("user/order")
    Observable<WXOrderBean>creatOrder(@Body Map map);

    // 订单支付

    @Headers({"Content-Type: application/json"})
    @POST("user/order/{orderid}/pay")
    Observable<WXOrderBean>payOrder(@Path("orderid")String orderid, @Body Map map);

// 获取订单列表
    @GET("user/order")
    Observable<List<OrderBean>>getOrder();

    // 获取订单信息
    @GET("user/order/{orderid}")
    Observable<OrderDetailBean>getOrderDetail(@Path("orderid")String orderid);

    // 根据支付信息获取支付状态
    @GET("user/wx/order/{orderid}/status")
    Observable<IsPayBean>getPayStatus(@Path("orderid")String orderid);

    /**
     * Problem is sent as a JSON body with an explicit JSON content type, like login and password.
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/feedback")
    Observable<ProblemBean>submitProblem(@Body RetrofitHttpClient.Problem problem);

    // 获取用户信息
    @GET( "app/user/info" )
    Observable<PersonalInfoBean> getPersonalInfo();

    // 查看当前产品购买状态
    @GET("user/product/{id}/check")
   Observable<ProductBuyBean>isBuyProduct(@Path( "id" ) String id);
}
