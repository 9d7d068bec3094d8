/*
 * Dialer screen where digits come from the keypad, a tapped record, the scan screen through the
 * LiveDataBus key "scan_code", or speech recognition. Every route ends in showNumber, which
 * updates the number field and, for phone numbers, starts a location lookup. The call button hands
 * the number to callPhone, stores a CallRecordTable with the current time, then reloads the record
 * list from the database. Database work runs on the io scheduler and results come back on the main
 * thread. All subscriptions are disposed at ON_DESTROY through bindAutoDispose.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.toolbox.contract.CallContract;
import com.velvafen.tzb123.business.toolbox.presenter.CallPresenter;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.source.apiservice.SettingApiSubscribe;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultListener;
import com.velvafen.tzb123.source.apiservice.netutils.OnSuccessAndFaultSub;
import com.velvafen.tzb123.source.database.CallRecordDbSubscribe;
import com.velvafen.tzb123.source.database.table.CallRecordTable;
import com.velvafen.tzb123.util.PhoneUtil;
import com.velvafen.tzb123.util.baidu.BaiduRecognizer;
import com.velvafen.tzb123.util.baidu.RecogResult;
import com.velvafen.tzb123.util.baidu.StatusRecogListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 拨号：键盘、扫描或语音输入号码，11位手机号查询归属地，拨打后记入本地通话记录
 */
