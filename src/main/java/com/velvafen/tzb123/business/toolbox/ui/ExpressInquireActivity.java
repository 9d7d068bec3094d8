/*
 * Lets the user enter a waybill number and an express company, asks the presenter to look up the
 * shipment, and lists the tracking entries as time and content rows. Tapping the company field
 * opens ExpressCompanyActivity. The scan button first requests the camera permission and, once it
 * is granted, opens ExpressQueryActivity. The presenter fills the fields through showScanCode and
 * showExpressCompany, drives a loading dialog through showProgress and hideProgress, and reports
 * failures through showErrorMsg.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.toolbox.contract.ExpressInquireContract;
import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4InquireVo;
import com.velvafen.tzb123.business.toolbox.presenter.ExpressInquirePresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragment;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

/**
 * 快递查询页面
 */
@CreatePresenter(ExpressInquirePresenter.class)
public class ExpressInquireActivity extends BaseActivity<ExpressInquireContract.IView, ExpressInquirePresenter> implements ExpressInquireContract.IView{
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    /**
     * Declared as a TextView rather than an EditText; the company is picked by tapping it, which
     * opens the company list.
     */
    @BindView(R.id.ed_company)
    TextView mEdCompany;
    @BindView(R.id.img_align_bottom)
    ImageView mImgAlignBottom;
    @BindView(R.id.ry_result)
    RecyclerView mRyResult;
    /**
     * Kept so showExpressInfo can replace the rows of ry_result.
     */
    private BaseCommonRecyclerAdapter<ExpressInfo4InquireVo.DataListBean.ListBean > mRecyclerAdapter;
    LoadingDialogFragment mLoadingDialogFragment;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_express_inquire);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mRyResult must already be bound by initContentView at this point, as on the company
        // screen.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mRyResult.setLayoutManager(linearLayoutManager);
        BaseCommonRecyclerAdapter<ExpressInfo4InquireVo.DataListBean.ListBean> recyclerAdapter = new BaseCommonRecyclerAdapter<ExpressInfo4InquireVo.DataListBean.ListBean>(this, R.layout.layout_item_express_inquire_result, null) {
            @Override
            public void convert(ViewHolder holder, ExpressInfo4InquireVo.DataListBean.ListBean listBean, Boolean isRead) {
                ImageView tv = holder.getView(R.id.tvDot);
                // The dot size is 10dp converted to pixels for this device. At a density of 3.0
                // this gives w = 30, so the params are 30 by 30 pixels.
                int w = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
                                .getDisplayMetrics());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w,w);
                // When isRead is true, the dot gets left and top margins of w and kongbai is
                // hidden. Otherwise the params get only a left margin and kongbai is shown.
                if(isRead){
                    params.setMargins(w,w,0,0);
                    tv.setLayoutParams(params);
                    holder.setVisible(R.id.kongbai,View.GONE);
                }else {
                    params.setMargins(w,0,0,0);
                    holder.setVisible(R.id.kongbai,View.VISIBLE);
                }
                holder.setText(R.id.tv_time,listBean.getTime());
                holder.setText(R.id.tv_content,listBean.getContent());

            }
        };
        mRyResult.setAdapter(recyclerAdapter);
        mRecyclerAdapter=recyclerAdapter;
        // Pre-fills the company field with the value stored under company_name in the default MMKV
        // store.
        String companyName = MMKV.defaultMMKV().decodeString("company_name", "");
        mEdCompany.setText(companyName);
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view) {
        finish();
    }
    @OnTouch(R.id.toobarback)
    public boolean onTouch(View view, MotionEvent event){
        // Pressing tints the arrow and releasing clears the tint. Returning false lets the same
        // touch still trigger toobarBack.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            toobarback.setBackgroundResource(R.color.fanhuibg);
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }


    @OnClick({R.id.ed_company, R.id.img_align_bottom,R.id.img_scan,R.id.tv_inquire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ed_company:
            case R.id.img_align_bottom:
                // The text field and the arrow icon beside it share one action: opening the
                // company picker.
                navigatorTo(ExpressCompanyActivity.class);
                break;
            //  扫码查询
            case R.id.img_scan:
              // The permission is requested at tap time. A refusal shows a dialog whose confirm
              // action opens this app's system details page, and whose cancel action does nothing.
              new RxPermissions(this)
                      .request(Manifest.permission.CAMERA)
                      .subscribe(granted->{
                          if(!granted){
                              showZDYDialog("提示","相机未授权，扫描功能不能使用！",()->{

                                  Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                          // 这里需要填写当前应用的包名
                                          .setData(Uri.fromParts("package",getPackageName(),null));
                                  // The settings page is started in a new task.
                                  localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                  startActivity(localIntent);
                              },()->{

                              },"去设置","取消");
                          }else {
                              // Reached only after the camera permission has been granted.
                              navigatorTo(ExpressQueryActivity.class);
                          }
                      });

                break;
            case R.id.tv_inquire:
                // Both values are read exactly as shown, with no trimming, before the checks
                // below.
                String postId=mEdCode.getText().toString();
                String expressName=mEdCompany.getText().toString();
                // The waybill number is checked before the company, so when both are blank only
                // the waybill prompt appears. Either failure returns without calling the
                // presenter.
                if(TextUtils.isEmpty(postId)){
                    showErrorAlertDialog("请输入运单号");
                    return;
                }
                if(TextUtils.isEmpty(expressName)){
                    showErrorAlertDialog("请输入快递公司");
                    return;
                }
                getMvpPresenter().inquire(postId,expressName);
                break;
        }
    }

    @Override
    public void showScanCode(String code) {
        mEdCode.setText(code);
    }

    @Override
    public void showExpressCompany(String company) {
        mEdCompany.setText(company);
    }

    @Override
    public void showProgress() {
        // Dismisses the previous dialog before creating a new one, so calling this twice leaves a
        // single dialog on screen.
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
        mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        if (mLoadingDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void hideProgress() {
        // The nested checks make this a no-op when no dialog was created or it is no longer
        // showing.
        if (mLoadingDialogFragment != null)
            if (mLoadingDialogFragment.getDialog() != null)
                if (mLoadingDialogFragment.getDialog().isShowing()) {
                    mLoadingDialogFragment.dismiss();
                }
    }

    @Override
    public void showErrorMsg(String msg) {
        showErrorAlertDialog(msg);
    }

    @Override
    public void showExpressInfo(List<ExpressInfo4InquireVo.DataListBean.ListBean> list) {
        // Replaces the result rows with the tracking entries from the presenter.
        mRecyclerAdapter.setData(list);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {

        // Subscriptions that use this converter are disposed at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
