/*
 * Scans express-parcel recipient phone numbers, and optionally waybill numbers, then records each
 * pair as a notice through the presenter and lists the recorded notices. Each camera frame is
 * requested with a one-shot preview callback and handed to DetectThread, which keeps only the
 * newest frame and runs the recognition SDK on it. A result is accepted only when it repeats, and
 * then goes onScanSuccess → onPhoneScanSuccess/onCodeScanSuccess →
 * onInputPhoneNumber/onInputWaybillNumber → handleScanResult → presenter duplicate check →
 * showAddOneChongFu → addItem → addSuccessMsg, which reloads the list. On one device brand a
 * hardware scanner broadcast feeds the same waybill path, and the camera is released while it
 * decodes. MMKV holds the mode checkboxes and the last phone, waybill and time used to drop quick
 * repeats.
 */
package com.velvafen.tzb123.business.notice.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import cn.wandersnail.bluetooth.EventObserver;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.base.BaseToast;
import com.velvafen.tzb123.business.notice.contract.NoticeScanInputContract;
import com.velvafen.tzb123.business.notice.model.ChangeObject;
import com.velvafen.tzb123.business.notice.model.ScanInfo4NoticeVo;
import com.velvafen.tzb123.business.notice.presenter.NoticeScanInputPresenter;
import com.velvafen.tzb123.business.other.articleno.ui.ArticleNoActivity;
import com.velvafen.tzb123.common.DoubleClickIs;
import com.velvafen.tzb123.common.util.tool.ScreenUtil;
import com.velvafen.tzb123.common.dialog.CommonDialogFragment;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ItemType;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.common.utils.DateUtil;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.source.database.table.CustomerNoticeRelation;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.source.database.table.NoticeTable;
import com.velvafen.tzb123.util.BeepPlayUtil;
import com.velvafen.tzb123.util.PhoneUtil;
import com.velvafen.tzb123.util.SoundPoolHelper;
import com.velvafen.tzb123.util.SystemUtil;
import com.velvafen.tzb123.view.ItemNumberAddAndSubtractView;
import com.velvafen.tzb123.view.RclDividerItemDecoration;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.intsig.exp.sdk.ExpScannerCardUtil;
import com.intsig.exp.sdk.IRecogStatusListener;
import com.intsig.exp.sdk.ISCardScanActivity;
import com.tencent.mmkv.MMKV;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

