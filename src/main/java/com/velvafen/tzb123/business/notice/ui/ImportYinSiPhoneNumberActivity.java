/*
 * Turns pasted text into customer rows, one for each digit run that PhoneUtil.isPhone accepts,
 * each stamped with the current time. The list goes to the presenter's add, whose outcome comes
 * back through showMessage; the screen closes only on success.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.base.BaseToast;
import com.velvafen.tzb123.business.notice.contract.ImportYinSiPhoneNumberContract;
import com.velvafen.tzb123.business.notice.presenter.ImportYinSiPhoneNumberPresenter;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.util.PhoneUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 导入隐私号：输入或粘贴完整手机号，存入客户表，之后在群发页可按尾号四位找到
 */
@CreatePresenter(ImportYinSiPhoneNumberPresenter.class)
public class ImportYinSiPhoneNumberActivity extends BaseActivity<ImportYinSiPhoneNumberContract.IView, ImportYinSiPhoneNumberPresenter> implements ImportYinSiPhoneNumberContract.IView {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_import_yinsi_phone_number);
        EditText edContent = findViewById(R.id.ed_content);
        findViewById(R.id.toobarback).setOnClickListener(v -> finish());
        findViewById(R.id.tv_import).setOnClickListener(v -> {
            List<CustomerTable> list = new ArrayList<>();
            // Splits the same way as ImportPhoneNumberActivity: any run of non-digits separates
            // numbers, and a duplicate number produces a duplicate row.
            for (String s : edContent.getText().toString().split("\\D+")) {
                if (PhoneUtil.isPhone(s)) {
                    CustomerTable customerTable = new CustomerTable();
                    customerTable.setPhone(s);
                    // The time is read separately for each row, so rows from one import carry
                    // equal or nearly equal timestamps.
                    customerTable.setTime(System.currentTimeMillis());
                    list.add(customerTable);
                }
            }
            // Called even when no number matched, in which case the presenter receives an empty
            // list.
            getMvpPresenter().add(list);
        });
    }

    @Override
    public void showMessage(Boolean aBoolean) {
        BaseToast.getToast().showMessage(this, aBoolean ? "导入成功" : "导入失败");
        // On failure the page stays open with the text intact, so the import can be retried.
        if (aBoolean) finish();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
