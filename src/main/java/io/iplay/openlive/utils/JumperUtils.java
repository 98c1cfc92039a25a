/*
 * Opens a lesson's replay from a list through the login and purchase checks: the token in
 * ShareUtils decides login, the lesson's product id decides whether the server must be asked, and
 * openPlayback starts PlayBackActivity with the lesson id. For a paid lesson the server call is
 * asynchronous, and onNext is the only place on that path that opens a screen.
 */
package io.iplay.openlive.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import io.iplay.openlive.bean.PlayBackLesson;
import io.iplay.openlive.bean.ProductBuyBean;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.ui.activity.CourseDetailActivity;
import io.iplay.openlive.ui.activity.LoginActivity;
import io.iplay.openlive.ui.activity.PlayBackActivity;

public class JumperUtils {

    /**
     * The replay purchase gate, as on the home page: no token opens login; a paid lesson
     * (product_id > 0) opens the replay only when the server says it was bought, otherwise a toast
     * and the course page; a free lesson opens the replay directly.
     */
    public static void showPlaybackPage(final Context context, final PlayBackLesson lesson) {
        // A missing token also counts as empty, because ShareUtils returns its empty default for
        // an absent key.
        if (TextUtils.isEmpty(ShareUtils.getInstance().getString("token"))) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else if (lesson.getProduct_id() > 0) {
            RetrofitClient.getService()
                    .isBuyLesson(lesson.getId() + "")
                    .compose(TransformUtils.<ProductBuyBean>defaultSchedulers())
                    .subscribe(new BaseSubscriber<ProductBuyBean>() {
                        @Override
                        public void onNext(ProductBuyBean productBuyBean) {
                            if (productBuyBean.isBuy()) {
                                openPlayback(context, lesson);
                            } else {
                                Utils.showShort(context, "尚未购买此课程");
                                Intent intent = new Intent(context, CourseDetailActivity.class);
                                // The course page gets the product id, not the lesson id, as a
                                // string under "id".
                                intent.putExtra("id", lesson.getProduct_id() + "");
                                context.startActivity(intent);
                            }
                        }
                    });
        } else {
            openPlayback(context, lesson);
        }
    }

    /**
     * The list row has no picture resource id, so no "imgUrl" extra goes with it.
     */
    private static void openPlayback(Context context, PlayBackLesson lesson) {
        Intent intent = new Intent(context, PlayBackActivity.class);
        // The extra keeps the type getId returns, so PlayBackActivity must read "playback_id" with
        // the getter of that same type.
        intent.putExtra("playback_id", lesson.getId());
        context.startActivity(intent);
    }
}
