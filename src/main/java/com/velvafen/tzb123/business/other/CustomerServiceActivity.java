/*
 * Shows the customer service screen and wires its toolbar back icon: a click closes the activity,
 * and touches tint the icon while it is pressed and clear the tint on release. The matching
 * _ViewBinding class attaches both listeners when ButterKnife.bind runs.
 */
package com.velvafen.tzb123.business.other;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;

public class CustomerServiceActivity extends AppCompatActivity {

    @BindView(R.id.toobarback)
    ImageView toobarback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // Must follow setContentView, because binding looks up R.id.toobarback in the inflated
        // layout and throws if it is absent.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View v){
        finish();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        // Returning false leaves the event unconsumed, so the click listener still receives it and
        // finish() runs.
        return false;
    }
}
