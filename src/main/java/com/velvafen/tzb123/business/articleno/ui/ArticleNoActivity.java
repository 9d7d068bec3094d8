/*
 * Drives the item-number screen, whose preview line is built from three parts. The first part is
 * picked from a list, where "日期" means two characters taken from today's date and "无" means
 * nothing. The second part is picked from another list, and the third is a typed number meant to
 * fall in 1-999. On create the presenter reads the saved parts from MMKV and calls showArticleNo;
 * afterwards the text watcher and the two picker callbacks rebuild the preview whenever a part
 * changes. Each change writes its part to the default MMKV store under ARTICLE_FIRST,
 * ARTICLE_SESOND or ARTICLE_THIRD, the keys the presenter reads on the next visit.
 */
package com.velvafen.tzb123.business.articleno.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.articleno.contract.ArticleNoContract;
import com.velvafen.tzb123.business.articleno.presenter.ArticleNoPresenter;
import com.velvafen.tzb123.common.util.tool.TimeUtil;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.PickerDialogUtil;
import com.tencent.mmkv.MMKV;

import com.uber.autodispose.AutoDisposeConverter;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

@CreatePresenter(ArticleNoPresenter.class)
public class ArticleNoActivity extends BaseActivity<ArticleNoContract.IView, ArticleNoPresenter> implements ArticleNoContract.IView {

