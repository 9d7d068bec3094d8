/*
 * Lets the user build a serial number from three parts and shows a live preview of their
 * concatenation. The presenter loads the saved parts into showArticleNo at start. The first two
 * parts are chosen from string-array pickers and saved to MMKV at once. The third is typed into an
 * EditText and saved only when it parses to 1 to 9999. In the first part, 日期 previews as
 * characters 8 and 9 of TimeUtil.getTodayYmd(); in either part, 无 previews as nothing. Every
 * handler rebuilds the preview from the labels currently shown.
 */
package com.velvafen.tzb123.business.other.articleno.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.other.articleno.contract.ArticleNoContract;
import com.velvafen.tzb123.business.other.articleno.presenter.ArticleNoPresenter;
import com.velvafen.tzb123.common.util.tool.TimeUtil;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.PickerDialogUtil;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.Arrays;
import java.util.List;

/**
 * 设置流水号码
 */
@CreatePresenter(ArticleNoPresenter.class)
public class ArticleNoActivity extends BaseActivity<ArticleNoContract.IView, ArticleNoPresenter>
        implements ArticleNoContract.IView {

    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.preview)
    TextView preview;
    @BindView(R.id.first)
    TextView firstTextView;
    @BindView(R.id.second)
    TextView secondTextView;
    /**
     * Editable third part; the watcher added in onCreate validates it, saves it and refreshes the
     * preview.
     */
    @BindView(R.id.third)
    EditText thirdTextView;
    @BindView(R.id.dateSelect)
    ImageView dateSelect;
    @BindView(R.id.secondSelect)
    ImageView secondSelect;
    /**
     * Tappable rows that open the pickers for the first and second parts.
     */
    @BindView(R.id.qz1)
    RelativeLayout qz1;
    @BindView(R.id.qz2)
    RelativeLayout qz2;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_articleno);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the watcher is attached, so the setText in showArticleNo fills the EditText
        // without triggering validation or a save.
        getMvpPresenter().getArticleNo();
        thirdTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Maps each shown label to its preview text: 无 becomes empty, 日期 becomes
                // characters 8 to 9 of today's date string, and any other label is used as it is.
                String first = "";
                String second = "";
                if ("无".equals(firstTextView.getText().toString())) {
                    first = "";
                } else if ("日期".equals(firstTextView.getText().toString())) {
                    first = TimeUtil.getTodayYmd().substring(8, 10);
                } else {
                    first = firstTextView.getText().toString();
                }

                if ("无".equals(secondTextView.getText().toString())) {
                    second = "";
                } else {
                    second = secondTextView.getText().toString();
                }
                String third = thirdTextView.getText().toString();
                // An empty field skips parsing, and the preview then shows only the first two
                // parts.
                if (!TextUtils.isEmpty(thirdTextView.getText())) {
                    // Accepts only 1 to 9999. For example, 12345 shows the error, turns the text
                    // red and previews its first four digits, 1234, while 0 previews no number at
                    // all.
                    if (Integer.parseInt(third) < 1 || Integer.parseInt(third) > 9999) {
                        showErrorAlertDialog("请输入1-9999范围内的数字!");
                        if (Integer.parseInt(third) > 9999) {
                            thirdTextView.setTextColor(Color.parseColor("#ff4d4d"));
                            preview.setText(first + second + third.substring(0, 4));
                        } else {
                            thirdTextView.setTextColor(Color.parseColor("#ff4d4d"));
                            preview.setText(first + second);
                        }
                    } else {
                        // Only a valid number is saved, so a later 0 or 12345 leaves the last
                        // valid value in MMKV.
                        MMKV.defaultMMKV().encode("ARTICLE_THIRD", Integer.parseInt(third));
                        preview.setText(first + second + third);
                        thirdTextView.setTextColor(Color.parseColor("#009999"));
                    }
                } else {
                    preview.setText(first + second + third);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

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
     * Fills the widgets from the presenter's values and keeps the raw labels 日期 and 无 on screen
     * while converting them for the preview. For example, 日期, 无 and 100 preview as the two date
     * characters followed by 100.
     */
    @Override
    public void showArticleNo(String first, String second, int third) {
        // 第一个编码设置
        if ("日期".equals(first)) {
            firstTextView.setText("日期");
            first = TimeUtil.getTodayYmd().substring(8, 10);
        } else if ("无".equals(first)) {
            firstTextView.setText("无");
            first = "";
        } else {
            firstTextView.setText(first);
        }
        // 第二个 编码设置
        if ("无".equals(second)) {
            secondTextView.setText("无");
            second = "";
        } else {
            secondTextView.setText(second);
        }
        // 第三个 编码默认
        thirdTextView.setText("" + third);
        // 预览
        preview.setText(first + second + third);
    }


    @OnClick(R.id.toobarback)
    public void toobarBack(View v) {
        finish();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        // Returning false keeps the event unconsumed, so the click still reaches toobarBack.
        return false;
    }

    /**
     * Calls finish directly instead of super, so no other back handling from the default
     * implementation runs.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Opens a picker over R.array.item_number_first_number with the current label preselected. The
     * callback saves the choice under ARTICLE_FIRST, shows it, and rebuilds the preview.
     */
    @OnClick(R.id.qz1)
    public void qz1Click() {
        String[] strings = getResources().getStringArray(R.array.item_number_first_number);
        List<String> list = Arrays.asList(strings);
        int index = DateUtil.getListIndex(list, firstTextView.getText().toString());
        PickerDialogUtil.showPicker(list, index, getSupportFragmentManager(), selectString -> {
            String first = "";
            String second = "";
            String third = "";
            if ("无".equals(secondTextView.getText().toString())) {
                second = "";
            } else {
                second = secondTextView.getText().toString();
            }
            if ("日期".equals(selectString)) {
                first = TimeUtil.getTodayYmd().substring(8, 10);
                // The label is stored instead of the computed characters, so the date part is
                // worked out again on every later visit.
                MMKV.defaultMMKV().encode("ARTICLE_FIRST", "日期");
                firstTextView.setText("日期");
            } else if ("无".equals(selectString)) {
                firstTextView.setText("无");
                first = "";
                MMKV.defaultMMKV().encode("ARTICLE_FIRST", "无");
            } else {
                first = selectString;
                firstTextView.setText(selectString);
                MMKV.defaultMMKV().encode("ARTICLE_FIRST", selectString);
            }
            third = thirdTextView.getText().toString();
            // Checks the typed number again because it may be out of range when the picker closes.
            // This repeats the watcher's colouring and truncation but neither saves nor shows the
            // error dialog.
            if (!TextUtils.isEmpty(thirdTextView.getText())) {
                if (Integer.parseInt(third) >= 1 && Integer.parseInt(third) <= 9999) {
                    thirdTextView.setTextColor(Color.parseColor("#009999"));
                } else if (Integer.parseInt(third) > 9999) {
                    // For example, 12345 previews as 1234.
                    third = third.substring(0, 4);
                    thirdTextView.setTextColor(Color.parseColor("#ff4d4d"));
                } else {
                    // A value below 1 adds nothing to the preview.
                    third = "";
                    thirdTextView.setTextColor(Color.parseColor("#ff4d4d"));
                }
            }
            preview.setText(first + second + third);
        });
    }

    /**
     * Follows the same flow as qz1Click for the second part, stored under ARTICLE_SESOND. Here
     * only 无 is special, and the first part's preview text is derived from its current label.
     */
    @OnClick(R.id.qz2)
    public void qz2Click() {
        String[] strings = getResources().getStringArray(R.array.item_number_second_number);
        List<String> list = Arrays.asList(strings);
        int index = DateUtil.getListIndex(list, secondTextView.getText().toString());
        PickerDialogUtil.showPicker(list, index, getSupportFragmentManager(), selectString -> {
            String first = "";
            String second = "";
            String third = "";
            if ("无".equals(firstTextView.getText().toString())) {
                first = "";
            } else if ("日期".equals(firstTextView.getText().toString())) {
                first = TimeUtil.getTodayYmd().substring(8, 10);
            } else {
                first = firstTextView.getText().toString();
            }
            if ("无".equals(selectString)) {
                second = "";
                secondTextView.setText("无");
                // The key spelling must match the one the presenter reads, or the choice is not
                // restored.
                MMKV.defaultMMKV().encode("ARTICLE_SESOND", "无");
            } else {
                second = selectString;
                secondTextView.setText(selectString);
                MMKV.defaultMMKV().encode("ARTICLE_SESOND", selectString);
            }
            third = thirdTextView.getText().toString();
            if (!TextUtils.isEmpty(thirdTextView.getText())) {
                if (Integer.parseInt(third) >= 1 && Integer.parseInt(third) <= 9999) {
                    thirdTextView.setTextColor(Color.parseColor("#009999"));
                } else if (Integer.parseInt(third) > 9999) {
                    third = third.substring(0, 4);
                    thirdTextView.setTextColor(Color.parseColor("#ff4d4d"));
                } else {
                    third = "";
                    thirdTextView.setTextColor(Color.parseColor("#ff4d4d"));
                }
            }
            preview.setText(first + second + third);
        });
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }
}
