/*
 * Shows the welcome screen with an image carousel and register and login entries, and holds those
 * entries behind a privacy consent dialog on first run. onCreate subscribes to the
 * "login_success_close_page" bus channel, fills the banner with three drawables, then reads the
 * MMKV flag "isFirstRun" (default true) to decide whether to show the consent dialog with both
 * buttons disabled. The dialog's agree button clears the flag and re-enables the buttons. Its
 * cancel button keeps the flag set and closes the screen, so the dialog appears again on the next
 * launch. The bus observer is removed again in onDestroy.
 */
package com.velvafen.tzb123.business.login.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.login.contract.WelcomeContract;
import com.velvafen.tzb123.business.login.presenter.WelcomePresenter;
import com.velvafen.tzb123.common.dialog.YinSiServiceDialogFragment;
import com.velvafen.tzb123.common.util.observa.ActivityStack;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;
import java.util.List;

@CreatePresenter(WelcomePresenter.class)
public class WelcomeActivity extends BaseActivity<WelcomeContract.IView, WelcomePresenter> implements WelcomeContract.IView {

    private static final String TIP = "快递员专用，只能发快递取件通知!\n一经发现非取件通知，立即封停账号。";
    private static final String TIPS = "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款。\n你可阅读《隐私声明》了解详细信息。\n如你同意，请点击“同意”开始接受我\n们的服务。";
    @BindView( R.id.banner )
    Banner mBanner;

    @BindView( R.id.tv_login_registered )
    TextView tvLoginRegistered;
    @BindView( R.id.tv_login_in )
    TextView tvLoginIn;
    /**
     * Kept as a field so onDestroy can remove the same instance that onCreate registered, since it
     * is registered through observeForevers without any lifecycle owner.
     */
    private Observer<Integer> mObserver;

    @Override
    protected void initContentView() {
        setContentView( R.layout.activity_login_welcome );
        // Binding after setContentView lets the generated binding find the banner and button views
        // in the inflated layout.
        ButterKnife.bind( this );
    }

    @Override
    public void onBackPressed() {
        // Back leaves the whole app through ActivityStack instead of returning to a previous
        // screen.
        ActivityStack.exitApplication();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        // Another page can post 0 on this channel after a successful login to close the welcome
        // screen; any other value is ignored.
        LiveDataBus.get().with( "login_success_close_page", Integer.class ).observeForevers( mObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if ( integer == 0 ) {
                    finish();
                }
            }
        } );

        List<Integer> bannerList = Arrays.asList( R.drawable.ydy_lb1, R.drawable.ydy_lb2, R.drawable.ydy_lb3 );
        //设置图片加载器
        mBanner.setImageLoader( new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Banner items are drawable resource ids, so the loader casts each path back to
                // Integer.
                imageView.setImageResource( (Integer) path );
            }
        } );
//设置图片集合
        mBanner.setImages( bannerList );
//设置banner动画效果
        mBanner.setBannerAnimation( Transformer.Default );
//设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity( 6 );
//banner设置方法全部调用完毕时最后调用
        mBanner.start();


        // A missing key counts as a first run, so a fresh install sees the consent dialog and both
        // entry buttons stay disabled until the user agrees.
        if ( MMKV.defaultMMKV().decodeBool( "isFirstRun", true ) ) {
            showSendConfirmDialog( TIPS );
            tvLoginRegistered.setEnabled( false );
            tvLoginIn.setEnabled( false );
        } else {
            tvLoginRegistered.setEnabled( true );
            tvLoginIn.setEnabled( true );
        }


    }

    @OnClick( R.id.tv_login_registered )
    public void registerClick() {
        navigatorTo( RegisteredActivity.class );
    }

    @OnClick( R.id.tv_login_in )
    public void loginClick() {
        navigatorTo( LoginActivity.class );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LiveDataBus.get().with( "login_success_close_page", Integer.class ).removeObservers( mObserver );
    }


    /**
     * Builds the consent dialog from R.layout.layout_yinsifuwu through adapter callbacks that fill
     * in the body text and wire the agree and cancel buttons.
     */
    private void showSendConfirmDialog(String address) {
        YinSiServiceDialogFragment dialogFragment = YinSiServiceDialogFragment.newInstance();
        // Not cancelable, so back presses and outside taps cannot dismiss it; the user must press
        // agree or cancel.
        dialogFragment.setCancelable( false );

        dialogFragment.setDialogAdapter( new YinSiServiceDialogFragment.BaseDialogAdapter( R.layout.layout_yinsifuwu ) {

            @Override
            public void getLineView(DialogFragment dd, View view) {

            }

            @Override
            public void getLinearLayout(DialogFragment dd, LinearLayout view) {

            }

            @Override
            public void getContentView(DialogFragment dd, View view) {
                TextView count = (TextView) view.findViewById( R.id.count );

                SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                spanBuilder.append( TIPS );
                ClickableSpan ss = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        // Tapping the linked text opens the privacy page in an external viewer,
                        // and both entry buttons stay disabled.
                        Intent intent = new Intent( Intent.ACTION_VIEW );
                        intent.setData( Uri.parse( "https://www.privacy-host.example/yinsi" ) );
                        startActivity( intent );
                        tvLoginRegistered.setEnabled( false );
                        tvLoginIn.setEnabled( false );
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint config) {
                        // Draws the link in the paint's link color without an underline.
                        config.setColor( config.linkColor );
                        config.setUnderlineText( false );
                    }
                };
                // A transparent highlight hides the tint that LinkMovementMethod shows while the
                // link is pressed.
                count.setHighlightColor( ContextCompat.getColor( WelcomeActivity.this, android.R.color.transparent ) );

                // Marks characters 35 to 40 of TIPS (end exclusive) as the link. These offsets are
                // fixed, so editing TIPS means updating them here and below, and a text shorter
                // than 41 characters makes setSpan throw IndexOutOfBoundsException.
                spanBuilder.setSpan( ss, 35, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );

                count.setText( spanBuilder );

                spanBuilder.setSpan( new ForegroundColorSpan( Color.parseColor( "#009999" ) ), 35, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );

                // The link responds to taps only once LinkMovementMethod is set, and setting the
                // text again after adding the color span shows the colored version.
                count.setMovementMethod( LinkMovementMethod.getInstance() );
                count.setText( spanBuilder );


            }

            @Override
            public void getCancelView(DialogFragment dialogFragment, TextView tvCancel) {
                tvCancel.setOnClickListener( v -> {
                    // Cancel keeps the flag true so the dialog returns on the next launch, then
                    // closes this screen.
                    MMKV.defaultMMKV().encode( "isFirstRun", true );
                    dialogFragment.dismissAllowingStateLoss();
                    finish();
                } );
            }

            @Override
            public void getDefineView(DialogFragment dialogFragment, TextView tvDefine) {
                tvDefine.setOnClickListener( v -> {
                    // Agreeing records consent, starts Bluetooth setup through the application
                    // object only after consent, and unlocks register and login.
                    MMKV.defaultMMKV().encode( "isFirstRun", false );
                    ProjectApp.mInstance.initBluetooth();
                    dialogFragment.dismissAllowingStateLoss();
                    tvLoginRegistered.setEnabled( true );
                    tvLoginIn.setEnabled( true );
                } );
            }
        } );

        dialogFragment.showAllowingStateLoss( getSupportFragmentManager(), "send" );
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable( AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }


}
