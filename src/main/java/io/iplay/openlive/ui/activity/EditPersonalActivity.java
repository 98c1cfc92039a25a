/*
 * Lets the user edit their profile: avatar, nickname, birthday and gender. onCreate binds the
 * views and listeners, then initData fetches the current profile, fills the form and builds the
 * date picker from the stored birthday. Submitting checks the form and sends the three text and
 * gender fields to updateInfo. The avatar goes through its own chain of activity results: pick or
 * capture a photo, crop it to a square 150x150 bitmap, round it, show it and upload it as
 * multipart form data. The fields sex and datePickerDialog and the static tempUri carry state
 * between these callbacks.
 */
package io.iplay.openlive.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;
import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.PersonalInfoBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.utils.DateTimeUtils;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.LogUtils;
import io.iplay.openlive.utils.PhotoUtils;
import io.iplay.openlive.utils.StatusBarUtils;
import io.iplay.openlive.utils.Utils;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditPersonalActivity extends FragmentActivity implements
        DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, View.OnClickListener {

    private String TAG = "EditPersonalActivity";

    public static final String DATEPICKER_TAG = "datepicker";

    private RadioGroup sexGroup;
    /**
     * Gender code sent on submit: 1 when the man button is checked, 0 for girl, and -1 until
     * either is checked, which makes submit refuse the form.
     */
    private int sex = -1;

    private RadioButton man;
    private RadioButton girl;

    /**
     * Request codes for startActivityForResult; CHOOSE_PICTURE and TAKE_PICTURE also equal the
     * item indexes 0 and 1 of the avatar dialog, so the dialog's which value is switched on
     * directly.
     */
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    /**
     * Holds the camera output location while the camera runs, then the source image handed to the
     * crop step, which setImageToView later passes to PhotoUtils.toRoundBitmap; being static, it
     * is shared by all instances of this activity.
     */
    protected static Uri tempUri;
    private static final int CROP_SMALL_PICTURE = 2;

    private SimpleDraweeView icon;
    private EditText name;
    private TextView birthday;

    /**
     * Created in initData once the profile loads, or on the first birthday tap if the profile has
     * not arrived yet.
     */
    DatePickerDialog datePickerDialog;
    /**
     * Captured when the activity is constructed; supplies today's date as the picker's default
     * when no birthday is stored.
     */
    final Calendar calendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_editpersonal);
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        initView();
        initData();
    }

    private void initData() {
        // Profile fields are applied in the subscriber, which touches views found in initView;
        // onCreate calls initView before this, so those fields are already set.
        RetrofitClient.getService().getPersonalInfo()
                .compose(TransformUtils.<PersonalInfoBean>defaultSchedulers())
                .subscribe(new BaseSubscriber<PersonalInfoBean>() {
                    @Override
                    public void onNext(PersonalInfoBean personalInfoBean) {
                        super.onNext(personalInfoBean);
                        // A server-stored avatar path wins and is resolved against
                        // KConfig.getBaseUrl(); otherwise wx_head_img_url is parsed as it stands
                        // without that prefix; with neither, the view keeps its default image.
                        if (personalInfoBean.getHead_img_url()!=null){
                            icon.setImageURI(Uri.parse(KConfig.getBaseUrl()+personalInfoBean.getHead_img_url()));
                        }else if (!TextUtils.isEmpty(personalInfoBean.getWx_head_img_url())){
                            icon.setImageURI(Uri.parse(personalInfoBean.getWx_head_img_url()));
                        }


                        if (!TextUtils.isEmpty(personalInfoBean.getNickname())){
                            name.setText(personalInfoBean.getNickname());
                            // Places the cursor after the last character of the loaded nickname.
                            name.setSelection(personalInfoBean.getNickname().length());
                        }else {
                            name.setText(null);
                        }

                        // The presence check uses the birthday string, but both the picker's
                        // initial date and the displayed text are derived from birthday_int
                        // through DateTimeUtils.
                        if (!TextUtils.isEmpty(personalInfoBean.getBirthday())) {
                            datePickerDialog = DateTimeUtils.initDatePickerDialog(EditPersonalActivity.this, personalInfoBean.getBirthday_int());
                            String birString = DateTimeUtils.long2DateString(personalInfoBean.getBirthday_int());
                            birthday.setText(birString);
                        } else {
                            datePickerDialog = DatePickerDialog.newInstance(EditPersonalActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
                        }



                        // Checking a button fires the listener set in initView, which sets sex and
                        // the button colors; a gender other than 0 or 1 leaves both unchecked and
                        // sex at -1.
                        if (personalInfoBean.getGender() == 0 ) {
                            sexGroup.check(girl.getId());
                        }else if(personalInfoBean.getGender() == 1){
                            sexGroup.check(man.getId());
                        }
                    }
                });
    }

    private void initView() {
        TextView enter = findViewById(R.id.editpersonal_enter);
        ImageView back = findViewById(R.id.editpersonal_back);
        sexGroup = findViewById(R.id.editpersonal_sex);
        man = findViewById(R.id.editpersonal_man);
        girl = findViewById(R.id.editpersonal_girl);
        icon = findViewById(R.id.editpersonal_icon);
        LinearLayout editIcon = findViewById(R.id.editpersonal_editicon);
        name = findViewById(R.id.editpersonal_tx1);
        birthday = findViewById(R.id.editpersonal_tx2);
        editIcon.setOnClickListener(this);
        enter.setOnClickListener(this);
        back.setOnClickListener(this);
        // Keeps sex in step with the checked button and gives the checked one color_ffffff text
        // while the other gets color_5a5a5a.
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == man.getId()) {
                    sex = 1;
                    man.setTextColor(getResources().getColor(R.color.color_ffffff));
                    girl.setTextColor(getResources().getColor(R.color.color_5a5a5a));

                } else if (checkedId == girl.getId()) {
                    girl.setTextColor(getResources().getColor(R.color.color_ffffff));
                    man.setTextColor(getResources().getColor(R.color.color_5a5a5a));
                    sex = 0;
                }
            }
        });
        birthday.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editpersonal_back:
                finish();
                break;
            case R.id.editpersonal_editicon:
                showChoosePicDialog();
                break;
            case R.id.editpersonal_tx2://出生日期

                // 个人信息尚未加载时使用当天日期
                if (datePickerDialog == null) {
                    datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
                }
                Calendar now = Calendar.getInstance();
                // Years offered run from 1980 through the current year, recomputed on each tap
                // from the device clock.
                datePickerDialog.setYearRange(1980, now.get(Calendar.YEAR));
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
                break;
            case R.id.editpersonal_enter://点击提交

                String nickname = name.getText().toString().trim();
                String bir = birthday.getText().toString().trim();
                // Any one failure shows the same single toast: an empty nickname, an empty
                // birthday text or one DateTimeUtils.isValidDate rejects, or no gender selected.
                if (nickname.isEmpty() || bir.isEmpty() || !DateTimeUtils.isValidDate(bir) || sex == -1) {
                    Utils.showShort(this, "请填写正确的个人信息");
                } else {
                    // birthday is sent as the displayed text, e.g. "2000.1.5" after onDateSet, and
                    // gender as the int held in sex.
                    Map map = new HashMap();
                    map.put("nickname", nickname);
                    map.put("birthday", bir);
                    map.put("gender", sex);
                    RetrofitClient.getService().updateInfo(map)
                            .compose(TransformUtils.defaultSchedulers())
                            .subscribe(new BaseSubscriber() {
                                @Override
                                public void onNext(Object o) {
                                    super.onNext(o);
                                    // The screen closes only when the update succeeds; on failure
                                    // it stays open with the entered values.
                                    finish();
                                }

                                @Override
                                public void onFail(ApiException e) {
                                    super.onFail(e);

                                    // The error code for a taken name adds its own toast before
                                    // the general failure toast.
                                    if (e.getErrorCode() == Constant.ERROR_CODE.LOGIN_NAME_ALREADY_TOOK) {
                                        Utils.showShort(EditPersonalActivity.this, "登录名已被占用");
                                    }
                                    Utils.showShort(EditPersonalActivity.this, "更新失败");
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    private void showChoosePicDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditPersonalActivity.this);
        builder.setTitle("设置头像");
        String[] items = {"选择本地照片", "拍照"};
        builder.setNegativeButton("取消", null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case CHOOSE_PICTURE: // 选择本地照片
                        Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        openAlbumIntent.setType("image/*");
                        startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
                        break;
                    case TAKE_PICTURE: // 拍照
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes its photo to image.jpg at the external storage root;
                        // tempUri keeps that location so onActivityResult can find the photo.
                        tempUri = Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), "image.jpg"));
                        // 将拍照所得的相片保存到SD卡根目录
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                        startActivityForResult(openCameraIntent, TAKE_PICTURE);
                        break;
                }
            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_PICTURE:
                // Without a result intent no crop is started and the avatar stays as it was.
                if (data != null) {
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                }
                break;

            case TAKE_PICTURE:
                // With EXTRA_OUTPUT set the photo is written to tempUri, so it is read from there
                // rather than from data; a cancelled camera wrote nothing there.
                if (resultCode == RESULT_OK) {
                    startPhotoZoom(tempUri);
                }
                break;

            // The cropped bitmap arrives inside the result intent's extras because startPhotoZoom
            // asks for return-data.
            case CROP_SMALL_PICTURE:
                if (data != null) {
                    setImageToView(data);
                }
                break;
        }
    }

    /**
     * Launches the system crop action on uri, asking for a 1:1 crop scaled to 150x150 and returned
     * in the result intent; the answer comes back to onActivityResult under CROP_SMALL_PICTURE.
     */
    private void startPhotoZoom(Uri uri) {
        LogUtils.i(TAG, "startPhotoZoom");

        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }

        // Remembers the source image so setImageToView can pass it to PhotoUtils.toRoundBitmap
        // after the crop returns.
        tempUri = uri;

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * Takes the cropped bitmap from the extras key "data", rounds it, shows it in icon and uploads
     * it; missing extras or a missing bitmap leave the avatar unchanged and send nothing.
     */
    public void setImageToView(Intent data) {
        LogUtils.i(TAG, "setImageToView");

        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");

            if (photo != null) {

                photo = PhotoUtils.toRoundBitmap(photo, tempUri);//动头像变圆
                icon.setImageBitmap(photo);
                uploadPic(photo);
            }

        }
    }

    /**
     * Saves the bitmap through PhotoUtils.savePhoto under the external storage directory plus
     * "/data/data/" and the package name, with the name icon, then posts that file; a null path
     * from savePhoto means nothing is uploaded.
     */
    private void uploadPic(Bitmap bitmap) {
        LogUtils.i(TAG, "uploadPic");

        // 上传至服务器
        // 注意这里得到的图片已经是圆形图片了

        String imagePath;

        String packageName = getApplication().getPackageName();
        String iconpath = "/data/data/" + packageName;
        imagePath = PhotoUtils.savePhoto(bitmap, Environment
                .getExternalStorageDirectory().getAbsolutePath()
                + iconpath, "icon");

        if (imagePath != null) {
            // 拿着imagePath上传了

            File file = new File(imagePath);
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", "1");//1：头像类型
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // The file part is named "file", carries the saved path as its filename and is
            // labelled image/png; only the built parts list, not the whole body, is passed to
            // uploadIcon.
            builder.addFormDataPart("file", imagePath, photoRequestBody);
            List<MultipartBody.Part> parts = builder.build().parts();
            // The upload result changes nothing on screen; the plain BaseSubscriber alone handles
            // it.
            RetrofitClient.getService().uploadIcon(parts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber());
        }

    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // month is zero-based, so it is shifted by one: year 2000, month 0, day 5 gives
        // "2000.1.5", the text later validated and submitted as birthday.
        birthday.setText(year + "." + (month + 1) + "." + day);
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng pairs page start and end by name, so onResume and onPause must use the same page
        // string.
        MobclickAgent.onPageStart("EditPersonalActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EditPersonalActivity");
        MobclickAgent.onPause(this);
    }
}
