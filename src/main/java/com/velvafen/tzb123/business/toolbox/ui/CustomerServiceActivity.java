/*
 * Customer-service screen that inflates its layout and handles the toolbar back icon.
 * ButterKnife.bind fills toobarback and wires its click to toobarBack and its touch to onTouch,
 * which swaps the icon's background while it is pressed.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;

/**
 * 在线客服
 */
public class CustomerServiceActivity extends AppCompatActivity {
    public ImageView toobarback;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // The bind has to follow setContentView, because the binding looks views up in the
        // inflated layout.
        ButterKnife.bind(this);
        LinearLayout ll = (LinearLayout) findViewById(R.id.kf);

    }

    /**
     * Returning false leaves the event unconsumed, so the click that calls toobarBack still fires.
     */
    public boolean onTouch(View view,MotionEvent event){
        if(event.getAction()==event.ACTION_DOWN){
            toobarback.setBackgroundResource(R.color.fanhuibg);
        }else if(event.getAction()==event.ACTION_UP){
            toobarback.setBackgroundResource(R.color.transparent);

        }
        return false;
    }

    public void toobarBack(View view){
        onBackPressed();
    }

}