@CreatePresenter(CallPresenter.class)
public class CallActivity extends BaseActivity<CallContract.IView, CallPresenter> implements CallContract.IView {
    @BindView(R.id.toobarback)
    ImageView toobarback;
    @BindView(R.id.tixing)
    ImageView tixing;
    @BindView(R.id.ry_call_record)
    RecyclerView mRyCallRecord;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.ry_call_keyboard)
    RecyclerView mRyCallKeyboard;
    @BindView(R.id.img_del)
    ImageView mImgDel;
    @BindView(R.id.tv_phone_location)
    TextView mTvPhoneLocation;

    /**
     * Adapter for saved call records; it starts with no data and is filled by loadCallRecords,
     * both at start and after each call is stored.
     */
    private BaseCommonRecyclerAdapter<CallRecordTable> mRecordAdapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_scan_call);
        // Binding looks up the @BindView ids in the layout just set, so it must follow
        // setContentView; the bound views are used right below.
        ButterKnife.bind(this);
        // Three columns for the twelve keys below give a keypad of four rows of three.
        mRyCallKeyboard.setLayoutManager(new GridLayoutManager(this, 3));
        mRyCallKeyboard.setAdapter(new BaseCommonRecyclerAdapter<String>(this, android.R.layout.simple_list_item_1,
                Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#")) {
            @Override
            public void convert(ViewHolder holder, String key, Boolean isFirstId) {
                holder.setText(android.R.id.text1, key);
            }

            @Override
            public void onItemClick(String key, int position) {
                // Appends the pressed key to what is shown, for example "138" plus "0" gives
                // "1380", and passes the whole string back through showNumber so the lookup
                // reruns.
                showNumber(mTvPhoneNumber.getText() + key);
            }
        });
        mRecordAdapter = new BaseCommonRecyclerAdapter<CallRecordTable>(this, android.R.layout.simple_list_item_2, null) {
            @Override
            public void convert(ViewHolder holder, CallRecordTable record, Boolean isFirstId) {
                holder.setText(android.R.id.text1, formatPhone(record.getPhone()));
                // Times are stored in milliseconds (see the call branch), while the formatter is
                // given seconds, so a stored 5000 becomes 5.
                holder.setText(android.R.id.text2, DateUtil.timestampToString(record.getTime() / 1000));
            }

            @Override
            public void onItemClick(CallRecordTable record, int position) {
                // Tapping a record puts its number back in the field, ready to call again.
                showNumber(record.getPhone());
            }
        };
        initRecyclerView(mRyCallRecord);
        mRyCallRecord.setAdapter(mRecordAdapter);
        // The load is asynchronous; until it returns, the record list stays empty.
        loadCallRecords();
        // 扫描页(手机号模式)把号码发到 "scan_code"
        LiveDataBus.get().with("scan_code", String.class).observes(this, this::showNumber);
    }

    /**
     * Shows the number and, once it is a mobile number, asks the server for its location. The
     * reply's "msg" is shown as the location.
     */
    private void showNumber(String number) {
        mTvPhoneNumber.setText(number);
        // Clears any earlier location so that a number which is no longer a phone number shows
        // none.
        mTvPhoneLocation.setText("");
        // Only numbers PhoneUtil.isPhone accepts reach the server; partial input is shown without
        // a lookup.
        if (PhoneUtil.isPhone(number)) {
            SettingApiSubscribe.getMobileLocation(number, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // The reply is parsed as JSON; a body without a "msg" string throws
                        // JSONException and the location stays blank.
                        mTvPhoneLocation.setText(new JSONObject(result).getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {
                    // On failure the error message is shown where the location would be.
                    mTvPhoneLocation.setText(errorMsg);
                }
            }));
        }
    }

    private void loadCallRecords() {
        // Reads the records on the io scheduler and delivers them on the main thread; the
        // subscription is bound to ON_DESTROY, so a result arriving after the screen is destroyed
        // is not delivered.
        CallRecordDbSubscribe.getList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(list -> mRecordAdapter.setData(list), Throwable::printStackTrace);
    }

    @OnClick({R.id.img_del, R.id.img_call, R.id.img_scan, R.id.img_recording})
    public void onViewClicked(View view) {
        // All four buttons act on the number exactly as currently displayed.
        String number = mTvPhoneNumber.getText().toString();
        switch (view.getId()) {
            case R.id.img_del:
                // Drops the last character, so "1380" becomes "138", and reruns showNumber; an
                // empty field is left alone.
                if (number.length() > 0) showNumber(number.substring(0, number.length() - 1));
                break;
            case R.id.img_call:
                // With nothing entered, no call is made and no record is stored.
                if (number.length() == 0) break;
                callPhone(number);
                CallRecordTable record = new CallRecordTable();
                record.setPhone(number);
                // The record is stamped in milliseconds right after callPhone is invoked.
                record.setTime(System.currentTimeMillis());
                CallRecordDbSubscribe.insert(record)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(bindAutoDispose())
                        .subscribe(b -> loadCallRecords(), Throwable::printStackTrace);
                break;
            case R.id.img_scan:
                Bundle bundle = new Bundle();
                // ExpressQueryActivity reads this flag to open the scanner in phone mode; the
                // scanned number comes back through "scan_code", observed in initContentView.
                bundle.putBoolean("scan_phone", true);
                navigatorTo(ExpressQueryActivity.class, bundle);
                break;
            case R.id.img_recording:
                // Starts speech recognition with no extra parameters; only the first final result
                // is used, passed through PhoneUtil.getNumberAlpha before it is shown.
                new BaiduRecognizer(this, new StatusRecogListener() {
                    @Override
                    public void onAsrFinalResult(String[] results, RecogResult recogResult) {
                        if (results != null && results[0] != null) showNumber(PhoneUtil.getNumberAlpha(results[0]));
                    }
                }).start(new HashMap<>());
                break;
        }
    }

    @OnClick(R.id.toobarback)
    public void toobarBack(View view) {
        finish();
    }

    @OnClick(R.id.tixing)
    public void tixingBack(View view) {
        // Tapping the tixing view simply hides it.
        tixing.setVisibility(View.GONE);
    }

    /**
     * Tints the button while pressed. Returning false lets the click still reach the handler.
     */
    @OnTouch(R.id.toobarback)
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            toobarback.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            toobarback.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    @OnTouch(R.id.tixing)
    public boolean tixingonTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            tixing.setBackgroundResource(R.color.fanhuibg);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            tixing.setBackgroundResource(R.color.transparent);
        }
        return false;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
