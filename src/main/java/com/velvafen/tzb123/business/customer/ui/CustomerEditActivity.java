/*
 * Screen for editing a customer's phone, name, remark and a one-to-five star rating. showData
 * fills the text fields and lights stars through showGroup, star clicks arrive through
 * onViewClicked, and the save button adds the five 0/1 counters into a rating string that goes
 * with the text fields to the presenter's submit. Views and listeners are attached by
 * CustomerEditActivity_ViewBinding, so initContentView has to run before any view field is used.
 * The presenter calls back through showProgress, dismissProgress, showErrorMsg and showSuccess,
 * and success closes the screen.
 */
package com.velvafen.tzb123.business.customer.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.customer.contract.CustomerEditContract;
import com.velvafen.tzb123.business.customer.model.CustomerVo;
import com.velvafen.tzb123.business.customer.presenter.CustomerEditPresenter;
import com.velvafen.tzb123.common.dialog.LoadingDialogFragmentBase;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * The activity is both the Android screen and the contract's view, so the presenter's results come
 * back through the IView methods below.
 */
@CreatePresenter(CustomerEditPresenter.class)
public class CustomerEditActivity extends BaseActivity<CustomerEditContract.IView, CustomerEditPresenter>
        implements CustomerEditContract.IView
{
    /**
     * Filled in by the binding class when ButterKnife.bind runs and set back to null by its
     * unbind.
     */
    public EditText phoneContent;
    public EditText nameContent;
    public EditText remarksContent;


    /**
     * One image per star, first to fifth; each switches between the khgl_xing1 drawable when lit
     * and khgl_xing0 when unlit.
     */
    public ImageView yiXing;
    public ImageView erXing;
    public ImageView sanXing;
    public ImageView siXing;
    public ImageView wuXing;


    /**
     * Back button; its clicks reach onViewClicked and its touches reach onTouch, both wired by the
     * binding class.
     */
    public ImageView toobarback;


    /**
     * Holds the dialog from the latest showProgress so that dismissProgress can close it; null
     * until showProgress first runs.
     */
    public LoadingDialogFragmentBase mLoadingDialogFragment;

    /**
     * Whether each star, first to fifth, is lit; onViewClicked reads these to decide whether a
     * click keeps or clears the stars below.
     */
    public boolean yi = false,er = false,san = false,si = false,wu = false;
    /**
     * Numeric 0/1 counterparts of the star flags, added together on save, so three lit stars give
     * 1+1+1+0+0 = 3.
     */
    public int yii = 0,eri = 0,sani = 0,sii = 0,wui = 0;

    @Override
    public void initContentView() {
        // The layout must be set before binding, because the binding looks views up in the
        // window's decor view and throws for any required id it cannot find.
        setContentView(R.layout.activity_customer_edit);
        ButterKnife.bind(this);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // dispose subscriptions when the activity is destroyed
        Lifecycle.Event untilEvent = Lifecycle.Event.ON_DESTROY;
        // Each call builds a new converter tied to this activity's lifecycle.
        Lifecycle lifecycle = getLifecycle();
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, untilEvent));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The save button's listener is set here rather than by the binding class.
        TextView tv = findViewById(R.id.tv_the_save);
        tv.setOnClickListener(view -> {

            // The limit is checked on trimmed text, so leading and trailing spaces don't count,
            // but the untrimmed text is what gets submitted.
            if (remarksContent.getText().toString().trim().length() > 32) {
                showErrorMsg("最多输入32个字!");
                return;
            }
            // the group is the number of selected stars
            int sum = yii+eri+sani+sii+wui;
            // The rating is sent as a decimal string, "0" when no star is lit; phone and name are
            // passed as typed.
            getMvpPresenter().submit(phoneContent.getText().toString(),
                    nameContent.getText().toString(),
                    remarksContent.getText().toString(),
                    ""+sum);
        });


    }

    @Override
    public void showData(CustomerVo customerVo) {
        // Called by the presenter with a loaded customer; the star state is rebuilt from the group
        // string, replacing any earlier clicks.
        phoneContent.setText(customerVo.getPhone());
        nameContent.setText(customerVo.getName());
        remarksContent.setText(customerVo.getRemark());
        showGroup(customerVo.getGroup());
    }

    /**
     * Clears all five flags, images and counters, so a save right after sends "0".
     */
    private void initLing(){
        yi = false;yiXing.setImageResource(R.drawable.khgl_xing0);
        er = false;erXing.setImageResource(R.drawable.khgl_xing0);
        san = false;sanXing.setImageResource(R.drawable.khgl_xing0);
        si = false;siXing.setImageResource(R.drawable.khgl_xing0);
        wu = false;wuXing.setImageResource(R.drawable.khgl_xing0);
        yii = 0;eri = 0;sani = 0;sii = 0;wui = 0;
    }

    /**
     * initYi through initWu each light the first one to five stars and unlight the rest, so the
     * lit stars always form a run starting at the first.
     */
    private void initYi(){
        yi = true;yiXing.setImageResource(R.drawable.khgl_xing1);
        er = false;erXing.setImageResource(R.drawable.khgl_xing0);
        san = false;sanXing.setImageResource(R.drawable.khgl_xing0);
        si = false;siXing.setImageResource(R.drawable.khgl_xing0);
        wu = false;wuXing.setImageResource(R.drawable.khgl_xing0);
        yii = 1;
    }

    private void initEr(){
        yi = true;yiXing.setImageResource(R.drawable.khgl_xing1);
        er = true;erXing.setImageResource(R.drawable.khgl_xing1);
        san = false;sanXing.setImageResource(R.drawable.khgl_xing0);
        si = false;siXing.setImageResource(R.drawable.khgl_xing0);
        wu = false;wuXing.setImageResource(R.drawable.khgl_xing0);
        yii = 1;eri = 1;
    }

    private void initSan(){
        yi = true;yiXing.setImageResource(R.drawable.khgl_xing1);
        er = true;erXing.setImageResource(R.drawable.khgl_xing1);
        san = true;sanXing.setImageResource(R.drawable.khgl_xing1);
        si = false;siXing.setImageResource(R.drawable.khgl_xing0);
        wu = false;wuXing.setImageResource(R.drawable.khgl_xing0);
        yii = 1;eri = 1;sani = 1;
    }

    private void initSi(){
        yi = true;yiXing.setImageResource(R.drawable.khgl_xing1);
        er = true;erXing.setImageResource(R.drawable.khgl_xing1);
        san = true;sanXing.setImageResource(R.drawable.khgl_xing1);
        si = true;siXing.setImageResource(R.drawable.khgl_xing1);
        wu = false;wuXing.setImageResource(R.drawable.khgl_xing0);
        yii = 1;eri = 1;sani = 1;sii = 1;
    }

    /**
     * Lights all five stars and sets every counter to 1, so a save sends "5".
     */
    private void initWu(){
        yi = true;yiXing.setImageResource(R.drawable.khgl_xing1);
        er = true;erXing.setImageResource(R.drawable.khgl_xing1);
        san = true;sanXing.setImageResource(R.drawable.khgl_xing1);
        si = true;siXing.setImageResource(R.drawable.khgl_xing1);
        wu = true;wuXing.setImageResource(R.drawable.khgl_xing1);
        yii = 1;eri = 1;sani = 1;sii = 1;wui = 1;
    }



    // the group value is the star rating, "1" to "5"; anything else means no stars
    private void showGroup(String str){
        // equals is called on the literal, so a null group falls through to initLing instead of
        // throwing.
        if("1".equals(str)){
            initYi();
        }else if("2".equals(str)){
            initEr();
        }else if("3".equals(str)){
            initSan();
        }else if("4".equals(str)){
            initSi();
        }else if("5".equals(str)){
            initWu();
        }else{
            initLing();
        }
    }

    @Override
    public void showProgress() {
        // A new instance is created on every call and replaces the stored one; it is shown under
        // the tag "dialog".
        mLoadingDialogFragment = LoadingDialogFragmentBase.newInstance();
        if (mLoadingDialogFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(mLoadingDialogFragment);
            transaction.commitAllowingStateLoss();
        } else {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void dismissProgress() {
        // Guards against a call that comes before any showProgress.
        if (mLoadingDialogFragment != null) {
            // Only a dialog that is currently showing is dismissed, so a repeated call does
            // nothing.
            if (mLoadingDialogFragment.getDialog() != null && mLoadingDialogFragment.getDialog().isShowing()) {
                mLoadingDialogFragment.dismiss();
            }
        }
    }

    @Override
    public void showErrorMsg(String err_msg) {
        showErrorAlertDialog(err_msg);
    }

    @Override
    public void showSuccess() {
        // Success closes the screen, returning to whatever started it.
        finish();
    }

    // highlights the back button while it is pressed
    public boolean onTouch(View v, MotionEvent event){
        // The pressed colour is set on ACTION_DOWN and cleared on ACTION_UP; other actions such as
        // ACTION_CANCEL leave the background unchanged.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            toobarback.setBackgroundResource(R.color.fanhuibg);
        }else if(event.getAction()==MotionEvent.ACTION_UP){
            toobarback.setBackgroundResource(R.color.transparent);
        }
        // Returning false leaves the event unconsumed, so the view still handles it and the click
        // listener still fires onViewClicked.
        return false;
    }

    // a click sets the rating to the clicked star; clicking the highest selected star again clears the rating
    public void onViewClicked(View view) {
        // The clicked view's id tells the five stars and the back button apart, since all six
        // share this handler.
        switch (view.getId()) {
            case R.id.yiXing:
                // Star one stays lit when a higher star is lit, which drops the rating to 1; it
                // goes out when it alone was lit, giving 0; it lights when it was unlit.
                if(yi){
                    if(er || san || si || wu){
                        yiXing.setImageResource(R.drawable.khgl_xing1);
                        yi = true;yii = 1;
                    }else{
                        yiXing.setImageResource(R.drawable.khgl_xing0);
                        yi = false;yii = 0;
                    }
                }else{
                    yiXing.setImageResource(R.drawable.khgl_xing1);
                    yi = true;yii = 1;
                }
                // Stars two to five are cleared in every branch of this case.
                erXing.setImageResource(R.drawable.khgl_xing0);
                er = false;
                eri = 0;
                sanXing.setImageResource(R.drawable.khgl_xing0);
                san = false;
                sani = 0;
                siXing.setImageResource(R.drawable.khgl_xing0);
                si = false;
                sii = 0;
                wuXing.setImageResource(R.drawable.khgl_xing0);
                wu = false;
                wui = 0;
                break;
            case R.id.erXing:
                // Example: with three stars lit, star three is lit, so stars one and two stay and
                // the lines after the branch clear three to five, giving "2" on save; with exactly
                // two lit, both go out, giving "0".
                if(er){
                    if(san || si || wu){
                        yiXing.setImageResource(R.drawable.khgl_xing1);
                        yi = true;yii = 1;
                        erXing.setImageResource(R.drawable.khgl_xing1);
                        er = true;eri = 1;
                    }else{
                        yiXing.setImageResource(R.drawable.khgl_xing0);
                        yi = false;yii = 0;
                        erXing.setImageResource(R.drawable.khgl_xing0);
                        er = false;eri = 0;
                    }
                }else{
                    yiXing.setImageResource(R.drawable.khgl_xing1);
                    yi = true;yii = 1;
                    erXing.setImageResource(R.drawable.khgl_xing1);
                    er = true;eri = 1;
                }
                sanXing.setImageResource(R.drawable.khgl_xing0);
                san = false;
                sani = 0;
                siXing.setImageResource(R.drawable.khgl_xing0);
                si = false;
                sii = 0;
                wuXing.setImageResource(R.drawable.khgl_xing0);
                wu = false;
                wui = 0;
                break;
            case R.id.sanXing:
                // Star three follows the same pattern: kept with one and two when four or five is
                // lit, cleared with them when it is the highest lit star, and lit with them
                // otherwise.
                if(san){
                    if(si || wu){
                        yiXing.setImageResource(R.drawable.khgl_xing1);
                        yi = true;yii = 1;
                        erXing.setImageResource(R.drawable.khgl_xing1);
                        er = true;eri = 1;
                        sanXing.setImageResource(R.drawable.khgl_xing1);
                        san = true;sani = 1;
                    }else{
                        yiXing.setImageResource(R.drawable.khgl_xing0);
                        yi = false;yii = 0;
                        erXing.setImageResource(R.drawable.khgl_xing0);
                        er = false;eri = 0;
                        sanXing.setImageResource(R.drawable.khgl_xing0);
                        san = false; sani = 0;
                    }
                }else{
                    yiXing.setImageResource(R.drawable.khgl_xing1);
                    yi = true;yii = 1;
                    erXing.setImageResource(R.drawable.khgl_xing1);
                    er = true;eri = 1;
                    sanXing.setImageResource(R.drawable.khgl_xing1);
                    san = true;sani = 1;
                }
                siXing.setImageResource(R.drawable.khgl_xing0);
                si = false;
                sii = 0;
                wuXing.setImageResource(R.drawable.khgl_xing0);
                wu = false;
                wui = 0;
                break;
            case R.id.siXing:
                // Star four stays lit with the three below only when star five is lit; otherwise
                // the first four go out, and star five is cleared after the branch.
                if(si){
                    if(wu){
                        yiXing.setImageResource(R.drawable.khgl_xing1);
                        yi = true;yii = 1;
                        erXing.setImageResource(R.drawable.khgl_xing1);
                        er = true;eri = 1;
                        sanXing.setImageResource(R.drawable.khgl_xing1);
                        san = true;sani = 1;
                        siXing.setImageResource(R.drawable.khgl_xing1);
                        si = true;sii = 1;
                    }else{
                        yiXing.setImageResource(R.drawable.khgl_xing0);
                        yi = false;yii = 0;
                        erXing.setImageResource(R.drawable.khgl_xing0);
                        er = false;eri = 0;
                        sanXing.setImageResource(R.drawable.khgl_xing0);
                        san = false; sani = 0;
                        siXing.setImageResource(R.drawable.khgl_xing0);
                        si = false;sii = 0;
                    }
                }else{
                    yiXing.setImageResource(R.drawable.khgl_xing1);
                    yi = true;yii = 1;
                    erXing.setImageResource(R.drawable.khgl_xing1);
                    er = true;eri = 1;
                    sanXing.setImageResource(R.drawable.khgl_xing1);
                    san = true;sani = 1;
                    siXing.setImageResource(R.drawable.khgl_xing1);
                    si = true;sii = 1;
                }
                wuXing.setImageResource(R.drawable.khgl_xing0);
                wu = false;
                wui = 0;

                break;
            case R.id.wuXing:
                // Star five is lit only when all five are, so a click on a lit star five clears
                // every star and the rating drops to 0.
                if(wu){
                    if(yi || er || san || si){
                        yiXing.setImageResource(R.drawable.khgl_xing0);
                        yi = false;yii = 0;
                        erXing.setImageResource(R.drawable.khgl_xing0);
                        er = false;eri = 0;
                        sanXing.setImageResource(R.drawable.khgl_xing0);
                        san = false; sani = 0;
                        siXing.setImageResource(R.drawable.khgl_xing0);
                        si = false;sii = 0;
                        wuXing.setImageResource(R.drawable.khgl_xing0);
                        wu = false;wui = 0;
                    }else{
                        yiXing.setImageResource(R.drawable.khgl_xing1);
                        yi = true;yii = 1;
                        erXing.setImageResource(R.drawable.khgl_xing1);
                        er = true;eri = 1;
                        sanXing.setImageResource(R.drawable.khgl_xing1);
                        san = true;sani = 1;
                        siXing.setImageResource(R.drawable.khgl_xing1);
                        si = true;sii = 1;
                        wuXing.setImageResource(R.drawable.khgl_xing1);
                        wu = true;wui = 1;
                    }
                }else{
                    // Lights all five stars, giving a rating of 5.
                    yiXing.setImageResource(R.drawable.khgl_xing1);
                    yi = true;yii = 1;
                    erXing.setImageResource(R.drawable.khgl_xing1);
                    er = true;eri = 1;
                    sanXing.setImageResource(R.drawable.khgl_xing1);
                    san = true;sani = 1;
                    siXing.setImageResource(R.drawable.khgl_xing1);
                    si = true;sii = 1;
                    wuXing.setImageResource(R.drawable.khgl_xing1);
                    wu = true;wui = 1;
                    wuXing.setImageResource(R.drawable.khgl_xing1);
                    wu = true;
                    wui = 1;
                }

                break;
            case R.id.toobarback:
                // The back button uses the normal back handling, so the screen closes the same way
                // as with the system back key.
                onBackPressed();
                break;
        }
    }


}
