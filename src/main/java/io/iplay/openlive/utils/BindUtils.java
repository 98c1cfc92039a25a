/*
 * Static helpers that write a replay row's picture, paid / public tag, bought tag and teacher line
 * straight into the view they are given.
 */
package io.iplay.openlive.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.iplay.openlive.R;

/**
 * Binding adapters of the replay list row (play_back_item).
 */
public class BindUtils {

    public static void showImageUrl(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * The paid / public tag, as the volume list colours it.
     */
    public static void showPayTag(ImageView imageView, int productId) {
        // Any product id above 0 counts as paid; 0 or below shows the public tag.
        imageView.setImageResource(productId > 0 ? R.drawable.bg_pay : R.drawable.bg_open);
    }

    /**
     * A bought lesson wears the bought tag over the paid / public one.
     */
    public static void showBoughtTag(ImageView imageView, int bought) {
        // When bought is 0 nothing is set, so the tag the view already shows stays.
        if (bought != 0) {
            imageView.setImageResource(R.drawable.bg_bought);
        }
    }

    public static void showTeacher(TextView textView, String teacherName) {
        // A null name shows as "Teacher:null", since string concatenation writes null as text.
        textView.setText("Teacher:" + teacherName);
    }
}
