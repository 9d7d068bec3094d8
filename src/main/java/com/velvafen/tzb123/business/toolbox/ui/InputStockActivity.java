/*
 * Records waybill numbers into stock from three inputs: camera frames read by the
 * ExpScannerCardUtil recognizer, a hardware scanner's decode broadcast on devices whose brand
 * string is "UBX", and a manual entry box. Camera frames pass from onPreviewFrame into
 * DetectThread's one-slot queue, are cropped to borderLeftAndRight and recognized, and a result
 * seen twice in a row reaches onCodeScanSuccess, which skips repeats and calls the presenter's
 * inputStock. The presenter answers through onInputSuccess, onInputFail or showError, which
 * refresh the list adapter. One-shot preview callbacks are re-armed after every recognition, so
 * only one frame is handled at a time. The camera is opened in onResume and released in onPause,
 * and onDestroy stops the detect thread and the autofocus loop.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.os.Handler;
import android.os.Message;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import device.scan.ScanManager;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.toolbox.contract.InputStockContract;
import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4InputVo;
import com.velvafen.tzb123.business.toolbox.presenter.InputStockPresenter;
import com.velvafen.tzb123.common.DoubleClickIs;
import com.velvafen.tzb123.common.ScreenUtil;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.BeepPlayUtil;
import com.velvafen.tzb123.util.PhoneUtil;
import com.velvafen.tzb123.util.SoundPoolHelper;
import com.velvafen.tzb123.util.SystemUtil;
import com.velvafen.tzb123.view.LineView;
import com.intsig.exp.sdk.ExpScannerCardUtil;
import com.intsig.exp.sdk.IRecogStatusListener;
import com.intsig.exp.sdk.key.ISBaseScanActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 运单录入到仓库页面（预计进行扫描和手输运单号）
 */
