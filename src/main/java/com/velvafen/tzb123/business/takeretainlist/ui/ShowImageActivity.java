/*
 * Shows one retained photo full screen and lets the user swipe through the rest of that day's
 * records. onCreate reads the tapped record and the full list from the launching Bundle, loads the
 * tapped image, uses its timestamp as the title and finds its index. A horizontal fling then moves
 * the index one step forward or back, clamped to the list bounds, and reloads the image and title.
 * Touches on the activity reach the fling detector through onTouchEvent.
 */
package com.velvafen.tzb123.business.takeretainlist.ui;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.takeretainlist.model.TakeRetainRecordVo;
import com.velvafen.tzb123.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowImageActivity extends AppCompatActivity {
    public ImageView toobarback;
    public TextView viewtitle;
    public RelativeLayout toolBar;
    public ImageView imageView;
    /**
     * Index in list of the record on screen. The fling handler keeps it between 0 and
     * list.size()-1.
     */
    public int count =0;
    public List<TakeRetainRecordVo> list=new ArrayList<>();
    public boolean num=false;

    public GestureDetector gestureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_showimage);
        ButterKnife.bind(this);
        Bundle bundle=this.getIntent().getExtras();
        // The keys "obj" and "list" match what TakeRetainListActivty puts into the Bundle before
        // it navigates here.
        TakeRetainRecordVo vo = (TakeRetainRecordVo) bundle.get("obj");
        list = (List<TakeRetainRecordVo>) bundle.get("list");
        // The gesture detector, the first image and the title are set up only when the list has at
        // least one record.
        if(list!=null&&list.size()>0){
            gestureDetector=new GestureDetector(onGestureListener);
            Glide.with(imageView.getContext())
                    .load(vo.getSpPath()+"!sss")
                    .into(imageView);
            viewtitle.setText(DateUtil.timestampToStringGe(vo.getSpTime()));
        }
        // Finds the tapped record by matching spId. If several records share an id, the last match
        // wins.
        for(int i=0;i<list.size();i++){
            if(list.get(i).getSpId().equals(vo.getSpId())){
                count = i;
            }
        }
    }

    /**
     * The back button's touch listener calls this. It tints the button while it is pressed and
     * returns false so that the click still reaches toobarBack.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            toobarback.setBackgroundResource(R.color.fanhuibg);
        }else if(event.getAction()==MotionEvent.ACTION_UP){
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    /**
     * Only the horizontal distance between the down and up events decides the direction. A fling
     * with no horizontal movement leaves count unchanged but still reloads the current image.
     */
    public GestureDetector.OnGestureListener onGestureListener=new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            //表示屏幕手指的位移
            float dis = e2.getX() - e1.getX();
            float dis2 = e2.getY() - e1.getY();
            //右边往左边滑动 dis是负数
            if(dis<0){
                // A leftward swipe advances. For example, with 3 records and count at 2, count
                // becomes 3 and is clamped back to 2.
                count++;
                if(count>list.size()-1){
                    count=list.size()-1;
                }
            }else if(dis>0){
                // A rightward swipe goes back. At count 0 it becomes -1 and is clamped to 0.
                count--;
                if(count<0){
                    count=0;
                }
            }
            // Later images load with the "!s" suffix, not the "!sss" used for the first image in
            // onCreate.
            Glide.with(imageView.getContext())
                    .load(list.get(count).getSpPath()+"!s")
                    .into(imageView);
            viewtitle.setText(DateUtil.timestampToStringGe(list.get(count).getSpTime()));
            return true;
        }
    };
    //activty使用
    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Every touch on the activity goes to the gesture detector, and its result decides whether
        // the event counts as handled.
        return gestureDetector.onTouchEvent(event);
    }

    public void toobarBack(View view) {
        onBackPressed();
    }

}