    /**
     * ArticleNoActivity_ViewBinding assigns these fields once ButterKnife.bind runs in
     * initContentView; they are null before then and after unbind.
     */
    public ImageView toobarback;
    public RelativeLayout toolBar;
    public TextView preview;
    public TextView firstTextView;
    public TextView secondTextView;
    public EditText thirdTextView;
    public ImageView dateSelect;
    public ImageView secondSelect;
    public RelativeLayout qz1;
    public RelativeLayout qz2;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_articleno);
        // Binding must follow setContentView, because the views are looked up under the window's
        // decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load runs before the watcher is attached, so the setText in showArticleNo does not
        // fire onTextChanged or write ARTICLE_THIRD back.
        getMvpPresenter().getArticleNo();
        thirdTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String first;
                String second;
                if ("无".equals(firstTextView.getText().toString())){
                    first = "";
                }else {
                    if ("日期".equals(firstTextView.getText().toString())){
                        // The stored label is "日期", not the digits, so the preview takes
                        // characters 8 and 9 of TimeUtil.getTodayYMD() at the moment of each edit.
                        first = TimeUtil.getTodayYMD().substring(8,10);
                    }else {
                        first = firstTextView.getText().toString();
                    }
                }
                if ("无".equals(secondTextView.getText().toString())){
                    second = "";
                }else {
                    second = secondTextView.getText().toString();
                }
                String third = thirdTextView.getText().toString();
                if (!"".equals(third)) {
                    // The text is first clamped to 0..1000 as a BigInteger, so input of any length
                    // yields an int without overflow; for example, "1500" gives 1000 and "0" gives
                    // 0.
                    int value = new BigInteger(third).max(BigInteger.ZERO).min(BigInteger.valueOf(1000)).intValue();
                    if (value >= 1 && value <= 999) {
                        // Only an in-range number is saved, and the preview keeps the text as
                        // typed, so "050" stores 50 but shows 050.
                        MMKV.defaultMMKV().encode("ARTICLE_THIRD", Integer.valueOf(third));
                        preview.setText(first + second + third);
                        thirdTextView.setTextColor(Color.parseColor("#009999"));
                    }else{
                        showErrorAlertDialog("请输入1-999范围内的数字!");
                        // Above the range the preview keeps the first three typed characters
                        // ("1500" shows 150), and at 0 it drops the number. Neither case is saved,
                        // so ARTICLE_THIRD keeps its last valid value.
                        if (value > 999) {
                            thirdTextView.setTextColor(Color.parseColor("#ff4d4d"));
                            preview.setText(first + second + third.substring(0,3));
                        } else {
                            thirdTextView.setTextColor(Color.parseColor("#ff4d4d"));
                            preview.setText(first + second);
                        }
                    }
                }else {
                    // An emptied field saves and previews 1, so reopening the screen shows 1
                    // rather than the presenter's default of 100.
                    MMKV.defaultMMKV().encode("ARTICLE_THIRD", Integer.valueOf("1"));
                    preview.setText( first + second +"1");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    /**
     * Opens a picker over item_number_first_number, starting at the index DateUtil.getListIndex
     * gives for the current label. On a choice it updates the label, saves it under ARTICLE_FIRST
     * and rebuilds the preview.
     */
    public void qz1Click() {
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.item_number_first_number));
        PickerDialogUtil.showPicker(stringList, DateUtil.getListIndex(stringList, firstTextView.getText().toString()),
                getSupportFragmentManager(), data -> {
                    String second;
                    String first;
                    String third;
                    if ("无".equals(secondTextView.getText().toString())){
                        second = "";
                    }else {
                        second = secondTextView.getText().toString();
                    }
                    if ("日期".equals(data)) {
                        first = TimeUtil.getTodayYMD().substring(8,10);
                        // The key stores the label itself, so the date digits are recomputed each
                        // time the screen loads or the preview is rebuilt.
                        MMKV.defaultMMKV().encode("ARTICLE_FIRST", "日期");
                        firstTextView.setText("日期");
                    } else{
                        if ("无".equals(data)){
                            firstTextView.setText("无");
                            // "无" is also saved as a label and becomes an empty first part in the
                            // preview.
                            MMKV.defaultMMKV().encode("ARTICLE_FIRST",  "无");
                            first = "";
                        }else {
                            firstTextView.setText(data);
                            MMKV.defaultMMKV().encode("ARTICLE_FIRST", data);
                            first = data;
                        }
                    }
                    // The number is re-read here but not saved; unlike onTextChanged, an empty
                    // field adds nothing to the preview instead of 1.
                    String s = thirdTextView.getText().toString();
                    if ("".equals(s)) {
                        third = "";
                    }else if (Integer.parseInt(s) >= 1 && Integer.parseInt(s) <= 999) {
                            third = s;
                            thirdTextView.setTextColor(Color.parseColor("#009999"));
                    }else if (Integer.parseInt(s) > 999){
                        third = s.substring(0, 3);
                        thirdTextView.setTextColor(Color.parseColor("#ff4d4d"));
                    }else{
                        third = "";
                        thirdTextView.setTextColor(Color.parseColor("#ff4d4d"));
                    }
                    preview.setText(first + second + third);
                });
    }

    @SuppressLint("SetTextI18n")
    public void qz2Click() {
        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.item_number_second_number));
        PickerDialogUtil.showPicker(stringList, DateUtil.getListIndex(stringList, secondTextView.getText().toString()),
                getSupportFragmentManager(), data -> {
                    String second;
                    String first;
                    String third;
                    if ("无".equals(firstTextView.getText().toString())){
                        first = "";

                    }else {
                        if ("日期".equals(firstTextView.getText().toString())){
                            first = TimeUtil.getTodayYMD().substring(8,10);
                        }else {
                            first = firstTextView.getText().toString();
                        }
                    }
                    if ("无".equals(data)){
                        secondTextView.setText("无");
                        MMKV.defaultMMKV().encode("ARTICLE_SESOND",  "无");
                        second = "";
                    }else {
                        secondTextView.setText(data);
                        MMKV.defaultMMKV().encode("ARTICLE_SESOND", data);
                        second = data;
                    }
                    String s = thirdTextView.getText().toString();
                    if ("".equals(s)) {
                        third = "";
                    }else if (Integer.parseInt(s) >= 1 && Integer.parseInt(s) <= 999) {
                        third = s;
                        thirdTextView.setTextColor(Color.parseColor("#009999"));
                    }else if (Integer.parseInt(s) > 999){
                        third = s.substring(0, 3);
                        thirdTextView.setTextColor(Color.parseColor("#ff4d4d"));
                    }else{
                        third = "";
                        thirdTextView.setTextColor(Color.parseColor("#ff4d4d"));
                    }
                    preview.setText(first + second + third);

                });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showArticleNo(String one, String sesond, int third) {
        if ("日期".equals(one)){
            one = TimeUtil.getTodayYMD().substring(8,10);
            firstTextView.setText("日期");
        }else {
            if ("无".equals(one)){
                one = "";
                firstTextView.setText("无");
            }else {
                firstTextView.setText(one);
            }
        }
        if ("无".equals(sesond)){
            sesond = "";
            secondTextView.setText("无");
        }else {
            secondTextView.setText(sesond);
        }
        // The int is written as decimal text, so a saved 50 shows as 50 even if 050 was typed
        // earlier.
        thirdTextView.setText(""+third);
        preview.setText(one+sesond+third);
    }

    /**
     * Left empty; the number check reports through showErrorAlertDialog instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showErrorMsg(String errorMsg) {

    }

    /**
     * Click target for the toolbar back button, wired by the binding class; like onBackPressed, it
     * only finishes the activity.
     */
    public void toobarBack(View v) {
        finish();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }
}
