/*
 * Provides a screen for creating or editing a notice template, which holds a title, a message body
 * with highlighted placeholder tokens, and a company name. onCreate reads the launching Intent's
 * extras to pick a mode, prefills the fields, wires the insert buttons and the length counter, and
 * then recolors the body. Submitting builds or updates a NoticeTemplateVo and passes it to the
 * presenter's addProgress or updateProgress. The presenter answers through returnsList,
 * showErrorMsg, showProgress and dismissProgress. The isRetuenTemplete field is set in onCreate
 * and read again by tv_submit, so both methods agree on which mode the screen is in.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.notice.contract.NoticeTemplateAddAndUpdateContract;
import com.velvafen.tzb123.business.notice.model.NoticeTemplateVo;
import com.velvafen.tzb123.business.notice.presenter.NoticeTemplateAddAndUpdatePresenter;
import com.velvafen.tzb123.business.toolbox.ui.ExpressCompanyActivity;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.service.SaveDataToDbService;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.xw.repo.XEditText;

@CreatePresenter(NoticeTemplateAddAndUpdatePresenter.class)
public class NoticeTemplateAddAndUpdateActivity extends BaseActivity<NoticeTemplateAddAndUpdateContract.IView, NoticeTemplateAddAndUpdatePresenter>
        implements NoticeTemplateAddAndUpdateContract.IView {
    /**
     * Holds the loading dialog that is currently shown; showProgress replaces it and
     * dismissProgress closes it.
     */
    LoadingDialogFragment mLoadingDialogFragment;
    @BindView(R.id.context)
    XEditText context;
    @BindView(R.id.number_words)
    TextView textView;
    @BindView(R.id.courier)
    TextView courierView;
    @BindView(R.id.template_name)
    EditText templateName;
    @BindView(R.id.tv_submit)
    TextView submit;
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.viewtitle)
    TextView viewtitle;
    /**
     * Copied into the NoticeTemplateVo on each submit, in both the add and update paths; both
     * coordinates start at 0.
     */
    double lng =0;
    double lat =0;
    /**
     * Set once in onCreate from the extras; a missing bundle or a missing key both leave it false.
     */
    boolean isRetuenTemplete=false;

    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_notice_template_add_update);
        ButterKnife.bind(this);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts SaveDataToDbService with LOAD_BASE_DATA 3 each time the screen is created;
        // returnsList starts it again with 1.
        Intent intent = new Intent(this, SaveDataToDbService.class);
        intent.putExtra("LOAD_BASE_DATA", 3);
        startService(intent);

        // setCompoundDrawables draws nothing for a drawable without bounds, unlike the
        // WithIntrinsicBounds variant, so a fixed 28x28 box is set first.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.nrmb_tb1);
        if (drawable != null) {
            drawable.setBounds(0, 0, 28, 28);
        }
        courierView.setCompoundDrawables(null,null,drawable,null);

        Bundle bundle = getIntent().getExtras();                //获取传送过来的Bundle
        isRetuenTemplete = bundle != null && bundle.getBoolean("isRetuenTemplete",false);
        if (bundle != null) {
            if(isRetuenTemplete){
                viewtitle.setText("新增模板");
                // The sample body wraps the item-number token in colorText so the token shows
                // highlighted straight away.
                context.setText("您好，您的快递已到XXX，货号"+ colorText("#货号位置#")+"请尽快领取。快递员电话：15600000000" );
            }else {
                viewtitle.setText("编辑模板");
                submit.setText("提交");
                // Edit mode prefills title, body and company from the serialized NoticeTemplateVo;
                // if it is absent the fields stay empty.
                NoticeTemplateVo noticeTemplateVo = (NoticeTemplateVo) bundle.getSerializable("NoticeTemplateVo");
                if(noticeTemplateVo!=null){
                    templateName.setText(noticeTemplateVo.getTitle());
                    context.setText(noticeTemplateVo.getContent());
                    courierView.setText(noticeTemplateVo.getCompany());
                }
            }

        } else {
            // Without extras the company comes from the MMKV key company_name, falling back to an
            // empty string.
            String name = MMKV.defaultMMKV().decodeString("company_name", "");
            courierView.setText(name);
            context.setText("您好，您的快递已到XXX，货号"+colorText("#货号位置#")+"，请尽快领取。快递员电话：15600000000");

        }

        // Listeners are attached before discoloration runs, so its setText fires the text watcher
        // once and the counter shows the prefilled length.
        onClick();
        onClick1();
        discoloration(context.getText().toString());
        templateName.setSelection(templateName.getText().length());
    }

    //点击插入文本
    private void onClick1() {
        // Each insert button refuses a second copy of its token by searching the current body;
        // otherwise it inserts a plain label and then the colored token through insertText.
        findViewById(R.id.phone_number).setOnClickListener((v) -> {
            if (context.getText().toString().contains("#手机尾号#")) {
                showErrorAlertDialog("手机尾号已插入");
            } else {
                insertText(Html.fromHtml("尾号"));
                insertText(colorText("#手机尾号#"));
            }
        });
        //打开快递公司选择
        findViewById(R.id.courier).setOnClickListener((v) -> {
            // Tapping the company field navigates to ExpressCompanyActivity.
            navigatorTo(ExpressCompanyActivity.class);
        });

    }
    @OnClick(R.id.tv_submit )
    public void tv_submit(View view){
       // The update branch re-reads the NoticeTemplateVo from the extras instead of reusing the
       // object prefilled in onCreate, and overwrites its title, body, company and coordinates.
       Bundle bundle = getIntent().getExtras();
        //获取输入框的值
        String templateNameValue=templateName.getText().toString();
        Log.d("模板内容值", templateNameValue);

        // Matches onCreate's edit mode; with no extras, or with the flag set, a new object is
        // built and added instead.
        if (bundle != null && !isRetuenTemplete) {
            viewtitle.setText("编辑模板");
            submit.setText("提交");
            NoticeTemplateVo noticeTemplateVo = (NoticeTemplateVo) bundle.getSerializable("NoticeTemplateVo");
            // An empty title field is submitted as the title 模板1.
            if (templateNameValue.isEmpty()){
                noticeTemplateVo.setTitle("模板1");
            }else{
                noticeTemplateVo.setTitle(templateName.getText().toString());
            }
            noticeTemplateVo.setContent(context.getText().toString());
            noticeTemplateVo.setCompany(courierView.getText().toString());
            noticeTemplateVo.setUtLat(lat);
            noticeTemplateVo.setUtLng(lng);
            getMvpPresenter().updateProgress(noticeTemplateVo);
        } else {
            NoticeTemplateVo noticeTemplateVo = new NoticeTemplateVo();
            noticeTemplateVo.setUtLat(lat);
            noticeTemplateVo.setUtLng(lng);
            if (templateNameValue.isEmpty()){
                noticeTemplateVo.setTitle("模板1");
            }else{
                noticeTemplateVo.setTitle(templateName.getText().toString());
            }

            noticeTemplateVo.setContent(context.getText().toString());
            noticeTemplateVo.setCompany(courierView.getText().toString());
            getMvpPresenter().addProgress(noticeTemplateVo);
        }

    }
    //点击插入文本
    private void onClick() {
        //获取文本框字数变化和获取焦点着色处理
        context.addTextChangedListener(textwatcher);
        // Text typed by hand carries no color span, so the whole body is recolored on every focus
        // gain or loss.
        context.setOnFocusChangeListener((v,hasFocus)->discoloration(context.getText().toString()));
        findViewById(R.id.the_awb).setOnClickListener((v) -> {
            if (context.getText().toString().contains("#单号位置#")) {
                showErrorAlertDialog("运单号已插入");
            } else {
                insertText(Html.fromHtml("单号"));
                insertText(colorText("#单号位置#"));
            }
        });
        findViewById(R.id.article_number).setOnClickListener((v) -> {
            if (context.getText().toString().contains("#货号位置#")) {
                showErrorAlertDialog("货号已插入");
            } else {
                insertText(Html.fromHtml("货号"));
                insertText(colorText("#货号位置#"));

            }

        });

    }
    @OnClick({R.id.toobarback})
    public void toobarBack(View view) {
        finish();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View v, MotionEvent event) {
        // Gives pressed feedback; returning false lets the click still reach toobarBack.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    //文本插入
    private void insertText(Spanned value) {
        // Selection start is -1 when there is no cursor. That case and a cursor at the end both
        // append; otherwise the value goes in at the cursor, e.g. cursor 5 in a 20-character body
        // inserts at index 5.
        int index = context.getSelectionStart();
        Editable editable = context.getEditableText();
        if (index < 0 || index >= editable.length()) {
            editable.append(value);
        } else {
            editable.insert(index, value);
        }
    }

    @Override
    public void updateCourierName(String courierName) {
        courierView.setText(courierName);
        // Counts the body plus the company plus 2. For example, a 60-character body and a
        // 9-character company give 71, which is over 70, so the red double-billing warning shows;
        // 70 or less shows the grey note. The text watcher applies the same rule.
        int textLengths = context.getText().toString().length() + courierName.length() + 2;
        if (textLengths > 70) {
            textView.setText("约" + textLengths + "字,双倍计费");
            textView.setTextColor(Color.parseColor("#ff0000"));
        } else {
            textView.setText("约" + textLengths + "字，仅供参考，请以实际内容为准!");
            textView.setTextColor(Color.parseColor("#aaaaaa"));
        }
    }
    //修改指定文字变色
    public void discoloration(String context1) {
        // index remembers the last opening '#', and the next '#' closes the pair. For "a#货号位置#b"
        // the '#' at 1 opens and the '#' at 6 closes substring(1,7), which matches, so [1,7) is
        // colored. index is reset either way, so a closing '#' never also opens the next pair.
        SpannableString content = new SpannableString(context1);
        String substring1;
        int index = -1;
        for (int i = 0; i < context1.length(); i++) {
            substring1 = context1.substring(i, i + 1);
            if ("#".equals(substring1) && index >= 0) {
                String substring2 = context1.substring(index, i + 1);
                if ("#货号位置#".equals(substring2) || "#单号位置#".equals(substring2) || "#手机尾号#".equals(substring2)) {
                    content.setSpan(new ForegroundColorSpan(Color.parseColor("#009999")), index, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    LogUtil.e("触发");
                }
                index = -1;
            } else if ("#".equals(substring1)) {
                index = i;
            }
        }
        // Replacing the whole text fires the text watcher, which refreshes the counter.
        context.setText(content);

    }

    //字体颜色变色并转换html
    private Spanned colorText(String value) {
        // Wraps the value in a font tag using the same color that discoloration applies;
        // Html.fromHtml turns the tag into a color span.
        String format = String.format("<font color='#009999'>%1$s</font>", value);
        String str = format;
        return Html.fromHtml(str);
    }

    TextWatcher textwatcher = new TextWatcher() {
        //改变的时候会触发该方法
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit, including the setText in discoloration, and reads the current
            // company text each time.
            int length = context.getText().toString().length() + courierView.getText().length() + 2;
            if (length > 70) {
                textView.setText("约" + length + "字,双倍计费");
                textView.setTextColor(Color.parseColor("#ff0000"));
            } else {
                textView.setText("约" + length + "字，仅供参考，请以实际内容为准!");
                textView.setTextColor(Color.parseColor("#aaaaaa"));
            }

           }

        //输入框改变之前
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    @Override
    public void showErrorMsg(String msg) {
        this.showErrorAlertDialog(msg);

    }

    @Override
    public void returnsList(int code) {
            // Code 1 shows the added message; any other value shows the edited message. Both
            // dialogs finish the screen once confirmed.
            if(code ==1){
                this.showSuccessAlertDialog("添加成功", () -> {
                    Bundle bundle = getExtras();                //获取传送过来的Bundle
                    if(bundle !=null ){
                        boolean isRetuenTemplete =  bundle.getBoolean("isRetuenTemplete",false);
                        // The flag is re-read from the extras; when set, "【company】 body" is
                        // posted on the addTemplete channel before finishing.
                        if(isRetuenTemplete){
                            LiveDataBus.get().with("addTemplete",String.class).postValue("【"+courierView.getText().toString()+"】 "+context.getText().toString());
                        }
                    }

                    finish();
                });
            }else {
                this.showSuccessAlertDialog("修改成功", () -> {
                    finish();
                });
            }
        // Runs as soon as returnsList is called, for any code, without waiting for the dialog.
        Intent intent = new Intent(this, SaveDataToDbService.class);
        intent.putExtra("LOAD_BASE_DATA", 1);
        startService(intent);


    }


    @Override
    public void showProgress() {
        // Any earlier dialog is dismissed before a fresh instance is shown under the tag dialog.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        if (mLoadingDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mLoadingDialogFragment)
                    .commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void dismissProgress() {
        // Dismisses only when a dialog exists and is showing, so calling it twice or before
        // showProgress does nothing.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null
                && mLoadingDialogFragment.getDialog().isShowing()) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
       // Rx streams converted with this are disposed when the activity reaches ON_DESTROY.
       return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

}
