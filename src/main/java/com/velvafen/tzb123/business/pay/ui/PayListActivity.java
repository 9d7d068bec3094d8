/*
 * Payment record screen: it lists payment orders for one month in a pull-to-refresh list that can
 * also load more pages. The month is kept as text in vsMonth and starts at the current month in
 * "yyyy-MM" form. Each request strips the dash and passes the month to the presenter's
 * findPayList, with false from refresh and month changes and true from load-more. Picking a month
 * through either the month label or the arrow image requests the list again. The presenter reports
 * back through showList, showProgress, dismissProgress and showErrorMsg.
 */
package com.velvafen.tzb123.business.pay.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.pay.contract.PayListContract;
import com.velvafen.tzb123.business.pay.model.PayListVo;
import com.velvafen.tzb123.business.pay.presenter.PayListPresenter;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.DatePickerDialogUtil;
import com.velvafen.tzb123.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Date;
import java.util.List;

@CreatePresenter(PayListPresenter.class)
public class PayListActivity extends BaseActivity<PayListContract.IView, PayListPresenter> implements
        PayListContract.IView
{

    /**
     * Wraps a RecyclerView with pull-to-refresh and load-more; the inner view is set up in
     * onCreate.
     */
    public PullLoadMoreRecyclerView mRecyView;
    public ImageView                toobarback;
    public TextView                 vsMonth;
    public ImageView                imgDown;

    public BaseCommonRecyclerAdapter<PayListVo> mRecyclerAdapter;

    //页面销毁时解除订阅
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose()
    {
        return AutoDispose.autoDisposable( AndroidLifecycleScopeProvider.from( this, Lifecycle.Event.ON_DESTROY ) );
    }

    @Override
    public void showErrorMsg( String msg )
    {
        this.showErrorAlertDialog( msg );
    }

    @Override
    public void showList( List<PayListVo> payListVos )
    {
        mRecyclerAdapter.setData( payListVos );
    }

    @Override
    public void showProgress()
    {
        // The refresh spinner is started only when the request is not a load-more.
        if ( !mRecyView.isLoadMore() )
        {
            mRecyView.setRefreshing( true );
        }
    }

    @Override
    public void dismissProgress()
    {
        // Ends whichever of refresh or load-more is running.
        mRecyView.setPullLoadMoreCompleted();
    }

    @Override
    public void initContentView()
    {
        setContentView( R.layout.activity_pay_list );
        ButterKnife.bind( this );
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Configures the wrapped RecyclerView before the adapter is set on the wrapper.
        initRecyclerView( mRecyView.getRecyclerView() );
        // Starting month; every request derives its parameter from this text.
        vsMonth.setText( DateUtil.dateToString( new Date(), "yyyy-MM" ) );
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<PayListVo>( PayListActivity.this, R
                .layout.layout_item_pay_list, null )
        {
            @Override
            public void convert( ViewHolder helper, PayListVo item, Boolean check )
            {
                PayListVo payListVo = item;
                TextView  tx        = helper.getView( R.id.status );
                // The order id is shown as its decimal string.
                helper.setText( R.id.order, "" + payListVo.getId() );
                // Only status "0" changes the status colour; any other value, null included, takes
                // the else branch.
                if ( "0".equals( payListVo.getOrderPayStatus() ) )
                {
                    tx.setTextColor( Color.parseColor( "" ) );
                    helper.setText( R.id.status, "" );
                } else
                {
                    helper.setText( R.id.status, "" );
                }
                helper.setText( R.id.price_name, payListVo.getOrderQuantity() + "" );
                helper.setText( R.id.money, "" + payListVo.getOrderPrice() + "" );
                // Only "alipay" selects the first type text; every other channel, including
                // "weixin", takes the else branch.
                if ( "alipay".equals( payListVo.getOrderPayType() ) )
                {
                    helper.setText( R.id.type, "" );
                } else
                {
                    helper.setText( R.id.type, "" );
                }
                // The order time is turned into display text by DateUtil.timestampToString.
                helper.setText( R.id.date, DateUtil.timestampToString( payListVo.getOrderTime() ) );
            }
        };
        mRecyView.setAdapter( buildEmptyAdapterNoImage( mRecyclerAdapter, mRecyView, "\u6ca1\u6709\u5145\u503c\u8bb0\u5f55" ) );
        mRecyView.setOnPullLoadMoreListener( new PullLoadMoreRecyclerView.PullLoadMoreListener()
        {
            @Override
            public void onRefresh()
            {
                // Text in "yyyy-MM" form loses its dash, so the presenter gets "yyyyMM"; false
                // marks a refresh.
                getMvpPresenter().findPayList( false, vsMonth.getText() .toString() .replace( "-", "" ) );
            }

            @Override
            public void onLoadMore()
            {
                // true marks a load-more for the same month.
                getMvpPresenter().findPayList( true, vsMonth.getText() .toString() .replace( "-", "" ) );
            }
        } );
    }

    //选择充值月份
    public void vsMonthClick( View view )
    {
        // The picker's value replaces the month text, and the list is requested again as a refresh
        // for that month.
        DatePickerDialogUtil.showDatePicker( getSupportFragmentManager(), value -> {
            vsMonth.setText( value );
            getMvpPresenter().findPayList( false, vsMonth.getText() .toString() .replace( "-", "" ) );
        } );
    }

    //月份向下点击效果
    public boolean vsMonthonTouch( View view, MotionEvent event )
    {
        // Pressing swaps in the pressed arrow image and releasing restores it; false keeps the
        // event unconsumed, so vsMonthClick still runs.
        if ( event.getAction() == MotionEvent.ACTION_DOWN )
        {
            e.c.a.a.a_2.a( view, R.color.ccc, vsMonth );
            imgDown.setImageResource( R.drawable.bt_xjt_h );
        } else if ( event.getAction() == MotionEvent.ACTION_UP )
        {
            e.c.a.a.a_2.a( view, R.color.white, vsMonth );
            imgDown.setImageResource( R.drawable.bt_xjt );
        }
        return false;
    }

    //充值月份切换下拉选择
    public void imgDownClick( View view )
    {
        // Same as vsMonthClick, so the label and the arrow open the same picker.
        DatePickerDialogUtil.showDatePicker( getSupportFragmentManager(), value -> {
            vsMonth.setText( value );
            getMvpPresenter().findPayList( false, vsMonth.getText()
                                                         .toString()
                                                         .replace( "-", "" ) );
        } );
    }

    //月份向下点击效果
    public boolean imgDownonTouch( View view, MotionEvent event )
    {
        // Same press effect as vsMonthonTouch, for the arrow image.
        if ( event.getAction() == MotionEvent.ACTION_DOWN )
        {
            e.c.a.a.a_2.a( view, R.color.ccc, vsMonth );
            imgDown.setImageResource( R.drawable.bt_xjt_h );
        } else if ( event.getAction() == MotionEvent.ACTION_UP )
        {
            e.c.a.a.a_2.a( view, R.color.white, vsMonth );
            imgDown.setImageResource( R.drawable.bt_xjt );
        }
        return false;
    }

    //返回上一页
    public void toobarBack( View view )
    {
        onBackPressed();
    }

    //左右切换点击效果
    public boolean onTouch( View view, MotionEvent event )
    {
        // Highlights the back button while pressed; false lets toobarBack still run on click.
        if ( event.getAction() == MotionEvent.ACTION_DOWN )
        {
            toobarback.setBackgroundResource( R.color.fanhuibg );
        }
        else if ( event.getAction() == MotionEvent.ACTION_UP )
        {
            toobarback.setBackgroundResource( R.color.transparent );
        }
        return false;
    }
}