@CreatePresenter(InputStockPresenter.class)
public class InputStockActivity extends
        BaseActivity<InputStockContract.IView, InputStockPresenter> implements Camera.PreviewCallback,
        Camera.AutoFocusCallback, InputStockContract.IView {


    /**
     * 快递照扫描相关，开始
     */
    public ExpScannerCardUtil expScannerCardUtil = null;
    public Set<String> setResultSet = new HashSet<String>();//已识别的单号集合
    /**
     * 快递照扫描相关，结束
     */

    public boolean mLightOn = false; //闪光灯开关标记
    /**
     * Message code for mHandler; each time it is handled, autofocus runs once and the same message
     * is queued again one second later.
     */
    public static final int MSG_AUTO_FOCUS = 100;// 自动对焦标记

    public ImageView lamp;//补光灯
    public ImageView toobarback;//头部回退按钮
    public Button input;//手动输入运单号
    public Button tvScanFinish;//扫描完成
    public EditText edWaybill;//手动输入运单号对应的编辑框
    public TextView tvCancelWaybill;//取消运单号编辑框
    public TextView tvConfirmWaybill;//确认运单号编辑框
    public FrameLayout flWaybillNumber;//手动输入运单号根布局
    public RecyclerView mRyExpressList;//运单列表
    public LineView line;//中间虚线
    public BaseCommonRecyclerAdapter<ExpressInfo4InputVo> mRecyclerAdapter;//扫码结果-展示运单列表的适配器
    /**
     * onCodeScanSuccess drops a result equal to this value, so a label held in front of the camera
     * is submitted once, not on every frame; showError resets it to "" so the same number can be
     * retried.
     */
    public String mLastInputtedBarcode;//最后录入的运单号
    /**
     * Torch state toggled by the lamp click handler; it chooses whether the next click turns the
     * light on or off.
     */
    public boolean isFlight = false;//是否开启闪光灯


    /**
     * UBX一体机扫描相关，开始
     */
    public ScanManager scanManager;
    public boolean scannerState = false;
    /**
     * Defaults only; initUBX replaces this array with the scanner's reply before the receiver is
     * registered.
     */
    public String action_value_buf[] = new String[] { "android.intent.ACTION_DECODE_DATA", "barcode_string" };
    /**
     * Parameter ids sent to ScanManager.getParameterString in initUBX; the reply fills
     * action_value_buf in the same order.
     */
    public int idbuf[] = new int[] { 200000, 200002 };

    /**
     * Handles each decode broadcast: a non-null barcode goes to onCodeScanSuccess, which also
     * filters repeats. onKeyDown releases the camera before starting a hardware decode, so
     * restartCamera reopens it afterwards.
     */
    public BroadcastReceiver mScanReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String barcodeStr = intent.getStringExtra(action_value_buf[1]);
            if (barcodeStr != null) {
                onCodeScanSuccess("" + barcodeStr);
            }
            restartCamera();
        }
    };

    /**
     * Opens the scanner, reads the broadcast action name from it and registers mScanReceiver for
     * that action. It runs only under the brand check in onCreate, and onDestroy unregisters under
     * the same check.
     */
    private void initUBX() {
        scanManager = new ScanManager();
        scanManager.openScanner();
        IntentFilter filter = new IntentFilter();
        // Index 0 of the scanner's reply is the broadcast action, index 1 the barcode extra key.
        action_value_buf = scanManager.getParameterString(idbuf);
        filter.addAction(action_value_buf[0]);
        registerReceiver(mScanReceiver, filter);
    }

    /**
     * UBX一体机扫描相关，结束
     */


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only devices that report this brand get the hardware scanner and its receiver.
        if (SystemUtil.getDeviceBrand().equals("UBX")) initUBX();
        // Sound helper used by playVoice and released in onDestroy.
        mSoundPoolHelper = BeepPlayUtil.buildSound(this);
        // Screen density scales the text rows that CameraPreview.onLayout places above the bottom
        // edge.
        mDensity = this.getResources().getDisplayMetrics().density;
        // The preview is built first and added to the layout first, so the controls that
        // initCameraUi inflates are added later and draw above it.
        mPreview = new CameraPreview(this);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundColor(0xAA666666);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        relativeLayout.addView(mPreview, relativeLayoutParams);
        setContentView(relativeLayout);

        this.rootView = relativeLayout;
        // initCameraUi assigns line, mRyExpressList and the other view fields, so it has to run
        // before they are used further down in onCreate.
        initCameraUi(rootView);
        // Picks the first back-facing camera. If there is none, defaultCameraId stays at its
        // default of 0 and onResume opens that camera.
        numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                defaultCameraId = i;
                break;
            }
        }
        // Tapping the preview requests one autofocus pass. Returning false leaves the touch event
        // unconsumed.
        mPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != mCamera) {
                    mCamera.autoFocus(null);
                }
                return false;
            }
        });

        /**
         * 快递照扫描相关，开始
         */
        expScannerCardUtil = new ExpScannerCardUtil();//初始化识别SDK
        // The recognizer is initialised on a background thread so onCreate isn't blocked.
        // Recognition in DetectThread only begins after the first preview frame arrives.
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                String key = "YOUR_RECOGNIZER_KEY";
                return expScannerCardUtil.initRecognizer(getApplication(), key);
            }
        }.execute();

        // The divider stays hidden until onInputFail receives a non-empty list.
        line.setVisibility(View.GONE);
        // The adapter starts with no data; onInputSuccess, onInputFail and refreshListAfterDelete
        // replace its list with what the presenter supplies.
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<ExpressInfo4InputVo>(this, R.layout.layout_item_input_stock, null) {

            @Override
            public void convert(ViewHolder holder, ExpressInfo4InputVo ExpressInfo4OutputVo, Boolean sendSuccess) {
                TextView tv_input_status = holder.getView(R.id.tv_input_status);
                // Status 1 gets the first colour and any other value the second; the status text
                // itself comes from getInputStatusHint.
                if (ExpressInfo4OutputVo.getInputStatus() == 1) {
                    tv_input_status.setTextColor(Color.parseColor("#00ae00"));
                } else {
                    tv_input_status.setTextColor(Color.parseColor("#ff0000"));
                }
                holder.setText(R.id.tv_waybill_number, ExpressInfo4OutputVo.getBarcode());
                holder.setText(R.id.tv_input_status, ExpressInfo4OutputVo.getInputStatusHint());

            }
        };

        initRecyclerView(mRyExpressList);
        mRyExpressList.setAdapter(mRecyclerAdapter);
    }

    /**
     * Left empty because onCreate builds the content view in code.
     */
    @Override
    public void initContentView() {

    }

    @SuppressLint("ClickableViewAccessibility")
    public void initCameraUi(RelativeLayout mainLayout) {
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = getLayoutInflater().inflate(R.layout.fragment_input_stock, null);

        toobarback = (ImageView) view.findViewById(R.id.toobarback);
        tvScanFinish = (Button) view.findViewById(R.id.tv_scan_finish);
        input = (Button) view.findViewById(R.id.input);
        edWaybill = (EditText) view.findViewById(R.id.ed_waybill);
        tvCancelWaybill = (TextView) view.findViewById(R.id.tv_cancel_waybill);
        tvConfirmWaybill = (TextView) view.findViewById(R.id.tv_confirm_waybill);
        flWaybillNumber = (FrameLayout) view.findViewById(R.id.fl_waybill_number);
        lamp = (ImageView) view.findViewById(R.id.lamp);
        mRyExpressList = (RecyclerView) view.findViewById(R.id.ry_number_list);
        line = (LineView) view.findViewById(R.id.line);

        // The torch is switched on the current mCamera, and isFlight records the new state for the
        // next click.
        lamp.setOnClickListener(v -> {
            if (isFlight) {
                ISBaseScanActivity.turnLightOff(mCamera);
                isFlight = false;

            } else {
                ISBaseScanActivity.turnLightOn(mCamera);
                isFlight = true;

            }
        });

        tvScanFinish.setOnClickListener(v -> {//扫描完成
            finish();
        });
        // Shows the entry box and clears any earlier input.
        input.setOnClickListener(new View.OnClickListener() {//输入运单号
            @Override
            public void onClick(View v) {//点击“手动输入按钮”，展示并清空运单号输入框中内容
                flWaybillNumber.setVisibility(View.VISIBLE);
                edWaybill.setText("");

            }
        });

        // hasFocus isn't checked, so any focus change on the box, gained or lost, hides both
        // buttons; cancel and confirm show them again.
        edWaybill.setOnFocusChangeListener((v, hasFocus) -> {//运单编辑框获取到焦点后，“手动输入”、“扫描完成”按钮隐藏
            input.setVisibility(View.GONE);
            tvScanFinish.setVisibility(View.GONE);

        });
        // Also resets the text colour, because a rejected entry turns it red.
        tvCancelWaybill.setOnClickListener(v -> {//取消手动输入运单号
            hideKeyboard();
            flWaybillNumber.setVisibility(View.INVISIBLE);
            edWaybill.setText("");
            edWaybill.setTextColor(Color.parseColor("#333333"));
            input.setVisibility(View.VISIBLE);
            tvScanFinish.setVisibility(View.VISIBLE);
        });
        // Empty input changes nothing except showing the buttons again. Lengths 4 to 20 inclusive
        // are submitted and the box closes; for example "1234" is sent, while "123" turns red and
        // the box stays open. The buttons come back in every case.
        tvConfirmWaybill.setOnClickListener(v -> {//完成手动输入运单号
            {
                if (!edWaybill.getText().toString().equals("")) {
                    if (edWaybill.getText().toString().length() >= 4 && edWaybill.getText().toString().length() <= 20) {
                        hideKeyboard();
                        //运单入仓
                        getMvpPresenter().inputStock(edWaybill.getText().toString(), "");
                        flWaybillNumber.setVisibility(View.INVISIBLE);
                    } else {
                        edWaybill.setTextColor(Color.parseColor("#ff0000"));
                    }
                }
                input.setVisibility(View.VISIBLE);
                tvScanFinish.setVisibility(View.VISIBLE);
            }
        });


        // Shows a pressed background while the finger is down. Returning false lets the click
        // listener still fire.
        lamp.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {//按下
                lamp.setBackgroundResource(R.color.fanhuibg);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {//抬起
                lamp.setBackgroundResource(R.color.transparent);
            }
            return false;
        });
        // The back button behaves like the system back key.
        toobarback.setOnClickListener(v -> {
            onBackPressed();
        });
        toobarback.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {//按下
                toobarback.setBackgroundResource(R.color.fanhuibg);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {//抬起
                toobarback.setBackgroundResource(R.color.transparent);
            }
            return false;
        });

        mainLayout.addView(view, relativeLayoutParams);
    }

    /**
     * 关闭软键盘事件
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Single worker that runs recognition off the camera callback. Its queue holds at most one
     * frame, so a slow recognizer always gets the newest frame rather than a backlog.
     */
    public class DetectThread extends Thread {
        public ArrayBlockingQueue<byte[]> frameQueue = new ArrayBlockingQueue<byte[]>(1);
        public int previewWidth;
        public int previewHeight;

        /**
         * If a frame is already waiting it is dropped and replaced; for example frames A then B
         * offered before run() takes A leave only B queued. The preview size is stored alongside
         * for recognizeScreenExp.
         */
        public void offerFrame(byte[] src, int owidth, int oheight) {
            if (frameQueue.size() == 1) {
                frameQueue.clear();
            }
            frameQueue.add(src);
            previewWidth = owidth;
            previewHeight = oheight;
        }

        public void run() {
            try {
                while (true) {
                    // Blocks until onPreviewFrame or onDestroy offers a frame.
                    byte[] src = frameQueue.take();
                    // onDestroy offers the one-byte array {0} as an end marker; any real preview
                    // frame is far longer, so this ends the thread.
                    if (src.length <= 1) return;
                    //裁图后宽高
                    int cropHeight = borderLeftAndRight[3] - borderLeftAndRight[1];
                    int cropWidth = borderLeftAndRight[2] - borderLeftAndRight[0];
                    //裁切偏移位置
                    int offsetX = borderLeftAndRight[0];
                    int offsetY = borderLeftAndRight[1];

                    // The preview size, crop size and offsets are passed height before width,
                    // while the screen size goes width first; keep this order when editing.
                    // screenwidth and screenheight are set by ScanOverlayView.onDraw and stay 0
                    // until the first draw.
                    expScannerCardUtil.recognizeScreenExp(src, previewHeight, previewWidth,
                            screenwidth, screenheight, cropHeight, cropWidth, offsetY, offsetX, new IRecogStatusListener() {
                                @Override
                                public void onRecognizeError(int i) {//识别错误时回调
                                    resumePreviewCallback();
                                }

                                @Override
                                public void onRecognizeExp(String resultString, int certainty) {//识别成功时回调，第一个参数为识别结果
                                    // A result is submitted only when it matches the previous one.
                                    // "A","A" submits A. "A","B","B" submits B, because B replaces
                                    // A as the candidate. In every branch the callback is re-armed
                                    // so the next frame arrives.
                                    if (lastRecgResultString == null) {
                                        lastRecgResultString = resultString;
                                        resumePreviewCallback();
                                        countRecg = 0;
                                    } else {
                                        if (resultString.equals(lastRecgResultString)) {
                                            lastRecgResultString = resultString;
                                            // Results that PhoneUtil.isPhone accepts are skipped,
                                            // but the callback is still re-armed.
                                            if (!PhoneUtil.isPhone(resultString)) {
                                                onCodeScanSuccess(resultString);
                                            }
                                            resumePreviewCallback();
                                        } else {
                                            countRecg = 0;
                                            lastRecgResultString = resultString;
                                            resumePreviewCallback();
                                        }
                                    }
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called after each recognition to request exactly one more frame. Once onPause has cleared
     * mCamera, nothing is requested.
     */
    private void resumePreviewCallback() {
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }

    }


    /**
     * The first frame starts DetectThread and the one-second autofocus loop; every frame, the
     * first included, is then offered to the thread. The preview size is read from the camera on
     * each call.
     */
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();

            if (mDetectThread == null) {
                mDetectThread = new DetectThread();
                mDetectThread.start();
                mHandler.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, 1000);
            }

            mDetectThread.offerFrame(data, size.width, size.height);
        }
    }

    /**
     * No action on focus completion; autoFocus passes this only as the required callback.
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

    /**
     * Exceptions from autoFocus are logged and swallowed so that the repeating handler loop keeps
     * going.
     */
    private void autoFocus() {
        if (null != mCamera) {
            try {
                mCamera.autoFocus(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTO_FOCUS:
                    autoFocus();
                    mHandler.removeMessages(MSG_AUTO_FOCUS);
                    mHandler.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, 1000);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Called from the detect thread and from the broadcast receiver. The comparison and the
     * presenter call are posted to the UI thread, so mLastInputtedBarcode is only read and written
     * there. Scans A, A, B, A submit A, B, A.
     */
    private void onCodeScanSuccess(String resultString) {
        runOnUiThread(() -> {
            if (!resultString.equals(mLastInputtedBarcode)) {
                mLastInputtedBarcode = resultString;
                getMvpPresenter().inputStock(resultString, "");
            }

        });
    }

    /**
     * ****快递照Section,开始
     **/

    public class ScanOverlayView extends View {

        /**
         * One Paint serves the mask, the corner marks, the corner outline and the centre line;
         * onDraw resets its colour and stroke width before each use.
         */
        public Paint paint = null;
        public int previewWidth;
        public int previewHeight;
        /**
         * Eight values as four x,y pairs in preview pixels, scaled by ratio when drawn; when null,
         * the outline is skipped.
         */
        public int[] corners = null;
        /**
         * Selects mColorMatch instead of mColorNormal for the corner marks.
         */
        public boolean matched = false;
        public Path path = new Path();
        public RectF frameRect = new RectF();
        /**
         * cornerRadius and strokeWidth are overwritten in onDraw, so these start values are never
         * used for drawing.
         */
        public float cornerRadius = 6 * 2;
        public float cornerLength = 5 * 2;
        public float strokeWidth = 4 * 2;
        public Context context;

        public ScanOverlayView(Context context) {
            super(context);
            paint = new Paint();
            this.context = context;
            paint.setColor(0x66000000);
        }


        public void onDraw(Canvas canvas) {
            // Publishes the view size for DetectThread, which passes it to recognizeScreenExp.
            screenwidth = getWidth();
            screenheight = getHeight();

            // Scales preview pixels to view pixels using previewHeight, since the portrait view's
            // width matches the preview's height; for example 1080 / 720 = 1.5. previewHeight is 0
            // until surfaceChanged has run.
            float ratio = (float) getWidth() / previewHeight;
            int orientation = this.getHeight();
            float density = getResources().getDisplayMetrics().density;
            cornerRadius = 0;
            // setLayerType only exists from API level 11, so the call is guarded.
            if (Build.VERSION.SDK_INT >= 11)
                this.setLayerType(LAYER_TYPE_SOFTWARE, null);
            //计算边框矩形的四边距离
            strokeWidth = 2 * density;

            // The frame bounds come from ScreenUtil using the shared borderLeftAndRight array. The
            // map values are unboxed, so each of the four keys must be present.
            Map<String, Float> map = ScreenUtil.getPositionWithArea(isVertical, InputStockActivity.this, borderLeftAndRight, getWidth(), getHeight());
            float left = map.get("left");
            float right = map.get("right");
            float top = map.get("top");
            float bottom = map.get("bottom");

            //半透明背景
            path.reset();
            frameRect.set(left, top, right, bottom);
            path.addRoundRect(frameRect, cornerRadius, cornerRadius, Path.Direction.CW);
            // Clipping with DIFFERENCE excludes the frame, so drawColor darkens only the area
            // outside it. restore removes the clip before the corner marks are drawn.
            canvas.save();
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawColor(0xAA000000);
            canvas.drawRoundRect(frameRect, cornerRadius, cornerRadius, paint);
            canvas.restore();

            //绘制边框rect
            if (matched) {
                paint.setColor(mColorMatch);
            } else {
                paint.setColor(mColorNormal);
            }

            // Draws two strokes per corner, each d plus s/2 long, inset by s/2 so the stroke stays
            // inside the frame. At density 2, s is 4 and d is 10, so the top-left horizontal
            // stroke runs from left to left+12 at top+2.
            float d = cornerLength;
            float s = strokeWidth;
            paint.setStrokeWidth(s);
            canvas.drawLine(frameRect.left, frameRect.top + s / 2,
                    frameRect.left + d + s / 2, frameRect.top + s / 2, paint);
            canvas.drawLine(frameRect.left + s / 2, frameRect.top + s / 2,
                    frameRect.left + s / 2, frameRect.top + d + s / 2, paint);
            canvas.drawLine(frameRect.right - d - s / 2, frameRect.top + s / 2,
                    frameRect.right, frameRect.top + s / 2, paint);
            canvas.drawLine(frameRect.right - s / 2, frameRect.top + s / 2,
                    frameRect.right - s / 2, frameRect.top + d + s / 2, paint);
            canvas.drawLine(frameRect.right - d - s / 2, frameRect.bottom - s / 2,
                    frameRect.right, frameRect.bottom - s / 2, paint);
            canvas.drawLine(frameRect.right - s / 2, frameRect.bottom - d - s / 2,
                    frameRect.right - s / 2, frameRect.bottom - s / 2, paint);
            canvas.drawLine(frameRect.left, frameRect.bottom - s / 2,
                    frameRect.left + d + s / 2, frameRect.bottom - s / 2, paint);
            canvas.drawLine(frameRect.left + s / 2, frameRect.bottom - d - s / 2,
                    frameRect.left + s / 2, frameRect.bottom - s / 2, paint);

            //绘制检测到的card四个角的连线
            if (corners != null) {
                // Joins the corners in the order 0, 1, 2, 3 and back to 0.
                paint.setStrokeWidth(3);
                canvas.drawLine(corners[0] * ratio, corners[1] * ratio,
                        corners[2] * ratio, corners[3] * ratio, paint);
                canvas.drawLine(corners[2] * ratio, corners[3] * ratio,
                        corners[4] * ratio, corners[5] * ratio, paint);
                canvas.drawLine(corners[4] * ratio, corners[5] * ratio,
                        corners[6] * ratio, corners[7] * ratio, paint);
                canvas.drawLine(corners[6] * ratio, corners[7] * ratio,
                        corners[0] * ratio, corners[1] * ratio, paint);
            }
            //画中线
            map = ScreenUtil.getPositionWithArea(isVertical, InputStockActivity.this, borderLeftAndRight, getWidth(), getHeight());
            left = map.get("left");
            right = map.get("right");
            top = map.get("top");
            bottom = map.get("bottom");
            paint.setColor(ContextCompat.getColor(context, R.color.centerLine));
            paint.setStrokeWidth(1);
            if (isVertical) {
                float height = bottom - top;
                float halfHeight = height/2;
                float centerHeight = top + halfHeight;
                canvas.drawLine(left, centerHeight, right, centerHeight, paint);
            } else {
                float width = right - left;
                float halfWidth = width/2;
                float centerWidth = left + halfWidth;
                canvas.drawLine(centerWidth, top, centerWidth, bottom, paint);
            }
        }

        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public int mColorNormal = 0xFF00FF7F;
    public int mColorMatch = 0xFF01D2FF;
    /**
     * Read by DetectThread as the crop rectangle and passed to ScreenUtil.getPositionWithArea by
     * the overlay.
     */
    public int[] borderLeftAndRight = new int[4]; //识别区域左上右下边距
    public CameraPreview mPreview = null;
    public Camera mCamera = null;
    public DetectThread mDetectThread = null;
    public int numberOfCameras;
    public int defaultCameraId;
    public RelativeLayout rootView;
    /**
     * Placeholder value until onCreate reads the real density, which happens before any layout.
     */
    public float mDensity = 2;
    public TextView mResultValue = null;
    public TextView mResultValueAll = null;
    /**
     * Written by ScanOverlayView.onDraw on the UI thread and read by DetectThread.
     */
    public int screenwidth = 0;
    public int screenheight = 0;

    /**
     * onLayout finds its children by position: the SurfaceView is child 0 and hintView child 1,
     * followed by the overlay and the text views. Keep this order in the constructor.
     */
    public class CameraPreview extends ViewGroup implements SurfaceHolder.Callback {
        public SurfaceView surfaceView = null;
        public SurfaceHolder surfaceHolder = null;
        public Camera.Size previewSize = null;
        public List<Camera.Size> supportedSizes = null;
        public Camera camera = null;
        public ScanOverlayView overlay = null;
        public TextView hintView = null;
        public TextView bottomTextView = null;

        public CameraPreview(Context context) {
            super(context);

            surfaceView = new SurfaceView(context);
            addView(surfaceView);
            hintView = new TextView(context);
            addView(hintView);
            overlay = new ScanOverlayView(context);
            addView(overlay);

            // The activity's mResultValue and mResultValueAll fields are created here, so they
            // exist once the preview has been constructed.
            bottomTextView = new TextView(InputStockActivity.this);
            bottomTextView.setGravity(Gravity.CENTER);
            addView(bottomTextView);
            mResultValue = new TextView(InputStockActivity.this);
            mResultValue.setGravity(Gravity.CENTER);
            mResultValue.setText("");
            mResultValue.setTextSize(12);
            mResultValue.setTextColor(Color.YELLOW);
            addView(mResultValue);
            mResultValueAll = new TextView(InputStockActivity.this);
            mResultValueAll.setGravity(Gravity.CENTER);
            mResultValueAll.setText("");
            mResultValueAll.setTextColor(Color.RED);
            mResultValue.setTextSize(18);
            addView(mResultValueAll);
            surfaceHolder = surfaceView.getHolder();
            // Registering this holder callback is what makes surfaceCreated, surfaceChanged and
            // surfaceDestroyed run when the surface appears, changes or goes away.
            surfaceHolder.addCallback(this); // 回调接口
        }

        /**
         * For a non-null camera this caches the supported sizes and requests a layout, so
         * onMeasure picks previewSize before surfaceChanged uses it. For null only the camera
         * reference is cleared; supportedSizes keeps its old value.
         */
        public void setCamera(Camera camera) {
            this.camera = camera;
            if (this.camera != null) {
                supportedSizes = this.camera.getParameters().getSupportedPreviewSizes();
                requestLayout();
            }
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            if (changed && getChildCount() > 0) {
                final View child = getChildAt(0);

                final int width = r - l;
                final int height = b - t;

                int previewWidth = width;
                int previewHeight = height;
                if (width * previewHeight > height * previewWidth) {
                    int scaledChildWidth = previewWidth * height / previewHeight;
                    child.layout((width - scaledChildWidth) / 2, 0,
                            (width + scaledChildWidth) / 2, height);
                    overlay.layout((width - scaledChildWidth) / 2, 0,
                            (width + scaledChildWidth) / 2, height);
                } else {
                    int scaledChildHeight = previewHeight * width / previewWidth;
                    child.layout(0, (height - scaledChildHeight) / 2,
                            width, (height + scaledChildHeight) / 2);
                    overlay.layout(0, (height - scaledChildHeight) / 2,
                            width, (height + scaledChildHeight) / 2);
                }

                // hintView is given the full l, t, r, b bounds.
                getChildAt(1).layout(l, t, r, b);

                // Three text rows are stacked up from the bottom, each with a right inset of 8
                // times density. At density 2, mResultValue spans b-384 to b-192, mResultValueAll
                // b-192 to b-96 and bottomTextView b-96 to b.
                mResultValue.layout(l, (int) (b - 96 * 2 * mDensity),
                        (int) (r - 4 * 2 * mDensity), (int) (b - 48 * 2 * mDensity));
                mResultValueAll.layout(l, (int) (b - 48 * 2 * mDensity),
                        (int) (r - 4 * 2 * mDensity), (int) (b - 24 * 2 * mDensity));

                bottomTextView.layout(l, (int) (b - 24 * 2 * mDensity),
                        (int) (r - 4 * 2 * mDensity), b);

            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            final int width = resolveSize(getSuggestedMinimumWidth(),
                    widthMeasureSpec);
            final int height = resolveSize(getSuggestedMinimumHeight(),
                    heightMeasureSpec);
            setMeasuredDimension(width, height);

            if (supportedSizes != null) {
                int optimalPreviewWidth = 720;
                if ((width > 720) && (width <= 1080)) {
                    optimalPreviewWidth = width;
                }
                previewSize = ScreenUtil.getOptimalPreviewSize(supportedSizes,
                        height, width, optimalPreviewWidth);
            }
        }

        /**
         * Applies the size chosen in onMeasure and NV21, the format of the byte[] frames that
         * onPreviewFrame receives. It also copies the size to the overlay for its scale ratio,
         * then starts the preview. Nothing happens while camera is null.
         */
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setRotation(0);
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                parameters.setPreviewFormat(ImageFormat.NV21);
                requestLayout();
                overlay.previewWidth = previewSize.width;
                overlay.previewHeight = previewSize.height;
                camera.setParameters(parameters);
                camera.startPreview();
            }
        }

        /**
         * Attaches the camera to the surface; a failure is only logged, and the camera stays
         * without a display.
         */
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                if (camera != null) {
                    camera.setPreviewDisplay(holder);
                }
            } catch (IOException e) {
                Log.e("Preview", "IOException caused by setPreviewDisplay()", e);
            }
        }

        /**
         * Only stops the preview; releasing the camera is left to onPause.
         */
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (camera != null) {
                camera.stopPreview();
            }
        }
    }

    /**
     * On the first resume the holder callbacks attach the new camera when the surface appears. On
     * later resumes, or in restartCamera, surfaceCreated and surfaceChanged are called directly so
     * the newly opened camera gets the surface and starts its preview.
     */
    public boolean mNeedInitCameraInResume = false;

    @Override
    public void onResume() {
        super.onResume();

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
            // The first one-shot callback starts the chain onPreviewFrame → DetectThread →
            // resumePreviewCallback.
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mNeedInitCameraInResume) {
            mPreview.surfaceCreated(this.mPreview.surfaceHolder);
            mPreview.surfaceChanged(this.mPreview.surfaceHolder, 0,
                    this.mPreview.surfaceView.getWidth(),
                    this.mPreview.surfaceView.getHeight());
        }
        mNeedInitCameraInResume = true;
    }

    /**
     * 重新打开相机并恢复预览
     */
    @SuppressLint("WrongConstant")
    private void restartCamera() {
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
            mPreview.surfaceCreated(this.mPreview.surfaceHolder);
            mPreview.surfaceChanged(this.mPreview.surfaceHolder, 0,
                    this.mPreview.surfaceView.getWidth(),
                    this.mPreview.surfaceView.getHeight());
        }
        mNeedInitCameraInResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mCamera != null) {
            Camera lastCamera = mCamera;
            mCamera = null;
            lastCamera.setOneShotPreviewCallback(null);
            mPreview.setCamera(null);
            lastCamera.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered in onCreate under the same brand check.
        if (SystemUtil.getDeviceBrand().equals("UBX"))
            unregisterReceiver(mScanReceiver);
        if (expScannerCardUtil != null) {
            expScannerCardUtil.releaseRecognizer();
        }
        //发送长度为1的帧，结束识别线程
        if (mDetectThread != null) {
            mDetectThread.offerFrame(new byte[]{0}, -1, -1);
        }
        // Ends the one-second autofocus loop.
        mHandler.removeMessages(MSG_AUTO_FOCUS);
        if (mSoundPoolHelper != null) {
            mSoundPoolHelper.release();
        }
    }

    /**
     * ****快递照Section,结束
     **/

    private void showFailedDialogAndFinish() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.fail_to_contect_camcard)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();

                            }
                        }).create().show();
    }

    public int countRecg = 0;
    /**
     * Passed to ScreenUtil.getPositionWithArea and chooses the direction of the centre line;
     * nothing in this class changes it.
     */
    public boolean isVertical = true; // 默认竖屏模式
    /**
     * The candidate result that waits for a matching second result in DetectThread's listener.
     */
    public String lastRecgResultString = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == 520) && !DoubleClickIs.isFastClick()) {
            if (mCamera != null) {
                Camera lastCamera = mCamera;
                mCamera = null;
                lastCamera.setOneShotPreviewCallback(null);
                mPreview.setCamera(null);
                lastCamera.release();
            }
            scanManager.startDecode();
            throw null;
        }
        return super.onKeyDown(keyCode, event);
    }

    public SoundPoolHelper mSoundPoolHelper;

    @Override
    public void playVoice() {
        if (mSoundPoolHelper != null)
            BeepPlayUtil.playSound(mSoundPoolHelper, "song0");
    }

    @Override
    public void onInputSuccess(String waybillNumber, List<ExpressInfo4InputVo> expressInfoed) {
        mRecyclerAdapter.setData(expressInfoed);
    }

    @Override
    public void onInputFail(List<ExpressInfo4InputVo> expressInfoed) {//【运单已输入】中展示扫码失败的运单
        if (expressInfoed != null && expressInfoed.size() > 0) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
        mRecyclerAdapter.setData(expressInfoed);
    }

    @Override
    public void refreshListAfterDelete(List<ExpressInfo4InputVo> expressInfoed) {
        mRecyclerAdapter.setData(expressInfoed);
    }

    @Override
    public void showError(String message) {
        showErrorAlertDialog(message);
        //为了能再次输入该运单号，不被重复单号的判断过滤掉
        mLastInputtedBarcode = "";
    }
    //====================================================================================================================

    @SuppressLint("InlinedApi")
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        Lifecycle.Event lifecycleEvent =
                (Build.VERSION.SDK_INT >= 14) ? Lifecycle.Event.ON_DESTROY : Lifecycle.Event.ON_STOP;
        AutoDisposeConverter<T> ret = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), lifecycleEvent));
        return ret;
    }

}