@CreatePresenter(NoticeScanInputPresenter.class)
public class NoticeScanInputActivity extends BaseActivity<NoticeScanInputContract.IView, NoticeScanInputPresenter>
        implements Camera.PreviewCallback, Camera.AutoFocusCallback, NoticeScanInputContract.IView, Camera.ErrorCallback, EventObserver {
    private TextToSpeech mTextToSpeech; //系统语音
    private Vibrator mVibrator;
    private BaseCommonRecyclerAdapter<CustomerNoticeRelation> mRecyclerAdapter;

    private RecyclerView recyView;
    private FrameLayout flDelConfirm;
    private FrameLayout flRepeatConfirm;
    ImageView lamp;
    TextView viewtitle;
    RelativeLayout rootView;

    private CheckBox cbRuk;

    private SoundPoolHelper mSoundPoolHelper;
    private static final int MSG_AUTO_FOCUS = 100;
    /**
     * Worker that runs recognition. It is created on the first preview frame and stopped in
     * onDestroy with a sentinel frame.
     */
    private DetectThread mDetectThread = null;
    private Preview mPreview = null;
    /**
     * Written by Preview.surfaceChanged. onPreviewFrame reads the preview size from it, so frames
     * are only expected after the surface has been configured.
     */
    Camera.Parameters parameters;
    private Camera mCamera = null;
    private int defaultCameraId;
    /**
     * Replaced in onCreate by the real display density. Preview.onLayout multiplies dp offsets by
     * it to place the text rows.
     */
    private float mDensity = 2.0f;
    private ExpScannerCardUtil expScannerCardUtil = null;
    /**
     * Recognition area as left, top, right, bottom at indices 0 to 3. It is passed to
     * ScreenUtil.getPositionWithArea by DetectView, and DetectThread reads it to size the area
     * handed to the recognizer.
     */
    int[] borderLeftAndRight = new int[4];
    private TextView mResultValue = null;
    private TextView mResultValueAll = null;

    private EditText ed_phone_yshm;
    private Button yisiBtn;
    private FrameLayout layout_yinsihao;

    /**
     * Set from the DetectView size on every draw. DetectThread passes both values to the
     * recognizer with each frame.
     */
    int screenwidth = 0;
    int screenheight = 0;
    /**
     * False until the first onResume finishes. On that first pass the SurfaceHolder callbacks set
     * up the preview. On any later camera open, onResume and huiFuiHeHe call surfaceCreated and
     * surfaceChanged themselves with the current surface size.
     */
    boolean mNeedInitCameraInResume = false;
    boolean isVertical = true;

    /**
     * Previous recognizer result. A result is accepted only when it equals this value, so one
     * noisy frame cannot record a number.
     */
    String lastRecgResultString = null;
    boolean isFlight = false;
    /**
     * Whether list rows show the article-number stepper. It comes from KEY_ENABLE_ARTNO in
     * onCreate, where "0" or a missing key leaves it true.
     */
    boolean isEnable = true;
    private boolean mNeedGetWaybillNumber = false; //是否需要获取快递单号
    private boolean mNeedRuKu = false; //需要入库
    /**
     * "0" makes addSuccessMsg speak the phone through text-to-speech. Any other value plays a
     * beep. onCreate overwrites this default with the stored value, whose own default is "0".
     */
    private String scanPaly = "1"; //震动声音状态

    private long timestamp = 0; //时间戳
    /**
     * Row the user chose to delete. The row's delete button sets it and the delete confirmation
     * passes it to the presenter.
     */
    private ScanInfo4NoticeVo scanInfo4NoticeVos = new ScanInfo4NoticeVo();
    ProgressDialog progressDialog;
    boolean isConnected = false;
    boolean scannerState = false;
    /**
     * Index 0 is the broadcast action the scanner sends and index 1 is the intent extra key
     * holding the barcode. initUbx replaces both with the values the scanner reports.
     */
    String[] actionValueBuf = {"android.intent.ACTION_DECODE_DATA", "barcode_string"};
    /**
     * Parameter ids passed to ScanManager.getParameterString to read the action and extra key, in
     * the same order as actionValueBuf.
     */
    int[] idbuf = {200000, 200002};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lays the content out behind the status bar and makes the bar transparent, so the
            // camera preview fills the whole screen.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);// 设置全屏
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The hardware scanner receiver is registered only for this brand string. onDestroy makes
        // the same check before unregistering it.
        if ("UBX".equals(SystemUtil.getDeviceBrand())) {
            initUbx();
        }
        // The engine starts asynchronously, so the Chinese locale is set inside the init callback
        // once the engine reports success. A missing or unsupported language only shows a toast,
        // and speaking continues on the default voice.
        mTextToSpeech = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                int result = mTextToSpeech.setLanguage(Locale.CHINA);//设置发音语言
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(this, "数据丢失或不支持", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mTextToSpeech.setPitch(1.0f);//设置语调
        mTextToSpeech.setSpeechRate(1.0f);

        // The default is "0", so a fresh install speaks numbers. The null check keeps the field's
        // own default if MMKV returns null.
        String scanState = MMKV.defaultMMKV().decodeString("KEY_SCAN_PALY", "0");
        if (scanState != null) {
            scanPaly = scanState;
        }
        mVibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        mSoundPoolHelper = BeepPlayUtil.buildSound(this);
        mDensity = getResources().getDisplayMetrics().density;
        mPreview = new Preview(this);

        // The preview fills the grey root. initCameraUi then adds the inflated controls as a later
        // child, so they are drawn above the preview.
        RelativeLayout rootLayout = new RelativeLayout(this);
        rootLayout.setBackgroundColor(0xaa666666);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        rootLayout.addView(mPreview, relativeParams);
        setContentView(rootLayout);
        rootView = rootLayout;

        initCameraUi(rootLayout);

        // A missing key leaves the layout's own visibility for the header article-number area and
        // keeps isEnable true. Any stored value other than "0" hides the area and the per-row
        // steppers.
        String isEnableArticleNO = MMKV.defaultMMKV().decodeString("KEY_ENABLE_ARTNO");
        if (isEnableArticleNO != null) {//默认显示
            if (isEnableArticleNO.equals("0")) {
                huohaoLayout.setVisibility(View.VISIBLE);
                isEnable = true;
            } else {
                huohaoLayout.setVisibility(View.GONE);
                isEnable = false;
            }
        }

        // Picks the first back-facing camera. If there is none, defaultCameraId stays 0 and
        // onResume opens camera 0.
        final int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                defaultCameraId = i;
                break;
            }
        }
        // Recognizer authorisation runs off the UI thread, and its result code is not checked.
        // onDestroy releases the recognizer.
        expScannerCardUtil = new ExpScannerCardUtil();
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... voids) {
                //识别引擎授权初始化
                return expScannerCardUtil.initRecognizer(NoticeScanInputActivity.this.getApplication(), "YOUR_EXP_SCANNER_APP_KEY");
            }
        }.execute();

        // Both calls use views bound in initCameraUi, so they must stay after it. The presenter's
        // data arrives later through showDataList.
        recyViewOperation();
        //获取手机设置的状态更新UI
        getMcbScanWaybillState();
        getMvpPresenter().getScanInfo4NoticeVo();
    }

    /***
     * UBX机型，注册广播扫描接收
     */
    private void initUbx() {
        // Opens the hardware scanner and asks it for its decode action and extra key. The receiver
        // is then registered for that action alone.
        scanManager = new ScanManager();
        scanManager.openScanner();
        IntentFilter filter = new IntentFilter();
        actionValueBuf = scanManager.getParameterString(idbuf);
        filter.addAction(actionValueBuf[0]);
        registerReceiver(mScanReceiver, filter);
    }

    //-----------UBX广播接收器-----------
    private ScanManager scanManager;
    private BroadcastReceiver mScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any text is used only if PhoneUtil.getNumberAlpha leaves something. It is shown as
            // the waybill number and goes to onCodeScanSuccess, which does nothing unless waybill
            // mode is on.
            String stringExtra = intent.getStringExtra(actionValueBuf[1]);
            if (stringExtra != null) {
                if (!PhoneUtil.getNumberAlpha(stringExtra).equals("")) {
                    mTvWaybillNumber.setText("" + stringExtra);
                    NoticeScanInputActivity.this.onCodeScanSuccess("" + stringExtra);
                } else {
                    showErrorAlertDialog("识别错误，请重新扫描！");
                }
            }
            // Reopens the camera released in onKeyDown, whether or not the broadcast carried a
            // result, unless it is already open or the screen is not resumed.
            if (mCamera == null && NoticeScanInputActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                NoticeScanInputActivity.this.huiFuiHeHe();
            }
        }
    };

    /**
     * Restores both mode checkboxes from MMKV. The stock-in flag is honoured only when waybill
     * scanning is also stored as on; otherwise both flags and checkboxes are cleared. setChecked
     * fires the checkbox listeners, which also write MMKV and clear the shown phone and waybill.
     */
    private void getMcbScanWaybillState() {
        mNeedGetWaybillNumber = MMKV.defaultMMKV().decodeBool("SAOMIAODANHAOSTATE", false);
        mNeedRuKu = MMKV.defaultMMKV().decodeBool("rukuState", false);
        if (mNeedGetWaybillNumber) {
            waybillCheck.setChecked(mNeedGetWaybillNumber);
            waybillLayout.setVisibility(View.VISIBLE);
            if (mNeedRuKu) {
                cbRuk.setChecked(mNeedRuKu);
                waybillLayout.setVisibility(View.VISIBLE);
            }
        } else {
            waybillCheck.setChecked(false);
            mNeedGetWaybillNumber = false;
            waybillLayout.setVisibility(View.INVISIBLE);
            cbRuk.setChecked(false);
            mNeedRuKu = false;
            waybillLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // The presenter answers through showHuohao, so the header stepper shows any values changed
        // on the article-number screen.
        super.onResume();
        // 更新货号页面UI
        getMvpPresenter().getHuohaoCache();
        // If the camera cannot be opened, a dialog is shown and the activity finishes when the
        // user presses OK. The rest of resume setup is skipped.
        try {
            mCamera = Camera.open(defaultCameraId);
        } catch (Exception e) {
            e.printStackTrace();
            showFailedDialogAndFinish();
            return;
        }
        mPreview.setCamera(mCamera);
        ScreenUtil.setDisplayOrientation(defaultCameraId,
                getWindowManager().getDefaultDisplay().getRotation(), mCamera);
        try {
            // Requests exactly one frame. The chain continues only through resumePreviewCallback
            // after each recognition, so at most one frame is in flight.
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mNeedInitCameraInResume) {
            mPreview.surfaceCreated(mPreview.mHolder);
            mPreview.surfaceChanged(mPreview.mHolder, 0,
                    mPreview.mSurfaceView.getWidth(),
                    mPreview.mSurfaceView.getHeight());
        }
        mNeedInitCameraInResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The field is cleared before the release, so resumePreviewCallback and the scanner
        // receiver see null and stop using a camera that is about to be freed.
        if (mCamera != null) {
            Camera oldCamera = mCamera;
            mCamera = null;
            oldCamera.setOneShotPreviewCallback(null);
            mPreview.setCamera(null);
            oldCamera.release();
        }
    }

    @Override
    protected void initContentView() {
    }

    @Override
    protected void onDestroy() {
        // Stops speech and frees the TTS engine before the base class tears down. The field is
        // nulled so it is not used afterwards.
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
        }
        super.onDestroy();
        /**
         * 销毁引擎
         */
        if (expScannerCardUtil != null) {
            expScannerCardUtil.releaseRecognizer();
        }
        // Queues the one-byte sentinel that breaks DetectThread's loop.
        if (mDetectThread != null) {
            mDetectThread.stopRun();
        }
        if ("UBX".equals(SystemUtil.getDeviceBrand())) {
            unregisterReceiver(mScanReceiver);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The thread starts lazily on the first frame. Each frame replaces any frame still
        // waiting, together with the preview width and height from the parameters set in
        // surfaceChanged.
        if (data == null) {
            return;
        }
        if (mDetectThread == null) {
            mDetectThread = new DetectThread();
            mDetectThread.start();
        }
        mDetectThread.addDetect(data, parameters.getPreviewSize().width,
                parameters.getPreviewSize().height);
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    /**
     * The dialog cannot be cancelled, so OK, which finishes the activity, is the only way out.
     */
    private void showFailedDialogAndFinish() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.fail_to_contect_camcard)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish()).create().show();
    }


    /**
     * The flag is not read. This method re-arms the one-shot callback after each recognition
     * result or error, and does nothing once the camera has been released.
     */
    private void resumePreviewCallback(int flag) {
        if (mCamera == null) {
            return;
        }
        mCamera.setOneShotPreviewCallback(this);
    }

    @Override
    public void showUpdate(boolean removeState, boolean add) {
        if (add == true) {
            return;
        }
        if (removeState == true) {
            getMvpPresenter().getScanInfo4NoticeVo();
        }
    }

    @Override
    public void showHuohao(String firstString, String secondString, int thirdInt) {
        addSubtractView.setFirstNumber(firstString);
        addSubtractView.setSecondNumber(secondString);
        addSubtractView.setThirdNumber(thirdInt);
    }

    /**
     * @desc 列表操作
     */
    private void recyViewOperation() {
        // Rows come from the presenter through showDataList. The adapter starts with no data.
        initRecyclerView(recyView);
        recyView.addItemDecoration(new RclDividerItemDecoration(this));

        mRecyclerAdapter = new BaseCommonRecyclerAdapter<CustomerNoticeRelation>(this,
                R.layout.layout_item_notice_scan, null) {
            @Override
            public void convert(ViewHolder holder, CustomerNoticeRelation info, Boolean isPreviewImage) {
                // Each row converts its stored notice to a view object, and the delete and stepper
                // handlers capture that object.
                ScanInfo4NoticeVo scanInfo4NoticeVos = ChangeObject.getScanInfoNocticeVo(info.getNoticeList());

                TextView tv_phone_numbers = (TextView) holder.getView(R.id.tv_phone_numbers);
                TextView tv_waybill_number = (TextView) holder.getView(R.id.tv_waybill_number);

                // A valid phone is split 3-4-rest, so 13812345678 becomes 138-1234-5678. When the
                // notice count is more than 1, the count follows in red, capped at 99: a count of
                // 5 shows (5) and 120 shows (99). An invalid phone is shown raw in red.
                if (PhoneUtil.isPhone(scanInfo4NoticeVos.getPhoneNumber())) {
                    if (scanInfo4NoticeVos.getNum() == 0 || info.getNoticeList().getNum() == 1) {
                        tv_phone_numbers.setText(Html.fromHtml(scanInfo4NoticeVos.getPhoneNumber().replaceFirst("(\\d{3})(\\d{4})(\\d+)", "$1-$2-$3") + "&emsp;&emsp;"));
                    } else {
                        String noText = "";
                        if (info.getNoticeList().getNum() >= 99) {
                            noText = "(99)";
                        } else {
                            noText = "(" + info.getNoticeList().getNum() + ")";
                        }
                        tv_phone_numbers.setText(Html.fromHtml(scanInfo4NoticeVos.getPhoneNumber().replaceFirst("(\\d{3})(\\d{4})(\\d+)", "$1-$2-$3") + "<font  color='#AE373D'>" + noText + "</font>"));
                    }
                    tv_phone_numbers.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tv_phone_numbers.setTextColor(Color.parseColor("#ff4d4d"));
                    tv_phone_numbers.setText(scanInfo4NoticeVos.getPhoneNumber());
                }

                //设置手机号和单号为粗体
                tv_phone_numbers.getPaint().setFakeBoldText(true);

                // Masks the waybill as its first four characters, five asterisks and its last
                // four, so 1234567890 shows as 1234*****7890. A 5-character value such as 12345
                // overlaps and shows 1234*****2345.
                if (!TextUtils.isEmpty(scanInfo4NoticeVos.getBarcodeNumber())) {
                    if (scanInfo4NoticeVos.getBarcodeNumber().length() >= 4) {
                        String barcodeNumber = scanInfo4NoticeVos.getBarcodeNumber().substring(0, 4) + "*****" + scanInfo4NoticeVos.getBarcodeNumber().substring(scanInfo4NoticeVos.getBarcodeNumber().length() - 4, scanInfo4NoticeVos.getBarcodeNumber().length());
                        tv_waybill_number.setText(barcodeNumber);
                    }
                }
                tv_waybill_number.getPaint().setFakeBoldText(true);

                // 删除一条记录
                holder.getView(R.id.tv_del).setOnClickListener(v -> {
                    NoticeScanInputActivity.this.scanInfo4NoticeVos = scanInfo4NoticeVos;
                    flDelConfirm.setVisibility(View.VISIBLE);
                });

                //自定义增减控
                ItemNumberAddAndSubtractView sailItemNumberAddAndSubtractView = (ItemNumberAddAndSubtractView) holder.getView(R.id.add_subtract_views);
                // The per-row stepper edits only the third article-number part. Each change is
                // saved through presenter.updateInfo, followed by one 50 ms vibration; the repeat
                // index -1 stops it from repeating.
                if (isEnable) {
                    sailItemNumberAddAndSubtractView.setVisibility(View.VISIBLE);
                    sailItemNumberAddAndSubtractView.setFirstNumber(scanInfo4NoticeVos.getFirstItemNumber());
                    sailItemNumberAddAndSubtractView.setSecondNumber(scanInfo4NoticeVos.getSecondItemNumber());
                    sailItemNumberAddAndSubtractView.setThirdNumber(scanInfo4NoticeVos.getThirdItemNumber());

                    sailItemNumberAddAndSubtractView.setNumberChangeListener((view, number) -> {
                        scanInfo4NoticeVos.setThirdItemNumber(number);
                        getMvpPresenter().updateInfo(scanInfo4NoticeVos);
                        mVibrator.vibrate(new long[]{0, 50, 0, 0}, -1);
                    });
                } else {
                    sailItemNumberAddAndSubtractView.setVisibility(View.GONE);
                }
                //标记显示
                TextView img_black_tag = (TextView) holder.getView(R.id.img_black_tag);
                // A row without a customer record is tagged as a new customer. Photo types 1, 2
                // and 3 show the old-customer, blacklist and contact-name tags. Any other type
                // leaves the tag view as inflated.
                if (info.getCustomerTable() == null) {
                    img_black_tag.setVisibility(View.VISIBLE);
                    img_black_tag.setBackgroundResource(R.drawable.bg_new_flag);
                    img_black_tag.setText("新客户");
                } else {
                    switch (info.getCustomerTable().getPhotoType()) {
                        case 1:
                            img_black_tag.setVisibility(View.VISIBLE);
                            img_black_tag.setBackgroundResource(R.drawable.bg_old_flag);
                            img_black_tag.setText("老客户");
                            break;
                        case 2:
                            img_black_tag.setVisibility(View.VISIBLE);
                            img_black_tag.setBackgroundResource(R.drawable.bg_black_flag);
                            img_black_tag.setText("黑名单");
                            break;
                        case 3:
                            img_black_tag.setVisibility(View.VISIBLE);
                            img_black_tag.setBackgroundResource(R.drawable.bg_lianxr_flag);
                            img_black_tag.setText(info.getCustomerTable().getName());
                            break;
                    }
                }
            }
        };
        recyView.setAdapter(mRecyclerAdapter);
    }

    @Override
    public void showDataList(List<CustomerNoticeRelation> list) {
        // Scrolls to the top before swapping the data, then redraws every row. The separator line
        // is shown only for a non-empty list, and a null list hides it.
        if (recyView != null) {
            recyView.smoothScrollToPosition(0);
            mRecyclerAdapter.setData(list);
            mRecyclerAdapter.notifyDataSetChanged();
        }
        if (list != null && list.size() > 0) {
            liebiaoline.setVisibility(View.VISIBLE);
        } else {
            liebiaoline.setVisibility(View.GONE);
        }
    }

    @Override
    public void addSuccessMsg(String phone) {
        // Reloads the list after a successful add. Then it gives feedback: a vibration pattern,
        // followed by either the spoken phone number or the beep, depending on scanPaly.
        getMvpPresenter().getScanInfo4NoticeVo();
        // 震动播放
        mVibrator.vibrate(new long[]{100, 10, 100, 100}, -1);
        if (scanPaly.equals("0")) {
            mTextToSpeech.speak(phone, TextToSpeech.QUEUE_FLUSH, null);
        } else {
            if (mSoundPoolHelper != null) {
                BeepPlayUtil.playSound(mSoundPoolHelper, "song0");
            }
        }
        addSubtractView.getmFirstNumber();
        addSubtractView.getmSecondNumber();
        addSubtractView.getmThirdNumber();
    }

    @Override
    public void addErrorMsg() {
        showErrorAlertDialog("号码录入失败！");
    }

    /**
     * 扫描快递单号结果
     *
     * @param result
     */
    private void onCodeScanSuccess(String result) {
        // Waybill results are used only in waybill mode; otherwise they are dropped silently. In
        // that mode a value that PhoneUtil.getNumberAlpha empties raises the retry dialog.
        if (mNeedGetWaybillNumber == true) {//勾选了扫描快递单先扫描快递单号
            if (!PhoneUtil.getNumberAlpha(result).equals("")) {
                onInputWaybillNumber(result);
            } else {
                showErrorAlertDialog("识别错误，请重新扫描！");
            }
        }
    }

    /**
     * 扫描收货人手机号结果
     *
     * @param result
     */
    private void onPhoneScanSuccess(String result) {
        onInputPhoneNumber(result);
    }

    /**
     * 扫描结果
     *
     * @param result
     */
    private void onScanSuccess(String result) {
        // Called from the recognizer callback on DetectThread, so all handling moves to the UI
        // thread. In waybill mode a phone goes to the phone path, any other value with content
        // goes to the waybill path, and the rest raise the retry dialog. Without waybill mode only
        // phones are used.
        runOnUiThread(() -> {
            if (mNeedGetWaybillNumber == true) {//勾选了扫描快递单先扫描快递单号
                if (PhoneUtil.isPhone(result)) {
                    NoticeScanInputActivity.this.onPhoneScanSuccess(result);
                } else if (!PhoneUtil.getNumberAlpha(result).equals("")) {
                    NoticeScanInputActivity.this.onCodeScanSuccess(result);
                } else {
                    showErrorAlertDialog("识别错误，请重新扫描！");
                }
            } else {
                if (PhoneUtil.isPhone(result)) {
                    NoticeScanInputActivity.this.onPhoneScanSuccess(result);
                }
            }
        });
    }

    @Override
    public void onError(int error, Camera camera) {
        showErrorAlertDialog1("摄像头异常,请返回重新打开！");
    }


    /**
     * The zoom buttons call this first. It returns false when no camera is open; otherwise it
     * returns the negation of isSmoothZoomSupported from the current parameters.
     */
    public boolean isSupportZoom() {
        if (mCamera == null) {
            return false;
        }
        Camera.Parameters params = mCamera.getParameters();
        return !params.isSmoothZoomSupported();
    }

    private ImageView huohaoImg;
    private ImageButton editPhoneBtn;
    private FrameLayout mFlPhoneNumber;
    private TextView cancelPhone;
    private TextView confirmPhone;
    private TextView tishiView;
    private TextView resendAgain;
    private ImageView backView;
    LinearLayout huohaoLayout;
    private EditText mEdPhone;
    private TextView mTvPhoneNumber;
    private TextView mTvWaybillNumber;
    private ImageButton editWaybillBtn;
    private CheckBox waybillCheck;
    private LinearLayout waybillLayout;
    private FrameLayout mFlWaybillNumber;
    private TextView cancelWaybill;
    private TextView confirmWaybill;
    private EditText mEdWaybill;
    private TextView cancelDel;
    private TextView confirmDel;
    private TextView repeatcontent;
    private TextView repeatCancel;
    private TextView repeatConfirm;
    private View liebiaoline;

    //选择单号输入
    private FrameLayout fl_phone_yshm;

    ItemNumberAddAndSubtractView addSubtractView;

    /**
     * Inflates the control overlay, binds every view field, wires all listeners, and adds the
     * overlay above the preview. recyViewOperation and getMcbScanWaybillState depend on this
     * having run.
     */
    protected void initCameraUi(RelativeLayout rootview) {
        RelativeLayout.LayoutParams rp_result = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        View rootView = (View) getLayoutInflater().inflate(R.layout.fragment_notice_scan_input, null);

        lamp = (ImageView) rootView.findViewById(R.id.lamp);
        viewtitle = (TextView) rootView.findViewById(R.id.viewtitle);
        addSubtractView = (ItemNumberAddAndSubtractView) rootView.findViewById(R.id.add_subtract_view);
        waybillCheck = (CheckBox) rootView.findViewById(R.id.cb_scan_waybill);
        cbRuk = (CheckBox) rootView.findViewById(R.id.cb_ruku);
        waybillLayout = (LinearLayout) rootView.findViewById(R.id.waybill_layout);

        huohaoImg = (ImageView) rootView.findViewById(R.id.huohaoImg);
        editPhoneBtn = (ImageButton) rootView.findViewById(R.id.img_edit_phone);
        mFlPhoneNumber = (FrameLayout) rootView.findViewById(R.id.fl_phone_number);
        cancelPhone = (TextView) rootView.findViewById(R.id.tv_cancel_phone);
        confirmPhone = (TextView) rootView.findViewById(R.id.tv_confirm_phone);
        tishiView = (TextView) rootView.findViewById(R.id.tishi);

        resendAgain = (TextView) rootView.findViewById(R.id.resend_again);
        backView = (ImageView) rootView.findViewById(R.id.toobarback);
        huohaoLayout = (LinearLayout) rootView.findViewById(R.id.huohaoLayout);

        mEdPhone = (EditText) rootView.findViewById(R.id.ed_phone);
        mTvPhoneNumber = (TextView) rootView.findViewById(R.id.tv_phone_number);
        mTvWaybillNumber = (TextView) rootView.findViewById(R.id.tv_waybill_number);
        editWaybillBtn = (ImageButton) rootView.findViewById(R.id.img_edit_waybill);
        mFlWaybillNumber = (FrameLayout) rootView.findViewById(R.id.fl_waybill_number);
        cancelWaybill = (TextView) rootView.findViewById(R.id.tv_cancel_waybill);
        confirmWaybill = (TextView) rootView.findViewById(R.id.tv_confirm_waybill);
        mEdWaybill = (EditText) rootView.findViewById(R.id.ed_waybill);

        recyView = (RecyclerView) rootView.findViewById(R.id.recy_view);
        // Pool size 0 for the adapter's view type, so rows are never rebound from the recycled
        // pool. convert leaves some fields unset (short waybill numbers, unknown photo types),
        // which would otherwise keep values from another row.
        recyView.getRecycledViewPool().setMaxRecycledViews(ItemType.NORMAL_ITEM_TYPE.ordinal(), 0);

        flDelConfirm = (FrameLayout) rootView.findViewById(R.id.fl_del_confirm);
        flRepeatConfirm = (FrameLayout) rootView.findViewById(R.id.fl_repeat_confirm);

        repeatcontent = (TextView) rootView.findViewById(R.id.repeatcontent);
        repeatCancel = (TextView) rootView.findViewById(R.id.repeat_cancel);
        repeatConfirm = (TextView) rootView.findViewById(R.id.repeat_confirm);
        liebiaoline = rootView.findViewById(R.id.liebiaoline);

        // Shown by showloadAllByPhoneFour when a four-digit lookup finds no customer. Tapping it
        // hides it, and the button also opens ImportYinSiPhoneNumberActivity.
        layout_yinsihao = (FrameLayout) rootView.findViewById(R.id.layout_yinsihao);
        layout_yinsihao.setOnClickListener(view -> {
            layout_yinsihao.setVisibility(View.INVISIBLE);
        });
        yisiBtn = (Button) rootView.findViewById(R.id.yisiBtn);
        yisiBtn.setOnClickListener(view -> {
            layout_yinsihao.setVisibility(View.INVISIBLE);
            navigatorTo(ImportYinSiPhoneNumberActivity.class);
        });

        cancelDel = (TextView) rootView.findViewById(R.id.tv_cancel_del);
        confirmDel = (TextView) rootView.findViewById(R.id.tv_confirm_del);

        // Cancelling a delete also redraws the list, which rebinds every row's handlers.
        cancelDel.setOnClickListener(v -> {
            flDelConfirm.setVisibility(View.INVISIBLE);
            mRecyclerAdapter.notifyDataSetChanged();
        });

        //尾号输入模块
        fl_phone_yshm = (FrameLayout) rootView.findViewById(R.id.fl_phone_yshm);
        ed_phone_yshm = (EditText) rootView.findViewById(R.id.ed_phone_yshm);
        TextView tv_cancel_phone_yshm = (TextView) rootView.findViewById(R.id.tv_cancel_phone_yshm);
        TextView tv_confirm_phone_yshm = (TextView) rootView.findViewById(R.id.tv_confirm_phone_yshm);

        //单号收录dialog模块
        Button ys_hm = (Button) rootView.findViewById(R.id.ys_hm);
        ys_hm.setOnClickListener(view -> {
            fl_phone_yshm.setVisibility(View.VISIBLE);
        });
        tv_cancel_phone_yshm.setOnClickListener(view -> {
            hideKeyboard();
            ed_phone_yshm.setText("");
            fl_phone_yshm.setVisibility(View.INVISIBLE);
        });
        // Exactly four characters trigger a customer lookup with % on both sides, so 5678 becomes
        // %5678%, and the answer arrives in showloadAllByPhoneFour. Any other input must be a full
        // valid phone, which is recorded directly; otherwise a toast asks for four digits or a
        // full number.
        tv_confirm_phone_yshm.setOnClickListener(view -> {
            hideKeyboard();
            String ymString = ed_phone_yshm.getText().toString();
            if (ymString.length() == 4) {
                //获取后四位手机号列表
                getMvpPresenter().loadAllByPhoneFour("%" + ymString + "%");
            } else {
                //直接录入
                if (PhoneUtil.isPhone(ymString)) {
                    NoticeScanInputActivity.this.onInputPhoneNumber(ymString);
                    fl_phone_yshm.setVisibility(View.INVISIBLE);
                    ed_phone_yshm.setText("");
                } else {
                    BaseToast.getToast().showMessage(NoticeScanInputActivity.this, "请输入手机号4位或者完整手机号");
                }
            }
        });

        ImageView fangdabtn = (ImageView) rootView.findViewById(R.id.fangda);
        // Each tap zooms in by 5 steps, and a camera reporting max zoom 0 is left alone. A value
        // outside 0 to getMaxZoom makes setParameters throw, and the catch swallows that, so the
        // zoom simply stays put at either end. The zoom-out button works the same way with -5.
        fangdabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSupportZoom()) {
                    Camera.Parameters param = null;
                    try {
                        param = mCamera.getParameters();
                        int maxzoom = param.getMaxZoom();
                        if (maxzoom == 0) {
                            return;
                        }
                        param.setZoom(param.getZoom() + 5);
                        mCamera.setParameters(param);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        ImageView suoxiaobtn = (ImageView) rootView.findViewById(R.id.suoxiao);
        suoxiaobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSupportZoom()) {
                    Camera.Parameters param = null;
                    try {
                        param = mCamera.getParameters();
                        int maxzoom = param.getMaxZoom();
                        if (maxzoom == 0) {
                            return;
                        }
                        param.setZoom(param.getZoom() - 5);
                        mCamera.setParameters(param);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        backView.setOnClickListener(view -> {
            this.onBackPressed();
        });
        // Returning false lets the click listener still run after this pressed-state colour
        // change. The lamp button uses the same pattern.
        backView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                backView.setBackgroundResource(R.color.tmtransparent);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                backView.setBackgroundResource(R.color.transparent);
            }
            return false;
        });
        resendAgain.setOnClickListener(view -> {
            this.finish();
        });

        // Deletes the row stored by the row's delete button, resets lastDanHao, and hides the
        // overlay. The list refresh comes back through showUpdate.
        confirmDel.setOnClickListener(v -> {
            //删除操作
            getMvpPresenter().deleteInfo(scanInfo4NoticeVos);
            lastDanHao = "";
            flDelConfirm.setVisibility(View.INVISIBLE);
        });

        // Toggles the torch through the SDK helpers. isFlight records which state was set last.
        lamp.setOnClickListener(view -> {
            if (isFlight) {
                ISCardScanActivity.turnLightOff(mCamera);
                isFlight = false;
            } else {
                ISCardScanActivity.turnLightOn(mCamera);
                isFlight = true;
            }
        });
        lamp.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                lamp.setBackgroundResource(R.color.tmtransparent);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                lamp.setBackgroundResource(R.color.transparent);
            }
            return false;
        });

        // The header stepper's third part is saved under ARTICLE_THIRD. Each change also gives a
        // 50 ms vibration.
        addSubtractView.setNumberChangeListener((view, number) -> {
            mVibrator.vibrate(new long[]{0, 50, 0, 0}, -1);
            addSubtractView.setThirdNumber(number);
            MMKV.defaultMMKV().encode("ARTICLE_THIRD", addSubtractView.getmThirdNumber());
        });

        // Switches waybill mode and saves it. Turning it off also unchecks stock-in and clears
        // both saved flags. Either way the shown phone and waybill are cleared, so half of an old
        // pair is never matched with a new scan.
        waybillCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mNeedGetWaybillNumber = isChecked;
            if (isChecked == true) {
                waybillLayout.setVisibility(View.VISIBLE);
                waybillCheck.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                waybillCheck.setChecked(true);
                MMKV.defaultMMKV().encode("SAOMIAODANHAOSTATE", true);
                tishiView.setText("(请扫描手机号和运单号)");
                mTvWaybillNumber.setText("");
                mTvPhoneNumber.setText("");
            } else {
                waybillCheck.setChecked(false);
                cbRuk.setChecked(false);
                MMKV.defaultMMKV().encode("rukuState", false);
                MMKV.defaultMMKV().encode("SAOMIAODANHAOSTATE", false);
                waybillLayout.setVisibility(View.INVISIBLE);
                waybillCheck.setTextColor(ContextCompat.getColor(this, R.color.white));
                tishiView.setText("(请扫描手机号)");
                mTvWaybillNumber.setText("");
                mTvPhoneNumber.setText("");
            }
        });

        // Checking stock-in also checks waybill mode, which fires that listener too, and saves
        // both flags. Unchecking it unchecks waybill mode. Both branches clear the shown phone and
        // waybill.
        cbRuk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mNeedGetWaybillNumber = isChecked;
            if (isChecked == true) {
                waybillLayout.setVisibility(View.VISIBLE);
                cbRuk.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                waybillCheck.setChecked(true);
                MMKV.defaultMMKV().encode("SAOMIAODANHAOSTATE", true);
                MMKV.defaultMMKV().encode("rukuState", true);
                if ("请扫描手机号".equals(tishiView.getText().toString())) {
                    tishiView.setText("(请扫描运单号)");
                }
                mTvPhoneNumber.setText("");
                mTvWaybillNumber.setText("");
            } else {
                waybillCheck.setChecked(false);
                MMKV.defaultMMKV().encode("SAOMIAODANHAOSTATE", false);
                MMKV.defaultMMKV().encode("rukuState", false);
                waybillLayout.setVisibility(View.INVISIBLE);
                cbRuk.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvPhoneNumber.setText("");
                mTvWaybillNumber.setText("");
            }
        });

        huohaoImg.setOnClickListener(view -> {
            navigatorTo(ArticleNoActivity.class);
        });

        editPhoneBtn.setOnClickListener(view -> {
            //手动编辑手机号
            mFlPhoneNumber.setVisibility(View.VISIBLE);
        });

        cancelPhone.setOnClickListener(view -> {
            mFlPhoneNumber.setVisibility(View.INVISIBLE);
            hideKeyboard();
            mEdPhone.setText("");
            mEdPhone.setTextColor(Color.parseColor("#333333"));
        });

        // Empty input is ignored. An invalid phone stays in the box in red. A valid one is
        // recorded through onInputPhoneNumber, and the shown pair is cleared afterwards when
        // waybill mode is off or a waybill is already shown.
        confirmPhone.setOnClickListener(view -> {
            String phoneNumber = mEdPhone.getText().toString();
            if (!"".equals(phoneNumber) && null != phoneNumber) {
                if (PhoneUtil.isPhone(phoneNumber)) {
                    mTvPhoneNumber.setText(phoneNumber);
                    mFlPhoneNumber.setVisibility(View.INVISIBLE);
                    mEdPhone.setText("");
                    NoticeScanInputActivity.this.onInputPhoneNumber(phoneNumber);
                    hideKeyboard();
                    if (waybillLayout.getVisibility() == View.INVISIBLE) {
                        mTvPhoneNumber.setText("");
                        mTvWaybillNumber.setText("");
                    } else if (waybillLayout.getVisibility() == View.VISIBLE
                            && !"".equals(mTvWaybillNumber.getText().toString())) {
                        mTvPhoneNumber.setText("");
                        mTvWaybillNumber.setText("");
                    }
                } else {
                    mEdPhone.setText(phoneNumber);
                    mEdPhone.setTextColor(Color.parseColor("#ff0000"));
                }
            }
        });

        editWaybillBtn.setOnClickListener(view -> {
            //手动编辑运单号
            mFlWaybillNumber.setVisibility(View.VISIBLE);
        });

        cancelWaybill.setOnClickListener(view -> {
            //取消按钮
            mFlWaybillNumber.setVisibility(View.INVISIBLE);
            hideKeyboard();
            mEdWaybill.setText("");
            mEdWaybill.setTextColor(Color.parseColor("#333333"));
        });

        confirmWaybill.setOnClickListener(view -> {
            //确认按钮
            String waybillNumber = mEdWaybill.getText().toString();
            if (!"".equals(waybillNumber) && null != waybillNumber) {
                // Waybill length must be 4 to 20 characters inclusive, so 123 or a 21-character
                // value stays in the box in red. After a valid entry, a phone already shown means
                // the pair is complete, and both fields are cleared.
                if (waybillNumber.length() >= 4 && waybillNumber.length() <= 20) {
                    mTvWaybillNumber.setText(waybillNumber);
                    mFlWaybillNumber.setVisibility(View.INVISIBLE);
                    mEdWaybill.setText("");
                    NoticeScanInputActivity.this.onInputWaybillNumber(waybillNumber);
                    hideKeyboard();
                    if (!"".equals(mTvPhoneNumber.getText().toString())) {
                        mTvPhoneNumber.setText("");
                        mTvWaybillNumber.setText("");
                    }
                } else {
                    mEdWaybill.setText(waybillNumber);
                    mEdWaybill.setTextColor(Color.parseColor("#ff0000"));
                }
            }
        });
        rootview.addView(rootView, rp_result);
    }

    //隐藏键盘
    private void hideKeyboard() {
        // Uses the decor view's window token. peekDecorView can return null before the window has
        // a view, and then nothing is hidden.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (null != view) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 手动输入手机号或者输入足够4位后
     *
     * @param phoneNumber
     */
    private void onInputPhoneNumber(String phoneNumber) {
        // Fallback timestamp when nothing is stored, so the first comparison sees a long gap.
        String lastTime = "2018-04-12 12:00:00";
        if (MMKV.defaultMMKV().decodeString("SAOMIAOTIME") != null) {
            lastTime = MMKV.defaultMMKV().decodeString("SAOMIAOTIME");
        }
        String oneNumber = "";
        if (MMKV.defaultMMKV().decodeString("ONEPHONE") != null) {
            oneNumber = MMKV.defaultMMKV().decodeString("ONEPHONE");
        }
        String ss = mTvWaybillNumber.getText().toString();

        // The same phone as the stored ONEPHONE within the DateUtil.timeSub window is dropped: a
        // gap of 2 or less returns, and 3 or more is processed again. In waybill mode the phone is
        // paired with a shown waybill through handleScanResult; otherwise it is shown and a voice
        // prompt asks for the waybill. Every processed phone updates SAOMIAOTIME and ONEPHONE.
        if (mNeedGetWaybillNumber == true) {//勾选了快递单号 需要先扫描快递单号
            if (!phoneNumber.equals(oneNumber)) {
                if (!"".equals(ss)) {
                    mTvPhoneNumber.setText(phoneNumber);
                    handleScanResult(ss, phoneNumber);
                    MMKV.defaultMMKV().encode("ONECODE", ss);
                } else {
                    LogUtil.e("mSoundPoolHelper", ss + "");
                    mTextToSpeech.speak("请扫描快递单号", TextToSpeech.QUEUE_FLUSH, null);
                    mTvPhoneNumber.setText(phoneNumber);
                }
                MMKV.defaultMMKV().encode("SAOMIAOTIME", DateUtil.getNow());
                MMKV.defaultMMKV().encode("ONEPHONE", phoneNumber);
            } else {
                long timeSub = DateUtil.timeSub(lastTime, DateUtil.getNow());
                if (timeSub > 2) {
                    if (!"".equals(ss)) {
                        handleScanResult(ss, phoneNumber);
                        MMKV.defaultMMKV().encode("ONECODE", ss);
                    } else {
                        mTvPhoneNumber.setText(phoneNumber);
                        mTextToSpeech.speak("请扫描快递单号", TextToSpeech.QUEUE_FLUSH, null);
                    }
                    MMKV.defaultMMKV().encode("SAOMIAOTIME", DateUtil.getNow());
                    MMKV.defaultMMKV().encode("ONEPHONE", phoneNumber);
                } else {
                    return;
                }
            }
        } else {
            // Without waybill mode the phone is recorded at once with an empty waybill, under the
            // same repeat window.
            if (!phoneNumber.equals(oneNumber)) {
                handleScanResult("", phoneNumber);
                MMKV.defaultMMKV().encode("SAOMIAOTIME", DateUtil.getNow());
                MMKV.defaultMMKV().encode("ONEPHONE", phoneNumber);
            } else {
                long timeSub = DateUtil.timeSub(lastTime, DateUtil.getNow());
                if (timeSub > 2) {
                    handleScanResult("", phoneNumber);
                    MMKV.defaultMMKV().encode("SAOMIAOTIME", DateUtil.getNow());
                    MMKV.defaultMMKV().encode("ONEPHONE", phoneNumber);
                } else {
                    return;
                }
            }
        }
    }

    /**
     * 手动输入单号
     *
     * @param waybillNumber
     */
    private void onInputWaybillNumber(String waybillNumber) {
        // The waybill mirror of onInputPhoneNumber, keyed on ONECODE. A new waybill is shown and
        // either paired with the shown phone or followed by a voice prompt for the phone. The same
        // waybill again within the window does nothing at all, and its timestamp is not refreshed.
        String lastTime = "2018-04-12 12:00:00";
        if (MMKV.defaultMMKV().decodeString("SAOMIAOTIME") != null) {
            lastTime = MMKV.defaultMMKV().decodeString("SAOMIAOTIME");
        }
        String oneCode = "";
        if (MMKV.defaultMMKV().decodeString("ONECODE") != null) {
            oneCode = MMKV.defaultMMKV().decodeString("ONECODE");
        }
        String phoneNumber = mTvPhoneNumber.getText().toString();

        if (!waybillNumber.equals(oneCode)) {
            mTvWaybillNumber.setText(waybillNumber);
            if ("".equals(phoneNumber)) mTextToSpeech.speak("请扫描手机号", TextToSpeech.QUEUE_FLUSH, null);
            if (!"".equals(phoneNumber)) {
                handleScanResult(waybillNumber, phoneNumber);
                MMKV.defaultMMKV().encode("ONEPHONE", phoneNumber);
            }
            MMKV.defaultMMKV().encode("SAOMIAOTIME", DateUtil.getNow());
            MMKV.defaultMMKV().encode("ONECODE", waybillNumber);
        } else {
            long timeSub = DateUtil.timeSub(lastTime, DateUtil.getNow());
            if (timeSub > 2) {
                if (!"".equals(phoneNumber)) {
                    handleScanResult(waybillNumber, phoneNumber);
                    MMKV.defaultMMKV().encode("ONEPHONE", phoneNumber);
                } else {
                    mTextToSpeech.speak("请扫描手机号", TextToSpeech.QUEUE_FLUSH, null);
                    mTvWaybillNumber.setText(waybillNumber);
                }
                MMKV.defaultMMKV().encode("SAOMIAOTIME", DateUtil.getNow());
                MMKV.defaultMMKV().encode("ONECODE", waybillNumber);
            }
        }
    }

    private String codess;

    /**
     * 处理扫描的快递单号或手机号
     *
     * @param waybillNumber 快递单号
     * @param phoneNumber   手机号
     */
    private void handleScanResult(String waybillNumber, String phoneNumber) {
        // The waybill is kept in codess because showAddOneChongFu, which builds the record, runs
        // later from the presenter and receives only the phone.
        codess = waybillNumber;
        // In stock-in mode a complete pair is also sent to inputStock, with an article number
        // built from the header stepper's three parts.
        if (MMKV.defaultMMKV().decodeBool("rukuState", false) == true) {
            if (!"".equals(waybillNumber) && !"".equals(phoneNumber)) {
                getMvpPresenter().inputStock(waybillNumber, addSubtractView.getmFirstNumber() + addSubtractView.getmSecondNumber() + addSubtractView.getmThirdNumber(), phoneNumber);
            }
        }
        // Clears the shown values once they are used. Without waybill mode only the phone is
        // cleared; with it, either field being filled clears both. The duplicate check then
        // answers through showAddOneChongFu.
        if (waybillLayout.getVisibility() == View.INVISIBLE) {//没勾选快递单号 情况下
            mTvPhoneNumber.setText("");
        } else if (waybillLayout.getVisibility() == View.VISIBLE) {//勾选快递单号 情况下
            if (!"".equals(mTvWaybillNumber.getText().toString())) {
                mTvPhoneNumber.setText("");
                mTvWaybillNumber.setText("");
            }
            if (!"".equals(mTvPhoneNumber.getText().toString())) {
                mTvPhoneNumber.setText("");
                mTvWaybillNumber.setText("");
            }
        }
        getMvpPresenter().addOneChongFu(phoneNumber);
    }

    String lastDanHao = "";

    @Override
    public void showAddOneChongFu(boolean ischongfu, List<NoticeTable> list, String phoneNumber) {
        // Builds the record from the waybill saved in codess, the phone, and the header stepper's
        // current article-number parts.
        ScanInfo4NoticeVo scanInfo4NoticeVo = new ScanInfo4NoticeVo();
        scanInfo4NoticeVo.setBarcodeNumber(codess);
        scanInfo4NoticeVo.setPhoneNumber(phoneNumber);
        scanInfo4NoticeVo.setFirstItemNumber(addSubtractView.getmFirstNumber());
        scanInfo4NoticeVo.setSecondItemNumber(addSubtractView.getmSecondNumber());
        scanInfo4NoticeVo.setThirdItemNumber(addSubtractView.getmThirdNumber());
        scanInfo4NoticeVo.setItemNumber(addSubtractView.getItemNumber());

        // For a duplicate, the count is set to the existing matches plus one before the
        // conversion, so 2 earlier notices give 3. addItem is passed as the confirmation dialog's
        // action instead of being called directly.
        if (ischongfu) {
            scanInfo4NoticeVo.setNum(list.size() + 1);
            NoticeTable noticeTable = ChangeObject.getNoticeTable(scanInfo4NoticeVo);

            int size = list.size();
            if (size == 1) {
                scanInfo4NoticeVo.setNum(2);
            }
            showDelConfirmDialog(() -> getMvpPresenter().addItem(noticeTable, addSubtractView.getmThirdNumber()), "手机号码重复 \n 是否要继续录入当前号码?");
        } else {
            // A new phone gets count 0, which the row renderer shows without a count suffix.
            scanInfo4NoticeVo.setNum(0);
            NoticeTable noticeTable = ChangeObject.getNoticeTable(scanInfo4NoticeVo);
            Log.d("showAddOneChongFu", noticeTable.toString());
            getMvpPresenter().addItem(noticeTable, addSubtractView.getmThirdNumber());
        }
    }

    @Override
    public void showloadAllByPhoneFour(List<CustomerTable> data) {
        // Matches open a chooser dialog and close the digit input. No matches hide the keyboard
        // and show the overlay offering the number import.
        if (data != null && data.size() > 0) {
            showFourDialog(data);
            fl_phone_yshm.setVisibility(View.INVISIBLE);
            ed_phone_yshm.setText("");
        } else {
            hideKeyboard();
            layout_yinsihao.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists the matching customers' phones in a wrapping flex layout. Each row's button records
     * that phone through onInputPhoneNumber and dismisses the dialog. The stock cancel, confirm
     * and button area are hidden, so the dialog is left either through a row button or by
     * cancelling it.
     */
    private void showFourDialog(List<CustomerTable> list) {
        final CommonDialogFragment commonDialogFragment = CommonDialogFragment.newInstance();
        commonDialogFragment.setCancelable(true);
        commonDialogFragment.setDialogAdapter(new CommonDialogFragment.BaseDialogAdapter(R.layout.dialog_ys_haoma) {
            @Override
            public void getContentView(DialogFragment dialogFragment, View contentView) {
                FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(NoticeScanInputActivity.this);
                RecyclerView ry_group_list = (RecyclerView) contentView.findViewById(R.id.ry_group_list);
                //设置主轴排列方式
                layoutManager1.setFlexWrap(FlexWrap.WRAP);
                layoutManager1.setFlexDirection(FlexDirection.ROW);
                ry_group_list.setLayoutManager(layoutManager1);
                ry_group_list.setAdapter(new BaseCommonRecyclerAdapter<CustomerTable>(NoticeScanInputActivity.this, R.layout.layout_item_yshaoma_dialog, list) {
                    @Override
                    public void convert(ViewHolder holder, CustomerTable info, Boolean isPreviewImage) {
                        holder.setText(R.id.ub_phone, info.getPhone());
                        Button deleteBtn = (Button) holder.getView(R.id.tv_del);
                        deleteBtn.setOnClickListener((view) -> {
                            NoticeScanInputActivity.this.onInputPhoneNumber(info.getPhone());
                            commonDialogFragment.dismissAllowingStateLoss();
                        });
                    }

                    @Override
                    public void onItemClick(CustomerTable data, int position) {
                        super.onItemClick(data, position);
                    }
                });
            }

            @Override
            public void getCancelView(DialogFragment dialogFragment, TextView cancelView) {
                cancelView.setVisibility(View.GONE);
            }

            @Override
            public void getDefineView(DialogFragment dialogFragment, TextView defineView) {
                defineView.setVisibility(View.GONE);
            }

            @Override
            public void getLineView(DialogFragment dialogFragment, View lineView) {
                lineView.setVisibility(View.GONE);
            }

            @Override
            public void getLinearLayout(DialogFragment dialogFragment, LinearLayout buttonView) {
                buttonView.setVisibility(View.GONE);
            }
        });
        commonDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "store");
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }


    @Override
    protected void onStop() {
        super.onStop();
        mTextToSpeech.stop(); // 不管是否正在朗读TTS都被打断
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 520 is handled only when it is not a rapid repeat, as judged by
        // DoubleClickIs.isFastClick. Without waybill mode it only shows a prompt. The event is
        // always passed on to the base class.
        if (keyCode == 520 && !DoubleClickIs.isFastClick()) { // 扫描相机快捷键
            if (!mNeedGetWaybillNumber) {
                showErrorAlertDialog("请勾选 扫描单号入库！");
            } else {
                // The camera is released before the hardware decode starts. mScanReceiver reopens
                // it through huiFuiHeHe after a broadcast while the screen is resumed.
                if (mCamera != null) {
                    Camera oldCamera = mCamera;
                    mCamera = null;
                    oldCamera.setOneShotPreviewCallback(null);
                    mPreview.setCamera(null);
                    oldCamera.release();
                }
                scanManager.startDecode();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /***
     * UBX扫描后重新打开相机
     */
    private void huiFuiHeHe() {
        // Repeats the camera opening in onResume. Since mNeedInitCameraInResume is already true,
        // the preview surface is configured again by hand and the one-shot frame chain restarts.
        try {
            mCamera = Camera.open(defaultCameraId);
        } catch (Exception e) {
            e.printStackTrace();
            showFailedDialogAndFinish();
            return;
        }
        mPreview.setCamera(mCamera);
        ScreenUtil.setDisplayOrientation(defaultCameraId,
                getWindowManager().getDefaultDisplay().getRotation(), mCamera);
        try {
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mNeedInitCameraInResume) {
            mPreview.surfaceCreated(mPreview.mHolder);
            mPreview.surfaceChanged(mPreview.mHolder, 0,
                    mPreview.mSurfaceView.getWidth(),
                    mPreview.mSurfaceView.getHeight());
        }
        mNeedInitCameraInResume = true;
    }

    /**
     * Overlay drawn over the preview. It dims everything outside the recognition rectangle, marks
     * its corners in green, and draws a centre guide line.
     */
    private class DetectView extends View {

        private Paint paint = null;
        private int[] border = null;
        Path mClipPath = new Path();
        RectF mClipRect = new RectF();
        float mRadius = 12;
        float cornerSize = 10; //四角大小
        float cornerStrokeWidth = 8;
        private Context context;

        public DetectView(Context context) {
            super(context);
            paint = new Paint();
            this.context = context;
            paint.setColor(0x66000000);
        }

        /**
         * Called from surfaceChanged with the chosen preview size. onDraw uses it for scaling.
         */
        public void setPreviewSize(int w, int h) {
            previewWidth = w;
            previewHeight = h;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

        }

        private int previewWidth;
        private int previewHeight;

        public void upateClipRegion(float scaleW, float scaleH) {
            float mDensity = getResources().getDisplayMetrics().density;
            mRadius = 0;
            // Hardware-accelerated canvases before API 18 do not support clipPath, so this view
            // switches to a software layer first.
            if (Build.VERSION.SDK_INT > 11)
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // A 2 dp stroke, which is 6 px at density 3.
            cornerStrokeWidth = 2 * mDensity;
            // The rectangle comes from ScreenUtil for the current orientation and view size. It is
            // stored both as a rect and as a path, so onDraw can clip with the path and draw with
            // the rect.
            Map<String, Float> m = ScreenUtil.getPositionWithArea(isVertical, NoticeScanInputActivity.this, borderLeftAndRight, getWidth(), getHeight());
            float left = m.get("left").floatValue();
            float right = m.get("right").floatValue();
            float top = m.get("top").floatValue();
            float bottom = m.get("bottom").floatValue();

            mClipPath.reset();
            mClipRect.set(left, top, right, bottom);
            mClipPath.addRoundRect(mClipRect, mRadius, mRadius, Path.Direction.CW);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Publishes the overlay's size for DetectThread, which passes it to the recognizer
            // with every frame.
            screenwidth = getWidth();
            screenheight = getHeight();
            // View width is scaled against preview height and view height against preview width.
            // For example, a 1080-wide view over a 720-high preview gives scaleW 1.5.
            float scaleW = (float) getWidth() / (float) previewHeight;
            float scaleH = (float) getHeight() / (float) previewWidth;
            upateClipRegion(scaleW, scaleH);
            canvas.save();
            // DIFFERENCE clipping limits the dark fill to the area outside the rectangle, so the
            // scan area stays clear. The restore removes the clip before the corners are drawn.
            canvas.clipPath(mClipPath, Region.Op.DIFFERENCE);
            canvas.drawColor(0xaa000000);
            canvas.drawRoundRect(mClipRect, mRadius, mRadius, paint);
            canvas.restore();

            // Each corner is two lines of length cornerSize plus half a stroke. They are inset by
            // half the stroke, so the thick lines stay inside the rectangle: a 6 px stroke is
            // drawn 3 px in.
            paint.setColor(0xff00ff7f);//四角颜色
            float cornerStroTmp = cornerStrokeWidth;
            paint.setStrokeWidth(cornerStrokeWidth);

            float cornerTmpSize = cornerSize;
            canvas.drawLine(mClipRect.left, mClipRect.top + (cornerStroTmp / 2),
                    mClipRect.left + cornerTmpSize + (cornerStroTmp / 2),
                    mClipRect.top + (cornerStroTmp / 2), paint);
            canvas.drawLine(mClipRect.left + (cornerStroTmp / 2),
                    mClipRect.top + (cornerStroTmp / 2),
                    mClipRect.left + (cornerStroTmp / 2),
                    mClipRect.top + cornerTmpSize + (cornerStroTmp / 2), paint);

            canvas.drawLine(mClipRect.right - cornerTmpSize - (cornerStroTmp / 2),
                    mClipRect.top + (cornerStroTmp / 2), mClipRect.right,
                    mClipRect.top + (cornerStroTmp / 2), paint);
            canvas.drawLine(mClipRect.right - (cornerStroTmp / 2),
                    mClipRect.top + (cornerStroTmp / 2), mClipRect.right
                            - (cornerStroTmp / 2), mClipRect.top + cornerTmpSize
                            + (cornerStroTmp / 2), paint);

            canvas.drawLine(mClipRect.right - cornerTmpSize - (cornerStroTmp / 2),
                    mClipRect.bottom - (cornerStroTmp / 2), mClipRect.right,
                    mClipRect.bottom - (cornerStroTmp / 2), paint);
            canvas.drawLine(mClipRect.right - (cornerStroTmp / 2), mClipRect.bottom
                            - cornerTmpSize - (cornerStroTmp / 2), mClipRect.right
                            - (cornerStroTmp / 2), mClipRect.bottom
                            - (cornerStroTmp / 2), paint);

            canvas.drawLine(mClipRect.left, mClipRect.bottom - (cornerStroTmp / 2),
                    mClipRect.left + cornerTmpSize + (cornerStroTmp / 2),
                    mClipRect.bottom - (cornerStroTmp / 2), paint);
            canvas.drawLine(mClipRect.left + (cornerStroTmp / 2), mClipRect.bottom
                            - cornerTmpSize - (cornerStroTmp / 2),
                    mClipRect.left + (cornerStroTmp / 2), mClipRect.bottom
                            - (cornerStroTmp / 2), paint);

            if (null != border) {
                paint.setStrokeWidth(3);
                canvas.drawLine(border[0] * scaleW, border[1] * scaleW, border[2] * scaleW, border[3] * scaleW, paint);
                canvas.drawLine(border[2] * scaleW, border[3] * scaleW, border[4] * scaleW, border[5] * scaleW, paint);
                canvas.drawLine(border[4] * scaleW, border[5] * scaleW, border[6] * scaleW, border[7] * scaleW, paint);
                canvas.drawLine(border[6] * scaleW, border[7] * scaleW, border[0] * scaleW, border[1] * scaleW, paint);
            }

            Map<String, Float> m = ScreenUtil.getPositionWithArea(isVertical, NoticeScanInputActivity.this, borderLeftAndRight, getWidth(), getHeight());
            float left = m.get("left").floatValue();
            float right = m.get("right").floatValue();
            float top = m.get("top").floatValue();
            float bottom = m.get("bottom").floatValue();


            paint.setColor(ContextCompat.getColor(context, R.color.centerLine));//中轴线颜色
            paint.setStrokeWidth(1);
            // In vertical mode the guide is horizontal through the middle, so top 200 and bottom
            // 600 put it at y 400. Otherwise it is vertical through the horizontal middle.
            if (isVertical) {
                float bLineY = ((float) (bottom - top)) / 2 + top;
                canvas.drawLine(left, bLineY, right, bLineY, paint);
            } else {
                float bLineX = ((float) (right - left)) / 2 + left;
                canvas.drawLine(bLineX, top, bLineX, bottom, paint);
            }
        }
    }

    /**
     * Hosts the camera SurfaceView under the DetectView and the text rows. It keeps its own camera
     * reference, given through setCamera, which onPause and onKeyDown set to null before
     * releasing.
     */
    private class Preview extends ViewGroup implements SurfaceHolder.Callback {
        private SurfaceView mSurfaceView = null;
        private SurfaceHolder mHolder = null;
        private Camera.Size mPreviewSize = null;
        private List<Camera.Size> mSupportedPreviewSizes = null;
        private Camera mCamera = null;
        private DetectView mDetectView = null;
        private TextView mCopyRight = null;

        /**
         * Child order matters: onLayout takes child 0 as the surface and child 1 as the blank
         * full-size text view.
         */
        public Preview(Context context) {
            super(context);
            mSurfaceView = new SurfaceView(context);
            addView(mSurfaceView);
            addView(new TextView(context));

            mDetectView = new DetectView(context);
            addView(mDetectView);

            mCopyRight = new TextView(NoticeScanInputActivity.this);
            mCopyRight.setGravity(Gravity.CENTER);
            addView(mCopyRight);

            mResultValue = new TextView(NoticeScanInputActivity.this);
            mResultValue.setGravity(Gravity.CENTER);
            mResultValue.setText("");
            mResultValue.setTextSize(12);
            mResultValue.setTextColor(0xffffff00);
            addView(mResultValue);

            mResultValueAll = new TextView(NoticeScanInputActivity.this);
            mResultValueAll.setGravity(Gravity.CENTER);
            mResultValueAll.setText("");
            mResultValueAll.setTextColor(0xffff0000);
            mResultValue.setTextSize(18);
            addView(mResultValueAll);

            mHolder = mSurfaceView.getHolder();
            mHolder.addCallback(this);
        }

        /**
         * Reads the supported preview sizes and requests a layout, so onMeasure picks a size
         * before surfaceChanged uses it. A null camera leaves the old list in place.
         */
        public void setCamera(Camera camera) {
            mCamera = camera;
            if (mCamera != null) {
                mSupportedPreviewSizes = mCamera.getParameters()
                        .getSupportedPreviewSizes();
                requestLayout();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = resolveSize(getSuggestedMinimumWidth(),
                    widthMeasureSpec);
            int height = resolveSize(getSuggestedMinimumHeight(),
                    heightMeasureSpec);
            setMeasuredDimension(width, height);

            // The target width is 720 unless the view is wider than 720 and at most 1080, in which
            // case the view width is used. So 1080 targets 1080 and 1440 targets 720. Height and
            // width are passed in swapped order.
            if (mSupportedPreviewSizes != null) {
                int initWidth = 720;
                if (width > 720 && width <= 1080) {
                    initWidth = width;
                }
                mPreviewSize = ScreenUtil.getOptimalPreviewSize(
                        mSupportedPreviewSizes, height, width, initWidth);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Lays out only when the bounds changed. The surface and the DetectView get the same
            // rectangle, so the drawn scan area lines up with the preview.
            if (changed && getChildCount() > 0) {
                final View child = getChildAt(0);

                final int width = r - l;
                final int height = b - t;

                int previewHeight = width * height / width;
                child.layout(0, (height - previewHeight) / 2, width,
                        (height + previewHeight) / 2);
                mDetectView.layout(0, (height - previewHeight) / 2, width,
                        (height + previewHeight) / 2);
                final View textView = getChildAt(1);
                textView.layout(l, t, r, b);

                // Three stacked rows at the bottom: from 192 to 96 dp up, from 96 to 48 dp up, and
                // from 48 dp to the bottom, each ending 8 dp short of the right edge. At density 2
                // the first row starts 384 px above the bottom.
                mResultValue.layout(l,
                        (int) (b - NoticeScanInputActivity.this.mDensity * 192),
                        (int) (r - NoticeScanInputActivity.this.mDensity * 8),
                        (int) (b - NoticeScanInputActivity.this.mDensity * 96));
                mResultValueAll.layout(l,
                        (int) (b - NoticeScanInputActivity.this.mDensity * 96),
                        (int) (r - NoticeScanInputActivity.this.mDensity * 8),
                        (int) (b - NoticeScanInputActivity.this.mDensity * 48));

                mCopyRight.layout(l,
                        (int) (b - NoticeScanInputActivity.this.mDensity * 48),
                        (int) (r - NoticeScanInputActivity.this.mDensity * 8),
                        b);
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Attaches the surface to the camera, if one is open. A failure is only logged, and
            // the preview then stays blank.
            try {
                if (mCamera != null) {
                    mCamera.setPreviewDisplay(holder);
                }
            } catch (IOException exception) {
                Log.e("Preview", "IOException caused by setPreviewDisplay()",
                        exception);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Stops the preview so the camera does not draw into a surface that is being
            // destroyed.
            if (mCamera != null) {
                mCamera.stopPreview();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            if (mCamera != null) {
                // Stores the parameters in the activity field that onPreviewFrame reads. It sets
                // NV21 frames at the size chosen in onMeasure, a fixed zoom of 6, and continuous
                // focus, then starts the preview. The DetectView receives the same size.
                parameters = mCamera.getParameters();
                parameters.setRotation(0);
                parameters.setZoom(6);
                parameters.setPreviewSize(mPreviewSize.width,
                        mPreviewSize.height);
                parameters.setPreviewFormat(ImageFormat.NV21);
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mDetectView.setPreviewSize(mPreviewSize.width, mPreviewSize.height);

                mCamera.setParameters(parameters);
                mCamera.startPreview();
                mCamera.cancelAutoFocus();
            }
        }
    }

    /**
     * Runs recognition off the UI thread. The capacity-1 queue means at most one frame waits, and
     * a newer frame replaces it.
     */
    private class DetectThread extends Thread {
        private ArrayBlockingQueue<byte[]> mPreviewQueue = new ArrayBlockingQueue<byte[]>(
                1);
        private int width;
        private int height;

        /**
         * A one-byte array is the stop marker, since real frames are longer. The -1 sizes are
         * never used.
         */
        public void stopRun() {
            addDetect(new byte[]{0}, -1, -1);
        }

        @Override
        public void run() {
            while (true) {
                byte[] data = null;
                try {
                    data = mPreviewQueue.take();
                    // 长度不大于1的数据为停止标记
                    if (data.length <= 1) {
                        break;
                    }
                    // The area passed to the recognizer is measured from borderLeftAndRight:
                    // height is bottom minus top, width is right minus left, with top and left as
                    // the origin.
                    int top = borderLeftAndRight[1];
                    int bottom = borderLeftAndRight[3];
                    int left = borderLeftAndRight[0];
                    int right = borderLeftAndRight[2];
                    expScannerCardUtil.recognizeScreenExp(data, height, width,
                            screenwidth, screenheight,
                            bottom - top,
                            right - left,
                            top, left, new IRecogStatusListener() {
                                @Override
                                public void onRecognizeExp(String data, int recogType) {
                                    // A result counts only when it matches the previous one. A
                                    // then A accepts on the second frame, and A, B, B accepts on
                                    // the third. A third A in a row is accepted again and left to
                                    // the repeat window in onInputPhoneNumber. Every branch
                                    // requests the next frame.
                                    if (lastRecgResultString == null) {
                                        lastRecgResultString = data;
                                        resumePreviewCallback(0);
                                    } else if (data.equals(lastRecgResultString)) {
                                        lastRecgResultString = data;
                                        onScanSuccess(data);
                                        resumePreviewCallback(0);
                                    } else {
                                        lastRecgResultString = data;
                                        resumePreviewCallback(0);
                                    }
                                }

                                @Override
                                public void onRecognizeError(int error_type) {
                                    // A recognition error requests the next frame, so scanning
                                    // continues.
                                    resumePreviewCallback(1);
                                    return;
                                }
                            });
                } catch (Exception e) {
                    // Any exception, including an interrupt while waiting on take, ends the loop
                    // and the thread.
                    e.printStackTrace();
                    break;
                }
            }
        }

        public void addDetect(byte[] data, int width, int height) {
            // Clearing a full queue before adding keeps add from throwing, and drops the older
            // frame in favour of the newest.
            if (mPreviewQueue.size() == 1) {
                mPreviewQueue.clear();
            }
            mPreviewQueue.add(data);
            this.width = width;
            this.height = height;
        }
    }
}
