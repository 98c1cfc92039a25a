/*
 * Exercises the profile editor against the local host. Each test signs in a fresh account with
 * given fields, opens the editor and changes values through its views. It then reads the saved
 * profile back with getPersonalInfo. The date is set by calling the activity's onDateSet directly
 * once the picker fragment is shown. The avatar flow is followed through the gallery, camera and
 * crop intents the editor starts, and their results are fed back with receiveResult.
 */
package io.iplay.openlive.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.bean.PersonalInfoBean;
import io.iplay.openlive.http.retrofit.RetrofitClient;

import static io.iplay.openlive.ui.activity.MainActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile (nickname, birthday, sex) and the avatar upload. */
@RunWith(RobolectricTestRunner.class)
public class EditPersonalActivityTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    private static EditPersonalActivity open() throws Exception {
        EditPersonalActivity edit = Robolectric.buildActivity(EditPersonalActivity.class).setup().get();
        // The girl button is checked only once a loaded profile with gender 0 is shown; every test
        // signs in with gender 0, or this condition would never hold.
        Host.until(() -> ((RadioButton) edit.findViewById(R.id.editpersonal_girl)).isChecked());
        return edit;
    }

    private static PersonalInfoBean me() throws Exception {
        return (PersonalInfoBean) Host.call(RetrofitClient.getService().getPersonalInfo());
    }

    @Test
    public void editsNicknameBirthdayAndSex() throws Exception {
        signIn("13711000005", "nickname", "Ann", "birthday", "2015.3.4", "gender", 0);
        EditPersonalActivity edit = open();
        EditText name = (EditText) edit.findViewById(R.id.editpersonal_tx1);
        TextView birthday = (TextView) edit.findViewById(R.id.editpersonal_tx2);
        assertEquals("Ann", name.getText().toString());
        assertEquals("2015.3.4", birthday.getText().toString());

        name.setText("Annie");
        birthday.performClick();
        Host.until(() -> edit.getSupportFragmentManager().findFragmentByTag(EditPersonalActivity.DATEPICKER_TAG) != null);
        // Month 5 counts from zero, which is why the saved birthday reads 2016-06-07 rather than
        // the dotted form the editor displays.
        edit.onDateSet(null, 2016, 5, 7);   // the picker's answer for 7 June 2016
        edit.findViewById(R.id.editpersonal_man).performClick();
        edit.findViewById(R.id.editpersonal_enter).performClick();
        Host.until(edit::isFinishing);
        PersonalInfoBean me = me();
        assertEquals("Annie", me.getNickname());
        assertEquals("2016-06-07", me.getBirthday());
        // Checking the man button saves gender 1, against the 0 the account started with.
        assertEquals(1, me.getGender());
    }

    @Test
    public void badOrTakenFieldsStayOnScreen() throws Exception {
        signIn("13711000006", "nickname", "Bella", "birthday", "2014.1.2", "gender", 0);
        // The second sign-in is the account being edited, as me() returning Cleo shows; the first
        // only exists to own the nickname Bella.
        signIn("13711000007", "nickname", "Cleo", "birthday", "2014.1.2", "gender", 0);
        EditPersonalActivity edit = open();
        EditText name = (EditText) edit.findViewById(R.id.editpersonal_tx1);
        name.setText(" ");
        edit.findViewById(R.id.editpersonal_enter).performClick();
        // A blank nickname is refused before any request: the toast is read right after the click,
        // with no wait.
        assertEquals("请填写正确的个人信息", ShadowToast.getTextOfLatestToast());

        name.setText("Bella");
        edit.findViewById(R.id.editpersonal_enter).performClick();
        Host.until(() -> "更新失败".equals(ShadowToast.getTextOfLatestToast()));
        // Both the general failure toast and the server's reason must have been shown, and the
        // screen stays open so the name can be corrected.
        assertTrue(ShadowToast.showedToast("登录名已被占用"));
        assertFalse(edit.isFinishing());
        assertEquals("Cleo", me().getNickname());
    }

    /** The crop's answer for the picture the app asked to crop; returns the avatar it uploads. */
    private static String cropAndUpload(EditPersonalActivity edit, String before) throws Exception {
        // The crop request is the next activity the editor starts after the gallery or camera
        // answer. Its data is the picture's URI, which this helper returns so the caller can check
        // what was cropped.
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The avatar URL must differ from the previous one (null for a fresh account), so a second
        // upload is told apart from the first.
        Host.until(() -> me().getHead_img_url() != null && !me().getHead_img_url().equals(before));
        assertTrue(me().getHead_img_url().startsWith("up/"));
        return crop.getData().toString();
    }

    @Test
    public void avatarFromGalleryOrCameraIsCroppedAndUploaded() throws Exception {
        signIn("13711000008", "nickname", "Dora", "gender", 0);
        EditPersonalActivity edit = open();
        edit.findViewById(R.id.editpersonal_editicon).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri picked = Uri.parse("content://media/external/images/1");
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked.toString(), cropAndUpload(edit, null));
        String fromGallery = me().getHead_img_url();

        edit.findViewById(R.id.editpersonal_editicon).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);   // 拍照
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera answer below carries no data, so the editor has to take the photo from this
        // fixed file under external storage, and the crop request must point at it.
        File shot = new File(Environment.getExternalStorageDirectory(), "image.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {   // the camera writes the photo
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(Uri.fromFile(shot).toString(), cropAndUpload(edit, fromGallery));

        edit.findViewById(R.id.editpersonal_editicon).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(edit).getNextStartedActivity());   // no photo taken: nothing to crop
    }
}
