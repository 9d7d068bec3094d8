/*
 * Shows the account page: it binds the views, draws row icons and routes row taps to other screens
 * or to logout flows. The presenter fills the page through showVip. A non-empty sub-account value
 * hides the account-management rows and sets isMainAccount to false, which blocks account
 * cancellation. Cancellation runs in order: confirm dialog, then cache clearing, then a password
 * panel whose confirm button passes the text to loginOut(String). logoutSuccess clears the stored
 * token and account, notifies other screens over LiveDataBus, and returns to WelcomeActivity.
 */
package com.velvafen.tzb123.business.home.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseFragment;
import com.velvafen.tzb123.business.home.contract.MineContract;
import com.velvafen.tzb123.business.home.presenter.MinePresenter;
import com.velvafen.tzb123.business.login.ui.ChangePasswordActivity;
import com.velvafen.tzb123.business.login.ui.WelcomeActivity;
import com.velvafen.tzb123.business.mine.information.model.InformationVo;
import com.velvafen.tzb123.business.mine.information.ui.InformationActivity;
import com.velvafen.tzb123.business.mine.pay.ui.PayActivity;
import com.velvafen.tzb123.business.mine.pay.ui.PayListActivity;
import com.velvafen.tzb123.business.mine.realname.ui.RealNameActivity;
import com.velvafen.tzb123.business.mine.sonaccount.ui.SonAccountActivity;
import com.velvafen.tzb123.business.other.course.ui.CourseActivity;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.common.util.tool.DensityUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.AccountUtil;
import com.velvafen.tzb123.util.CacheDataManager;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

