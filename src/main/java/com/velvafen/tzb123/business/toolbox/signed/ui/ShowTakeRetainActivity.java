/*
 * Shows one stored image with its waybill number and upload time, all taken from the launching
 * intent's string extras. A long press on the image opens SelectFenXiangDialogFragment, and the
 * string it reports chooses sharing or saving. Both paths ask for the storage write permission and
 * render the image view into a bitmap with createViewBitmap. Sharing then goes through MediaStore
 * and a share chooser, while saving uses ImgUtils and shows a toast with the outcome. The toolbar
 * icon and the back button close the screen; both are wired in ShowTakeRetainActivity_ViewBinding.
 */
package com.velvafen.tzb123.business.toolbox.signed.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseToast;
import com.velvafen.tzb123.util.ImgUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ShowTakeRetainActivity extends AppCompatActivity {
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.viewtitle)
    TextView viewtitle;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.danhao)
    TextView danhao;
    @BindView(R.id.back)
    Button back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_retaince_show);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // A missing extra comes back as null, which the concatenations below turn into the text
        // null.
        String wayBill = bundle.getString("wayBill");
        String queryTime = bundle.getString("time");
        String imgPath = bundle.getString("imgPath");
        // The font tag colours only the label grey; the appended value keeps the TextView's own
        // colour.
        danhao.setText(Html.fromHtml("<font color=\"#666666\">快递单号：</font>" + wayBill));
        time.setText(Html.fromHtml("<font color=\"#666666\">上传时间：</font>" + queryTime));
        // The same !s suffix is appended to the path as in ShowImageActivity.
        Glide.with(img.getContext()).load(imgPath+"!s").into(img);


        img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Each long press builds a new dialog. The listener is set after showing, which
                // works because the dialog reads it only on a button click.
                SelectFenXiangDialogFragment selectFenXiangDialogFragment = SelectFenXiangDialogFragment.newInstance();
                selectFenXiangDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "select_dialog");
                selectFenXiangDialogFragment.setSelectListener(new SelectFenXiangDialogFragment.SelectListener() {
                    @Override
                    public void onSelected(String type) {
                        // The cases match the exact strings SelectFenXiangDialogFragment passes;
                        // any other value falls to default and is ignored.
                        switch (type) {
                            case "分享"://分享
                                RxPermissions rxPermissions = new RxPermissions(ShowTakeRetainActivity.this);
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(granted -> {
                                                // On denial, the user gets a toast and no bitmap is
                                                // created.
                                                if (!granted) {
                                                    BaseToast.getToast().showMessage(getApplicationContext(), "未授权，底单无法分享");
                                                    return;
                                                }
                                                // findViewById(R.id.img) returns the same view as
                                                // the bound img field, so the capture matches what
                                                // is displayed.
                                                Bitmap bitmap = createViewBitmap(findViewById(R.id.img));
                                                // insertImage returns null on failure, and the share
                                                // then ends without any message.
                                                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null,null);
                                                if (path == null) {
                                                    return;
                                                }
                                                Uri uri = Uri.parse(path);
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_SEND);
                                                intent.setType("image/*");
                                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                                intent = Intent.createChooser(intent, "分享");
                                                startActivity(intent);
                                        });
                                break;
                            case "保存"://保存
                                // The variable declared in the share case is in scope here because
                                // all cases of a switch share one block; on this path it is only
                                // assigned.
                                rxPermissions = new RxPermissions(ShowTakeRetainActivity.this);
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(granted -> {
                                                if (granted) {
                                                    // runOnUiThread runs the block at once if already on
                                                    // the main thread and posts it otherwise, so drawing
                                                    // the view always happens on the main thread.
                                                    runOnUiThread(()->{
                                                        Bitmap scanningBitmap = createViewBitmap(findViewById(R.id.img));
                                                        // The boolean that saveImageToGallery returns
                                                        // selects the success or failure toast.
                                                        boolean ins = ImgUtils.saveImageToGallery(getApplicationContext(), scanningBitmap);
                                                        if (ins) {
                                                            runOnUiThread(() -> {
                                                                BaseToast.getToast().showMessage(getApplicationContext(), "保存底单图片成功");
                                                            });
                                                        } else {
                                                            runOnUiThread(() -> {
                                                                BaseToast.getToast().showMessage(getApplicationContext(), "保存底单图片失败,请稍后重试");
                                                            });

                                                        }
                                                    });
                                                } else {
                                                    BaseToast.getToast().showMessage(getApplicationContext(), "未授权，底单无法保存");
                                                }
                                        });

                                break;
                            default:
                                break;
                        }
                    }
                });
                // Returning false reports the long press as not consumed, even though the dialog
                // has already been shown.
                return false;
            }
        });
    }

    /**
     * 将view生成bitmap
     */
    public Bitmap createViewBitmap(View v) {
        // Same rendering as in ShowImageActivity: a white bitmap 100 pixels taller than the view,
        // with the view drawn at the top.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight()+100,Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    @OnClick({R.id.toobarback})
    public void toobarBack(View view) {
        ShowTakeRetainActivity.this.finish();
    }

    @OnTouch({R.id.toobarback})
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.toobarback:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下
                        toobarback.setBackgroundResource(R.color.fanhuibg);
                        break;
                    case MotionEvent.ACTION_UP:
                        //松开
                        toobarback.setBackgroundResource(R.color.transparent);
                        break;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @OnClick({R.id.back})
    public void backClick(View view) {
        ShowTakeRetainActivity.this.finish();
    }
}
