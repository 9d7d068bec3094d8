/*
 * Image viewer for a list of TakeRetainRecordVo records passed in the launching intent. It first
 * shows the record under the obj extra and finds that record's position in the list extra. A
 * horizontal fling then moves the shared count index back or forward through the list, reloading
 * the image and the timestamp title. The share icon renders the visible image view into a bitmap,
 * inserts it into MediaStore and opens a share chooser. Toolbar clicks and touches reach this
 * class through ShowImageActivity_ViewBinding.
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
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.toolbox.signed.model.TakeRetainRecordVo;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class ShowImageActivity extends AppCompatActivity {
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.viewtitle)
    TextView viewtitle;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.share)
    ImageView share;
    private GestureDetector gestureDetector;


    /**
     * Index in list of the record on screen; onFling keeps it within 0 to list.size()-1.
     */
    private int count = 0;
    /**
     * Replaced in onCreate by the list extra, which may be null.
     */
    private List<TakeRetainRecordVo> list = new ArrayList<>();
    boolean num = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_showimage);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The starting record and the list both come from the intent extras, under the keys obj
        // and list.
        TakeRetainRecordVo takeRetainRecordVo = (TakeRetainRecordVo) bundle.get("obj");
        list = (List<TakeRetainRecordVo>) bundle.get("list");
        // The detector and the first image are set up only for a non-empty list; otherwise
        // gestureDetector stays null and onTouchEvent falls back to the default handling.
        if (list!=null&&list.size()>0){
        gestureDetector = new GestureDetector(onGestureListener);

        // The !s suffix is appended to every image path before Glide loads it, here and in
        // onFling.
        Glide.with(imageView.getContext()).load(takeRetainRecordVo.getSpPath()+"!s").into(imageView);
        viewtitle.setText(DateUtil.timestampToStringGe(takeRetainRecordVo.getSpTime()));

        }
        // Finds the starting record by spId. If several records match, the last one wins, and if
        // none match, count stays 0. For example, spIds a, b, c with obj b give count 1.
        for (int i = 0; list != null && i <list.size() ; i++) {

           if(list.get(i).getSpId().equals(takeRetainRecordVo.getSpId())){
                    count = i;
           }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a detector, touches get the normal activity handling instead of a null
        // dereference.
        if (gestureDetector == null) {
            return super.onTouchEvent(event);
        }
        return gestureDetector.onTouchEvent(event);
    }

    private GestureDetector.OnGestureListener onGestureListener =
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Only the horizontal distance between the fling's start and end decides the
                    // direction; y is computed but not used.
                    float x = e2.getX() - e1.getX();
                    float y = e2.getY() - e1.getY();

                    // A negative x (finger moved left) steps forward and a positive x steps back.
                    // When x is exactly 0, count is unchanged, but the current image is still
                    // reloaded.
                    if (x < 0) {//左滑
                        count ++;
                        // Clamped rather than wrapped: with 3 items, a left fling at count 2 gives
                        // 3, which is set back to 2, so the last image is reloaded.
                        if(count>list.size()-1){
                            count = list.size()-1;
                        }
                    } else if (x > 0) {
                        count--;
                        if(count < 0 ){
                            count=0;
                        }
                    }

                    // The image and the title are refreshed from the same index, so they always
                    // describe the same record.
                    Glide.with(imageView.getContext()).load(list.get(count).getSpPath()+ "!s").into(imageView);
                    viewtitle.setText(DateUtil.timestampToStringGe(list.get(count).getSpTime()));

                    return true;
                }

            };

    @OnClick({R.id.toobarback})
    public void toobarBack(View view) {
        this.finish();
    }

    /**
     * Only the back icon's background changes, on press and on release. Returning false leaves the
     * event unconsumed, so the click binding still calls toobarBack.
     */
    @OnTouch({R.id.toobarback})
    public boolean onTouch(View v, MotionEvent event){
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

    @OnClick({R.id.share})
    public void shareClick(View view) {
        // The storage write permission is requested before inserting into MediaStore; if it is
        // denied, the callback does nothing.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                            // The on-screen view is rendered rather than the image being fetched
                            // again, so the shared picture matches what the user sees.
                            Bitmap bitmap = createViewBitmap(findViewById(R.id.imageView));
                            // insertImage returns the new content URI as a string, or null on
                            // failure; on null, sharing stops silently.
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
                    }
                });
    }

    /**
     * 将view生成bitmap
     */
    public Bitmap createViewBitmap(View v) {
        // The bitmap is 100 pixels taller than the view, and eraseColor fills it white first, so
        // the extra strip below the drawing is white rather than transparent. For example, a
        // 1080x1200 view gives a 1080x1300 bitmap. A view not yet laid out has width 0, which
        // createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight()+100,Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }
}