@CreatePresenter(MinePresenter.class)
public class MineFragment extends BaseFragment<MineContract.IView, MinePresenter> implements MineContract.IView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.wanshan)
    TextView wanshan;
    @BindView(R.id.xx)
    TextView xx;
    @BindView(R.id.msg_balance_content)
    TextView msgBalanceContent;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.call_balance_content)
    TextView callBalanceContent;
    @BindView(R.id.material)
    TextView material;
    @BindView(R.id.tv_son_account)
    TextView mTvSonAccount;
    @BindView(R.id.tv_son_account_manage)
    TextView tvSonAccountManage;
    @BindView(R.id.upass)
    TextView upass;
    @BindView(R.id.logoout)
    TextView logoout;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.linematerial)
    View linematerial;
    @BindView(R.id.lineson)
    View lineson;
    @BindView(R.id.fl_waybill_number)
    FrameLayout flWaybillNumber;
    @BindView(R.id.ed_waybill)
    EditText edWaybill;
    @BindView(R.id.tv_confirm_waybill)
    TextView tvConfirmWaybill;
    @BindView(R.id.tv_cancel_waybill)
    TextView tvCancelWaybill;
    @BindView(R.id.quit)
    TextView quit;
    @BindView(R.id.realImg)
    ImageView realImg;
    Unbinder unbinder;
    /**
     * True until showVip sees a non-empty userSub. It is never set back to true in this instance,
     * and the cancel-account row checks it.
     */
    boolean isMainAccount = true;

    @Override


    protected void initContentView(LayoutInflater inflater, ViewGroup container) {

        // The view goes into mContentView, which onCreateView returns.
        mContentView = inflater.inflate(R.layout.fragment_mine, container, false);

        // The unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, mContentView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The bound fields are used right after this call, so they must already be bound by then.
        super.onCreateView(inflater, container, savedInstanceState);
        // The panel's title and its input hint get the same prompt text.
        title.setText("请输入登录密码");
        String s = "请输入登录密码";
        SpannableString ss = new SpannableString(s);

        edWaybill.setHint(ss);
        // Each row icon is an 18 dp square. setCompoundDrawables draws a drawable at its current
        // bounds, so the bounds have to be set first.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.wd_l1, null);
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtil.dip2px(getActivity(), 18), DensityUtil.dip2px(getActivity(), 18));
        }
        Drawable drawablez = ResourcesCompat.getDrawable(getResources(), R.drawable.wd_l2, null);
        if (drawablez != null) {
            drawablez.setBounds(0, 0, DensityUtil.dip2px(getActivity(), 18), DensityUtil.dip2px(getActivity(), 18));
        }
        Drawable drawable1 = ResourcesCompat.getDrawable(getResources(), R.drawable.wd_l3, null);
        drawable1.setBounds(0, 0, DensityUtil.dip2px(getActivity(), 18), DensityUtil.dip2px(getActivity(), 18));
        Drawable drawabled = ResourcesCompat.getDrawable(getResources(), R.drawable.wd_l4, null);
        if (drawabled != null) {
            drawabled.setBounds(0, 0, DensityUtil.dip2px(getActivity(), 18), DensityUtil.dip2px(getActivity(), 18));
        }
        Drawable drawables = ResourcesCompat.getDrawable(getResources(), R.drawable.wd_l5, null);
        if (drawables != null) {
            drawables.setBounds(0, 0, DensityUtil.dip2px(getActivity(), 18), DensityUtil.dip2px(getActivity(), 18));
        }
        Drawable drawableg = ResourcesCompat.getDrawable(getResources(), R.drawable.wd_l6, null);
        if (drawableg != null) {
            drawableg.setBounds(0, 0, DensityUtil.dip2px(getActivity(), 18), DensityUtil.dip2px(getActivity(), 18));
        }

        Drawable drawablew = ResourcesCompat.getDrawable(getResources(), R.drawable.wd_l7, null);
        if (drawablew != null) {
            drawablew.setBounds(0, 0, DensityUtil.dip2px(getActivity(), 18), DensityUtil.dip2px(getActivity(), 18));
        }
        // One 16 dp arrow drawable is shared as the right-hand icon of all seven rows.
        Drawable drawable2 = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_right_enter, null);
        if (drawable2 != null) {
            drawable2.setBounds(0, 0, DensityUtil.dip2px(getActivity(), 16), DensityUtil.dip2px(getActivity(), 16));
        }
        tvRecharge.setCompoundDrawables(drawable, null, drawable2, null);
        tvBill.setCompoundDrawables(drawablez, null, drawable2, null);
        material.setCompoundDrawables(drawable1, null, drawable2, null);
        tvSonAccountManage.setCompoundDrawables(drawabled, null, drawable2, null);
        upass.setCompoundDrawables(drawables, null, drawable2, null);
        logoout.setCompoundDrawables(drawableg, null, drawable2, null);
        help.setCompoundDrawables(drawablew, null, drawable2, null);


        return mContentView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_recharge, R.id.tv_bill, R.id.tv_son_account_manage, R.id.upass, R.id.xxRight, R.id.material,
            R.id.img_head, R.id.logoout, R.id.tv_confirm_waybill, R.id.tv_cancel_waybill, R.id.quit, R.id.help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help:
                navigatorTo(CourseActivity.class);
                break;
            case R.id.material:
            case R.id.img_head:
                navigatorTo(InformationActivity.class);

                break;

            // Non-empty text is sent to loginOut(String). The panel hides whether or not anything
            // was sent.
            case R.id.tv_confirm_waybill:
                if (!TextUtils.isEmpty(edWaybill.getText().toString())) {
                    getMvpPresenter().loginOut(edWaybill.getText().toString());
                }

                flWaybillNumber.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_cancel_waybill:
                flWaybillNumber.setVisibility(View.INVISIBLE);

                break;
            case R.id.quit:
                // Asks for confirmation first, then calls the presenter's loginOut with no
                // argument.
                showConfirmDialog("退出登录？", () -> {
                    getMvpPresenter().loginOut();
                });
                break;
            case R.id.tv_recharge:
                navigatorTo(PayActivity.class);
                break;

            case R.id.logoout:
                // Sub accounts get an error message instead of the cancellation flow.
                if (!isMainAccount) {

                    showErrorMsg("没有注销账号的权限，请登录主账号操作");

                } else {
                    // After confirmation, all cache is cleared. The password panel opens only if
                    // clearAllCache reports success.
                    showDelConfirmDialog(() -> {
                        if (CacheDataManager.clearAllCache(getActivity())) {
                            flWaybillNumber.setVisibility(View.VISIBLE);
                        }

                    }, "确定注销账号");

                }
                break;
            case R.id.xxRight:
                navigatorTo(RealNameActivity.class);
                break;
            case R.id.tv_bill:
                navigatorTo(PayListActivity.class);
                break;
            case R.id.tv_son_account_manage:
                navigatorTo(SonAccountActivity.class);

                break;
            case R.id.upass:
                navigatorTo(ChangePasswordActivity.class);
                break;
        }
    }

    @Override
    public void showErrorMsg(String responseThrowable) {
        // Every error message is shown as a modal alert dialog.
        showErrorAlertDialog(responseThrowable);
    }


    @Override
    public void showVip(InformationVo informationVo) {
        // ButterKnife's unbind sets the bound fields to null, so these checks make updates that
        // arrive after onDestroyView do nothing.
        if (informationVo != null && mTvAccount != null
                && wanshan != null && xx != null && realImg != null
                && mTvSonAccount != null && msgBalanceContent != null && callBalanceContent != null) {
            // The account text is overwritten only when the value is not an empty string.
            if (!"".equals(informationVo.getUserAccount())) {
                mTvAccount.setText(informationVo.getUserAccount());
            }
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_right_enter, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, DensityUtil.dip2px(getActivity(), 16), DensityUtil.dip2px(getActivity(), 16));
            }

            Drawable drawable2 = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_badge, null);
            if (drawable2 != null) {
                drawable2.setBounds(0, 0, DensityUtil.dip2px(getActivity(), 8), DensityUtil.dip2px(getActivity(), 8));
            }

            // The wanshan view shows only when the address is empty.
            if (!"".equals(informationVo.getAddress())) {

                wanshan.setVisibility(View.GONE);


            } else {
                wanshan.setVisibility(View.VISIBLE);

            }
            // Address and company are joined by an ideographic space (U+3000).
            String string = informationVo.getAddress() + "　" + informationVo.getCompany();
            xx.setText(string);


            // A real-name status of exactly "1" shows the verified icon; any other value shows the
            // unverified icon.
            if ("1".equals(informationVo.getUserRealStatus())) {
                realImg.setImageDrawable(ContextCompat.getDrawable(realImg.getContext(), R.drawable.ic_real_yes));
            } else {
                realImg.setImageDrawable(ContextCompat.getDrawable(realImg.getContext(), R.drawable.ic_real_no));
            }

            // A non-empty userSub marks a sub-account. Its name replaces the account text, and the
            // material and sub-account rows and their dividers are hidden.
            String userSub = informationVo.getUserSub();
            if (userSub.length() != 0) {
                mTvAccount.setText(userSub);
                material.setVisibility(View.GONE);
                tvSonAccountManage.setVisibility(View.GONE);
                linematerial.setVisibility(View.GONE);
                lineson.setVisibility(View.GONE);
                isMainAccount = false;

            }
            // Both balances are shown as returned, with no formatting.
            msgBalanceContent.setText(informationVo.getUserMoney());
            callBalanceContent.setText(informationVo.getUserBalance());
        }
    }

    @Override
    public void logoutSuccess() {
        // Posts 1 on the channel HomeActivity posts 0 to. It then stores empty token and account
        // strings, posts null user info, opens WelcomeActivity and finishes the host activity.
        LiveDataBus.get().with("login_success_close_page", Integer.class).postValue(1);
        AccountUtil.saveToken("");
        AccountUtil.saveAccount("");
        LiveDataBus.get().with("user_info", InformationVo.class).postValue(null);
        navigatorTo(WelcomeActivity.class);
        getActivity().finish();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
