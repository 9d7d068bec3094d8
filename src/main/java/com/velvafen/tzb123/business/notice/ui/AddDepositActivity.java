/*
 * Screen for creating or editing a group: a required group-name field plus a template area that
 * shows either an "add" row or the chosen notice template. The presenter fills it through
 * showGroupTitle and showNoticeTemplate, and either the add row or the notice text opens
 * NoticeTemplateActivity in selection mode. Save checks the group name and hands it to the
 * presenter, whose progress, error and success callbacks drive dialogs; success also closes the
 * screen. In the template text, discoloration colours each #...# span.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.notice.contract.AddDepositContract;
import com.velvafen.tzb123.business.notice.presenter.AddDepositPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

@CreatePresenter(AddDepositPresenter.class)
public class AddDepositActivity extends BaseActivity<AddDepositContract.IView, AddDepositPresenter> implements AddDepositContract.IView {

    @BindView(R.id.ed_group_name)
    EditText mEdGroupName;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    /**
     * Holds the dialog from the latest showProgress; showProgress dismisses the previous one
     * before replacing it.
     */
    LoadingDialogFragment mLoadingDialogFragment;
    @BindView(R.id.addlinearlayout)
    LinearLayout addlinearlayout;
    @BindView(R.id.addshowlinearlayout)
    LinearLayout addshowlinearlayout;
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.viewtitle)
    TextView viewtitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.registration_agreement_text_1)
    TextView registrationAgreementText1;
    @BindView(R.id.registration_agreement_text_2)
    TextView registrationAgreementText2;
    @BindView(R.id.registration_agreement_text_3)
    TextView registrationAgreementText3;
    @BindView(R.id.registration_agreement_text_4)
    TextView registrationAgreementText4;
    @BindView(R.id.registration_agreement)
    LinearLayout registrationAgreement;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_add_deposit);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks which of the two rows is visible from whether the notice text is empty;
        // showNoticeTemplate later makes the same choice from the template title.
        if (!mTvNotice.getText().toString().isEmpty()) {
            addshowlinearlayout.setVisibility(View.VISIBLE);
            addlinearlayout.setVisibility(View.GONE);
        } else {
            addshowlinearlayout.setVisibility(View.GONE);
            addlinearlayout.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void showProgress() {
        //显示进度对话框
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        if (mLoadingDialogFragment.isAdded())
            getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
        else
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void dismissProgress() {
        // Dismisses only when a dialog exists and is showing, so calling it twice or before
        // showProgress does nothing.
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing())
            mLoadingDialogFragment.dismiss();
    }

    @Override
    public void onError(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void onSuccess(String msg) {
        showSuccessAlertDialog(msg);
        finish();
    }

    @Override
    public void showNoticeTemplate(@NonNull String content, @NonNull String title) {
        // An empty title counts as no template: the add row comes back, and mTvNotice and the
        // screen title are left as they were.
        if ("".equals(title)) {
            addshowlinearlayout.setVisibility(View.GONE);
            addlinearlayout.setVisibility(View.VISIBLE);
        } else {
            addshowlinearlayout.setVisibility(View.VISIBLE);
            addlinearlayout.setVisibility(View.GONE);
            // For content "Shop" and title "Hi #name#", the text becomes "【Shop】Hi #name#", and
            // discoloration colours "#name#".
            String formatTemplate = "【" + content + "】" + title;
            mTvNotice.setText(discoloration(formatTemplate));
            // The screen title switches to the edit label only once a template is shown.
            viewtitle.setText("编辑分组");
        }
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View v) {
        onBackPressed();
    }

    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    @Override
    public void showGroupTitle(@NonNull String title) {
        mEdGroupName.setText(title);
    }

    @OnClick({R.id.addlinearlayout, R.id.tv_save, R.id.tv_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The fall-through sends taps on the notice text and on the add row to the same
            // template picker.
            case R.id.tv_notice:
            case R.id.addlinearlayout:
                Bundle bundle = new Bundle();
                bundle.putBoolean("select_template", true);
                navigatorTo(NoticeTemplateActivity.class, bundle);
                break;
            case R.id.tv_save:
                // Only the group name is checked; saving does not require a template.
                String groupName = mEdGroupName.getText().toString();
                if (TextUtils.isEmpty(groupName)) {
                    showErrorAlertDialog("请输入分组名称");
                    return;
                }
                getMvpPresenter().save(groupName);
                break;
        }

    }

    /**
     * Walks the text once, char by char: a '#' with no open span records its index, and the next
     * '#' closes a span covering both marks. For "a#bc#d#e", index 1 opens, index 4 closes the
     * span [1,5) over "#bc#", and index 6 opens a span that never closes, so a trailing unpaired
     * '#' stays uncoloured. Empty text returns an empty string with no spans.
     */
    public SpannableString discoloration(String countent) {
        SpannableString styledText = new SpannableString(countent);
        int start = -1;
        for (int p = 0; p < countent.length(); p++) {
            String ch = countent.substring(p, p + 1);
            if ("#".equals(ch) && start >= 0) {
                // The end p + 1 is exclusive, so the closing '#' is coloured too.
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#009999")), start, p + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = -1;
            } else if ("#".equals(ch)) {
                start = p;
            }
        }
        return styledText;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }


}
