/*
 * Takes pasted text, pulls out every run of digits, and keeps the runs that PhoneUtil.isPhone
 * accepts. The numbers are posted through LiveDataBus under import_phone_list as a String array,
 * and the screen closes straight after posting.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.business.notice.contract.ImportPhoneNumberContract;
import com.velvafen.tzb123.business.notice.presenter.ImportPhoneNumberPresenter;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.PhoneUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 导入手机号：输入或粘贴号码（任意非数字分隔），把其中的手机号经 LiveDataBus "import_phone_list" 交给群发通知页
 */
@CreatePresenter(ImportPhoneNumberPresenter.class)
public class ImportPhoneNumberActivity extends BaseActivity<ImportPhoneNumberContract.IView, ImportPhoneNumberPresenter> implements ImportPhoneNumberContract.IView {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_import_phone_number);
        EditText edContent = findViewById(R.id.ed_content);
        findViewById(R.id.toobarback).setOnClickListener(v -> finish());
        findViewById(R.id.tv_import).setOnClickListener(v -> {
            List<String> phones = new ArrayList<>();
            // Splitting on runs of non-digits turns "13800138000, 13900139000" into the two
            // numbers. A leading separator yields an empty first token, and a repeated number is
            // kept as often as it appears.
            for (String s : edContent.getText().toString().split("\\D+")) {
                if (PhoneUtil.isPhone(s)) phones.add(s);
            }
            // An array is posted even when nothing matched (it is then empty), and the screen
            // finishes either way.
            LiveDataBus.get().with("import_phone_list", String[].class).postValue(phones.toArray(new String[0]));
            finish();
        });
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
