/*
 * Runs a full-screen camera scanner that reads waybill numbers and sends each one to the presenter
 * to be put into stock, then shows the presenter's result list. Preview frames come one at a time
 * through the one-shot preview callback. Each frame goes to a background DetectThread, which runs
 * the recognizer on the scan window that DetectView draws. A number is submitted only when two
 * results in a row match, and each recognizer pass re-arms the callback for the next frame.
 * Numbers can also be typed into a panel. On "UBX" devices a scan key releases the camera and
 * starts the scan manager, and its broadcast result goes down the same submission path before the
 * camera is reopened.
 */
package com.velvafen.tzb123.business.toolbox.stock.ui;

import android.app.AlertDialog;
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
import android.util.DisplayMetrics;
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

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.toolbox.model.ExpressInfo4InputVo;
import com.velvafen.tzb123.business.toolbox.stock.contract.InputStockContract;
import com.velvafen.tzb123.business.toolbox.stock.presenter.InputStockPresenter;
import com.velvafen.tzb123.common.DoubleClickIs;
import com.velvafen.tzb123.common.util.tool.ScreenUtil;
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
import com.intsig.exp.sdk.ISCardScanActivity;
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
 * 上架页面
 */
@CreatePresenter(InputStockPresenter.class)
public class InputStockActivity extends BaseActivity<InputStockContract.IView, InputStockPresenter>
        implements Camera.PreviewCallback, Camera.AutoFocusCallback, InputStockContract.IView {

    //手动输入上架单号的按钮
    private Button input;
    //手动输入上架单号界面
    private FrameLayout flWaybillNumber;
    //手动输入的订单号输入框
    private EditText edWaybill;
    /**
     * Shows each submitted number and its status; the adapter built in onCreate fills it from the
     * presenter's callbacks.
     */
    private RecyclerView mRyExpressList;
    //根布局
    RelativeLayout rootView;
    //细线
    private LineView line;
    //上一次录入的单号
    private String mLastInputtedBarcode;
    //提示音
    private SoundPoolHelper mSoundPoolHelper;
    //单号列表的适配器
    private BaseCommonRecyclerAdapter<ExpressInfo4InputVo> mRecyclerAdapter;

    /**
     * Created only in initUbx, so it stays null unless the device brand is "UBX".
     */
    private ScanManager scanManager;
    //退出按钮
    private ImageView toobarback;
    //手电开关按钮
    ImageView lamp;
    private static final int MSG_AUTO_FOCUS = 100;
    //检测的线程
    private DetectThread mDetectThread = null;
    //预览用的view
    private Preview mPreview = null;
    //照相机
    private Camera mCamera = null;
    //默认照相机
    private int defaultCameraId;
    //密度
    private float mDensity = 2.0f;
    //图像识别工具类
    private ExpScannerCardUtil expScannerCardUtil = null;

    /**
     * DetectThread reads this as left=[0], top=[1], right=[2], bottom=[3] of the recognition
     * window, and DetectView hands it to ScreenUtil.getPosiSacnArea on every draw.
     */
    int[] borderLeftAndRight = new int[4];
    //结果展示
    private TextView mResultValue = null;

    private TextView mResultValueAll = null;
    //屏宽
    int screenwidth = 0;
    //屏高
    int screenheight = 0;
    //初始化照相机状态的状态量
    boolean mNeedInitCameraInResume = false;
    //竖屏
    boolean isVertical = true;
    private Set<String> setResultSet = new HashSet<String>();


    /**
     * The previous recognizer result, written from the recognizer listener; a result is submitted
     * only when it equals this value.
     */
    String lastRecgResultString = null;

    //对同一结果识别的次数
    int countRecg = 0;
    //手电筒状态量
    boolean isFlight = false;

    private boolean mLightOn = false;
    boolean scannerState = false;
    /**
     * Element 0 is the broadcast action the receiver filters on, and element 1 is the intent extra
     * that holds the barcode; initUbx replaces both with values read from the scan manager.
     */
    String[] actionValueBuf = new String[]{"android.intent.ACTION_DECODE_DATA", "barcode_string"};
    /**
     * Parameter ids passed to getParameterString; the answer at position i fills
     * actionValueBuf[i].
     */
    int[] idbuf = new int[]{200000, 200002};

    /**
     * Left empty because onCreate builds the content view in code.
     */
    @Override
    protected void initContentView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so the transparent, drawn-behind status bar
        // is applied only there.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // onDestroy uses the same brand check to unregister mScanReceiver, so the two checks must
        // stay in step.
        if("UBX".equals(SystemUtil.getDeviceBrand())){
            initUbx();
        }
        //提示音参数
        mSoundPoolHelper = BeepPlayUtil.buildSound(this);
        //获取手机密度
        mDensity = getResources().getDisplayMetrics().density;
        //初始化预览的view
        mPreview = new Preview(this);

        // Preview (camera surface plus overlay) goes in first, and initCameraUi then adds the
        // inflated controls on top of it.
        RelativeLayout layout = new RelativeLayout(this);
        layout.setBackgroundColor(0xaa666666);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layout.addView(mPreview, lp);
        setContentView(layout);
        rootView = layout;
        //安装ui
        initCameraUi(layout);
        //获取后置照相机
        int numberOfCameras = Camera.getNumberOfCameras();
        // Takes the first back-facing camera; if there is none, defaultCameraId keeps its default
        // of 0.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                defaultCameraId = i;
                break;
            }
        }
        //图像识别工具类
        expScannerCardUtil = new ExpScannerCardUtil();
        // Runs recognizer setup on a background thread so onCreate does not wait for it; the
        // integer it returns is discarded.
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... args) {
                return expScannerCardUtil.initRecognizer(getApplication(), "YOUR_APP_KEY");
            }
        }.execute();
        // Stays hidden until onInputFail receives a non-empty list.
        line.setVisibility(View.GONE);
        // Starts with null data; refreshListAfterDelete, onInputSuccess and onInputFail replace it
        // through setData.
        mRecyclerAdapter = new BaseCommonRecyclerAdapter<ExpressInfo4InputVo>(this, R.layout.layout_item_input_stock, null) {
            @Override
            public void convert(ViewHolder holder, ExpressInfo4InputVo expressInfo4InputVo, Boolean payload) {
                // An input status of 1 gets green text, and any other value gets red.
                TextView tvInputStatus = (TextView) holder.getView(R.id.tv_input_status);
                //成功是绿色，失败是红色
                if (expressInfo4InputVo.getInputStatus() == 1) {
                    tvInputStatus.setTextColor(Color.parseColor("#00ae00"));
                } else {
                    tvInputStatus.setTextColor(Color.parseColor("#ff0000"));
                }
                holder.setText(R.id.tv_waybill_number, expressInfo4InputVo.getBarcode());
                holder.setText(R.id.tv_input_status, expressInfo4InputVo.getInputStatusHint());
            }
        };
        initRecyclerView(mRyExpressList);
        mRyExpressList.setAdapter(mRecyclerAdapter);
    }
    /**
     * Opens the hardware scanner, reads the broadcast action and extra key names, and registers
     * mScanReceiver for that action; the receiver stays registered until onDestroy.
     */
    private void initUbx(){//UB系统扫描
        scanManager = new ScanManager();
        scanManager.openScanner();//打开扫描口
        IntentFilter filter = new IntentFilter();
        actionValueBuf = scanManager.getParameterString(idbuf);
        filter.addAction(actionValueBuf[0]);
        this.registerReceiver(mScanReceiver, filter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The camera is reopened on every resume because onPause releases it. If opening
            // fails, a dialog finishes the activity, and the early return keeps the null camera
            // away from mPreview.
            mCamera = Camera.open(defaultCameraId);
        } catch (Exception ex) {
            //如果初始化Camera时出错，弹出对话框提示，点击按钮后退出程序
            ex.printStackTrace();

            showFailedDialogAndFinish();
            return;
        }
        // setCamera loads the supported sizes and requests a layout, so onMeasure can pick
        // mPreviewSize before surfaceChanged uses it.
        mPreview.setCamera(mCamera);
        //修改Camera预览方向
        //纠正被系统转为顺时针旋转90度的预览画面
        ScreenUtil.setDisplayOrientation(defaultCameraId,
                getWindowManager().getDefaultDisplay().getRotation(), mCamera);
        //设置回调
        try {
            // A one-shot callback delivers a single frame. resumePreviewCallback re-arms it after
            // each recognizer pass, so only one frame at a time goes to recognition.
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mNeedInitCameraInResume) {
            //初始化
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
        // Copies the field and then nulls it, so resumePreviewCallback and huiFuiHeHe see no
        // camera. The callback is cleared before release so that no further frames arrive.
        Camera camera = mCamera;
        if (camera != null) {
            mCamera = null;
            //在释放资源前，重置PreviewCallback接口对象
            //这样做避免异步线程还在处理预览数据，而预览界面已经销毁的问题
            camera.setOneShotPreviewCallback(null);

            // Preview keeps its own reference; clearing it makes the surface callbacks skip the
            // released camera.
            mPreview.setCamera(null);
            camera.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if("UBX".equals(SystemUtil.getDeviceBrand())){
            this.unregisterReceiver(mScanReceiver);
        }
        if (mDetectThread != null) {
            // stopRun queues a one-byte sentinel, and join waits for the thread to leave its loop
            // before the recognizer it uses is released; an interrupt is restored on the current
            // thread.
            mDetectThread.stopRun();
            try {
                mDetectThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (expScannerCardUtil != null) {
            expScannerCardUtil.releaseRecognizer();
        }
        if (mSoundPoolHelper != null) {
            mSoundPoolHelper.release();
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // A null frame is ignored, and no new callback is armed in that case.
        if (data != null) {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            // The detection thread starts lazily on the first frame; addDetect stores the frame
            // together with its preview size.
            if (mDetectThread == null) {
                mDetectThread = new DetectThread();
                mDetectThread.start();
            }
            mDetectThread.addDetect(data, size.width, size.height);
        }
    }

    //出错弹出的AlertDialog和程式结束
    private void showFailedDialogAndFinish() {
        // The dialog can't be cancelled, so only its OK button, which finishes the activity,
        // closes it.
        new AlertDialog.Builder(this)
                .setMessage(R.string.fail_to_contect_camcard)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .create().show();
    }

    //重置PreviewCallback接口对象
    private void resumePreviewCallback() {
        // Reads the field once. After onPause or the scan key has nulled it, nothing is re-armed,
        // so a released camera is never touched.
        Camera camera = mCamera;
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * Called from the recognizer listener and from the broadcast receiver, so the work moves to
     * the UI thread. A number equal to the last one submitted is ignored until showError resets
     * the last number to "". For example, the results A, A, B, A submit A, B, A.
     */
    private void onCodeScanSuccess(String recogResult) {
        runOnUiThread(() -> {
            if (!recogResult.equals(mLastInputtedBarcode)) {
                mLastInputtedBarcode = recogResult;
                getMvpPresenter().inputStock(recogResult, "");
            }
        });
    }

    @Override
    public void refreshListAfterDelete(List<ExpressInfo4InputVo> expressInfo4InputVos) {
        mRecyclerAdapter.setData(expressInfo4InputVos);
    }

    @Override
    public void onInputSuccess(String barcode, List<ExpressInfo4InputVo> expressInfo4InputVos) {
        mRecyclerAdapter.setData(expressInfo4InputVos);
    }

    @Override
    public void onInputFail(List<ExpressInfo4InputVo> expressInfo4InputVos) {
        // The line shows only when the failure list has at least one item.
        if (expressInfo4InputVos != null && expressInfo4InputVos.size() > 0) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
        mRecyclerAdapter.setData(expressInfo4InputVos);
    }

    @Override
    public void showError(String errorMsg) {
        showErrorAlertDialog(errorMsg);
        // Clearing the last number lets the same number be submitted again after an error.
        mLastInputtedBarcode = "";
    }

    @Override
    public void playVoice() {
        // Beeps only if the sound pool built in onCreate exists.
        if (mSoundPoolHelper!=null)
        BeepPlayUtil.playSound(mSoundPoolHelper, "song0");
    }

    //绘制扫描框的view
    private class DetectView extends View {
        private int previewWidth;
        private int previewHeight;
        private Paint paint = null;
        private int[] border = null;
        private Context context;

        public DetectView(Context context) {
            super(context);
            paint = new Paint();
            this.context = context;
            paint.setColor(0x66000000);
        }

        /**
         * surfaceChanged supplies the size. Before that both values are 0, so the float ratios in
         * onDraw become infinite instead of throwing.
         */
        public void setPreviewSize(int width, int height) {
            previewWidth = width;
            previewHeight = height;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {

            super.onSizeChanged(w, h, oldw, oldh);
        }

        Path mClipPath = new Path();
        RectF mClipRect = new RectF();
        float mRadius = 12;
        float mCornerSize = 10;
        float mCornerStrokeWidth = 8;

        /**
         * Recomputes the scan rectangle from ScreenUtil on every draw and sets the radius to 0,
         * which gives square corners. A software layer is forced so that onDraw can clip with the
         * path.
         */
        public void upateClipRegion(float radioW, float radioH) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            mRadius = 0;
            if (Build.VERSION.SDK_INT > 11) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            // The corner stroke is 2dp; for example, a density of 3 gives 6px.
            mCornerStrokeWidth = dm.density * 2;
            Map<String, Float> posiSacnArea = ScreenUtil.getPosiSacnArea(isVertical, InputStockActivity.this, borderLeftAndRight, getWidth(), getHeight());
            float left = posiSacnArea.get("left");
            float right = posiSacnArea.get("right");
            float top = posiSacnArea.get("top");
            float bottom = posiSacnArea.get("bottom");

            mClipPath.reset();
            mClipRect.set(left, top, right, bottom);
            mClipPath.addRoundRect(mClipRect, mRadius, mRadius, Path.Direction.CW);
        }

        @Override
        public void onDraw(Canvas canvas) {

            // Besides drawing, this publishes the view size to screenwidth and screenheight, which
            // the detection thread passes to the recognizer.
            int canvasWidth = screenwidth = getWidth();
            int canvasHeight = screenheight = getHeight();

            // These ratios map preview pixels to view pixels, with the preview's height set
            // against the view's width. For example, a 1080-wide view and a 1280x720 preview give
            // radioH = 1080/720 = 1.5.
            float radioH = (float) canvasWidth / (float) previewHeight;
            float radioW = (float) canvasHeight / (float) previewWidth;

            upateClipRegion(radioH, radioW);
            canvas.save();
            // The DIFFERENCE clip confines the dark fill to the area outside the rectangle;
            // restore removes the clip before the corners are drawn.
            canvas.clipPath(mClipPath, Region.Op.DIFFERENCE);
            canvas.drawColor(0xaa000000);
            canvas.drawRoundRect(mClipRect, mRadius, mRadius, paint);
            canvas.restore();

            // Two lines are drawn per corner, each len plus half a stroke long, and offset by half
            // the stroke so they sit inside the rectangle.
            paint.setColor(0xff00ff7f);
            float len = mCornerSize;
            float lineWidth = mCornerStrokeWidth;
            paint.setStrokeWidth(lineWidth);
            canvas.drawLine(mClipRect.left, mClipRect.top + lineWidth / 2, mClipRect.left + len + lineWidth / 2, mClipRect.top + lineWidth / 2, paint);
            canvas.drawLine(mClipRect.left + lineWidth / 2, mClipRect.top + lineWidth / 2, mClipRect.left + lineWidth / 2, mClipRect.top + len + lineWidth / 2, paint);
            canvas.drawLine(mClipRect.right - len - lineWidth / 2, mClipRect.top + lineWidth / 2, mClipRect.right, mClipRect.top + lineWidth / 2, paint);
            canvas.drawLine(mClipRect.right - lineWidth / 2, mClipRect.top + lineWidth / 2, mClipRect.right - lineWidth / 2, mClipRect.top + len + lineWidth / 2, paint);
            canvas.drawLine(mClipRect.right - len - lineWidth / 2, mClipRect.bottom - lineWidth / 2, mClipRect.right, mClipRect.bottom - lineWidth / 2, paint);
            canvas.drawLine(mClipRect.right - lineWidth / 2, mClipRect.bottom - len - lineWidth / 2, mClipRect.right - lineWidth / 2, mClipRect.bottom - lineWidth / 2, paint);
            canvas.drawLine(mClipRect.left, mClipRect.bottom - lineWidth / 2, mClipRect.left + len + lineWidth / 2, mClipRect.bottom - lineWidth / 2, paint);
            canvas.drawLine(mClipRect.left + lineWidth / 2, mClipRect.bottom - len - lineWidth / 2, mClipRect.left + lineWidth / 2, mClipRect.bottom - lineWidth / 2, paint);
            //绘制识别结果
            if (border != null) {
                paint.setStrokeWidth(3);
                canvas.drawLine(radioH * border[0], radioH * border[1], radioH * border[2], radioH * border[3], paint);
                canvas.drawLine(radioH * border[2], radioH * border[3], radioH * border[4], radioH * border[5], paint);
                canvas.drawLine(radioH * border[4], radioH * border[5], radioH * border[6], radioH * border[7], paint);
                canvas.drawLine(radioH * border[6], radioH * border[7], radioH * border[0], radioH * border[1], paint);
            }
            Map<String, Float> posiSacnArea = ScreenUtil.getPosiSacnArea(isVertical, InputStockActivity.this, borderLeftAndRight, getWidth(), getHeight());
            float leftVal = posiSacnArea.get("left");
            float rightVal = posiSacnArea.get("right");
            float topVal = posiSacnArea.get("top");
            float bottomVal = posiSacnArea.get("bottom");

            paint.setColor(ContextCompat.getColor(context, R.color.centerLine));
            paint.setStrokeWidth(1);
            // In portrait the line runs horizontally through the middle; for example, top 400 and
            // bottom 600 put it at y=500.
            if (isVertical) {
                //画横线
                float  horiCenter = topVal + (bottomVal - topVal) / 2f;
                canvas.drawLine(leftVal, horiCenter, rightVal, horiCenter, paint);
            } else {
                float verticalCenter = leftVal + (rightVal - leftVal) / 2f;
                canvas.drawLine(verticalCenter, topVal, verticalCenter, bottomVal, paint);
            }
        }
    }

    //用于预览的view
    private class Preview extends ViewGroup implements SurfaceHolder.Callback {
        private SurfaceView mSurfaceView = null;
        private SurfaceHolder mHolder = null;
        private Camera.Size mPreviewSize = null;
        private List<Camera.Size> mSupportedPreviewSizes = null;
        private Camera mCamera = null;
        private DetectView mDetectView = null;
        private TextView mCopyRight = null;

        public Preview(Context context) {
            super(context);
            mSurfaceView = new SurfaceView(context);
            addView(mSurfaceView);
            // A blank child at index 1, which onLayout stretches over the whole view.
            addView(new TextView(context));
            mDetectView = new DetectView(context);
            addView(mDetectView);

            mCopyRight = new TextView(InputStockActivity.this);
            mCopyRight.setGravity(Gravity.CENTER);
            addView(mCopyRight);

            // Assigns the activity's fields, so mResultValue and mResultValueAll exist only after
            // onCreate has built Preview.
            mResultValue = new TextView(InputStockActivity.this);
            mResultValue.setGravity(Gravity.CENTER);
            mResultValue.setText("");
            mResultValue.setTextSize(12);
            mResultValue.setTextColor(0xffffff00);
            addView(mResultValue);

            mResultValueAll = new TextView(InputStockActivity.this);
            mResultValueAll.setGravity(Gravity.CENTER);
            mResultValueAll.setText("");
            mResultValueAll.setTextColor(0xffff0000);
            mResultValue.setTextSize(18);
            addView(mResultValueAll);

            mHolder = mSurfaceView.getHolder();
            mHolder.addCallback(this);
        }

        /**
         * setCamera(null) keeps the old size list, so a later measure still has sizes to choose
         * from.
         */
        public void setCamera(Camera camera) {
            mCamera = camera;
            if (mCamera != null) {
                mSupportedPreviewSizes = mCamera.getParameters().getSupportedPreviewSizes();
                requestLayout();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            setMeasuredDimension(width, height);
            if (mSupportedPreviewSizes != null) {
                // The target is 720, or the width when it lies in (720, 1080]. For example, a
                // width of 1080 gives 1080, 1440 gives 720 and 600 gives 720. Height is passed
                // before width.
                int preHeight = 720;
                if (width > 720 && width <= 1080)
                    preHeight = width;
                mPreviewSize = ScreenUtil.getOptimalPreviewSize(mSupportedPreviewSizes, height, width, preHeight);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // previewHeight works out to width*height/width = height, so ncenter is 0 and the
            // surface and overlay fill the view. For example, 1080x2160 gives ncenter 0. Children
            // are placed only when the bounds change.
            if (changed && getChildCount() > 0) {
                final View child = getChildAt(0);
                //设置相机预览View全屏代码段
                final int width = r - l;
                final int height = b - t;
                int previewWidth = width;
                int previewHeight = previewWidth * height / width;
                int ncenter = (height - previewHeight) / 2;
                child.layout(0, ncenter, width, (height + previewHeight) / 2);
                mDetectView.layout(0, ncenter, width, (height + previewHeight) / 2);
                getChildAt(1).layout(l, t, r, b);
                // Bottom bands of 96dp, 48dp and 48dp, with an 8dp right inset. With density 2,
                // mResultValue spans b-384 to b-192.
                mResultValue.layout(l, (int) (b - 192 * mDensity), (int) (r - 8 * mDensity), (int) (b - 96 * mDensity));
                mResultValueAll.layout(l, (int) (b - 96 * mDensity), (int) (r - 8 * mDensity), (int) (b - 48 * mDensity));
                mCopyRight.layout(l, (int) (b - 48 * mDensity), (int) (r - 8 * mDensity), b);
            }
        }

        /**
         * Also called by hand from onResume and huiFuiHeHe once the surface already exists.
         */
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                if (mCamera != null) {
                    mCamera.setPreviewDisplay(holder);
                }
            } catch (IOException exception) {
                Log.e("Preview", "IOException caused by setPreviewDisplay()", exception);
            }
        }

        /**
         * Only stops the preview; the camera is released in onPause or onKeyDown.
         */
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mCamera != null) {
                mCamera.stopPreview();
            }
        }

        /**
         * Applies the size onMeasure chose, NV21 format and continuous focus, then starts the
         * preview. DetectView receives the same size for its ratios, so mPreviewSize must be set
         * before this runs.
         */
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            if (mCamera != null) {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setRotation(0);
                parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
                parameters.setPreviewFormat(ImageFormat.NV21);
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                requestLayout();
                mDetectView.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
                mCamera.setParameters(parameters);
                mCamera.startPreview();
            }
        }
    }

    /**
     * A single-slot hand-off: the newest frame replaces a pending one, and run blocks until a
     * frame or the stop sentinel arrives.
     */
    private class DetectThread extends Thread {
        private ArrayBlockingQueue<byte[]> mPreviewQueue = new ArrayBlockingQueue<byte[]>(1);
        private int width;
        private int height;

        //放入长度为1的数据作为结束标志
        public void stopRun() {
            // Real frames are longer than one byte, so run breaks on any array of length 1 or
            // less.
            addDetect(new byte[]{0}, -1, -1);
        }


        @Override
        public void run() {
            try {
                byte[] data = null;
                while (true) {
                    data = mPreviewQueue.take();
                    if (data.length <= 1) {
                        break;
                    }
                    // The recognition window is taken from borderLeftAndRight; its height is
                    // bottom-top and its width is right-left, and the frame's height goes in
                    // before its width.
                    int top = borderLeftAndRight[1];
                    int bottom = borderLeftAndRight[3];
                    int left = borderLeftAndRight[0];
                    int right = borderLeftAndRight[2];
                    //调用jar包里面的识别方法
                    expScannerCardUtil.recognizeScreenExp(data, height, width, screenwidth, screenheight, bottom - top, right - left, top, left, new IRecogStatusListener() {
                        @Override
                        public void onRecognizeExp(String s, int i) {
                            //首次识别到结果
                            if (lastRecgResultString == null) {
                                lastRecgResultString = s;
                                resumePreviewCallback();
                                countRecg = 0;
                            } else {
                                //识别到两次结果相同
                                if (s.equals(lastRecgResultString)) {
                                    lastRecgResultString = s;
                                    //手机号码不响应扫描
                                    if (!PhoneUtil.isPhone(s)) {
                                        onCodeScanSuccess(s);
                                    }
                                } else {//如果两次结果不同，重新清零，继续识别
                                    countRecg = 0;
                                    lastRecgResultString = s;
                                }
                                resumePreviewCallback();
                            }
                        }

                        @Override
                        public void onRecognizeError(int i) {
                            // On an error the next frame is requested, so scanning keeps going.
                            resumePreviewCallback();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Clears a pending frame first, because add on a full capacity-1 queue throws. The width
         * and height recorded here are read by run for the next recognition.
         */
        public void addDetect(byte[] data, int width, int height) {
            if (mPreviewQueue.size() == 1) {
                mPreviewQueue.clear();
            }
            mPreviewQueue.add(data);
            this.width = width;
            this.height = height;
        }

    }

    /**
     * Inflates the control layer over the preview and wires the lamp, the manual-entry panel and
     * the back button.
     */
    protected void initCameraUi(RelativeLayout layout) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View mainView = getLayoutInflater().inflate(R.layout.fragment_input_stock, null);
        toobarback = (ImageView) mainView.findViewById(R.id.toobarback);
        input = (Button) mainView.findViewById(R.id.input);
        edWaybill = (EditText) mainView.findViewById(R.id.ed_waybill);
        TextView tvCancelWaybill = (TextView) mainView.findViewById(R.id.tv_cancel_waybill);
        TextView tvConfirmWaybill = (TextView) mainView.findViewById(R.id.tv_confirm_waybill);
        flWaybillNumber = (FrameLayout) mainView.findViewById(R.id.fl_waybill_number);
        lamp = (ImageView) mainView.findViewById(R.id.lamp);
        mRyExpressList = (RecyclerView) mainView.findViewById(R.id.ry_number_list);
        line = (LineView) mainView.findViewById(R.id.line);
        // isFlight tracks the torch state and flips on each tap.
        lamp.setOnClickListener(v -> {
            if (isFlight) {
                ISCardScanActivity.turnLightOff(mCamera);
                isFlight = false;
            } else {
                ISCardScanActivity.turnLightOn(mCamera);
                isFlight = true;
            }
        });
        // Opens the manual panel with empty text.
        input.setOnClickListener(v -> {
            flWaybillNumber.setVisibility(View.VISIBLE);
            edWaybill.setText("");
        });
        // Any focus change hides the input button; cancel and confirm show it again.
        edWaybill.setOnFocusChangeListener((v, hasFocus) -> input.setVisibility(View.GONE));
        tvCancelWaybill.setOnClickListener(v -> {
            hideKeyboard();
            flWaybillNumber.setVisibility(View.INVISIBLE);
            edWaybill.setText("");
            edWaybill.setTextColor(Color.parseColor("#333333"));
            input.setVisibility(View.VISIBLE);
        });
        // Empty text is ignored. A length of 4 to 20 is submitted and closes the panel; for
        // example, "12345" is sent, while "123" turns red and the panel stays open. Typed numbers
        // skip the repeat check in onCodeScanSuccess, and the input button reappears in every
        // case.
        tvConfirmWaybill.setOnClickListener(v -> {
            if (!"".equals(edWaybill.getText().toString())) {
                //单号长度须在4到20位之间
                if (edWaybill.getText().toString().length() >= 4 && edWaybill.getText().toString().length() <= 20) {
                    hideKeyboard();
                    getMvpPresenter().inputStock(edWaybill.getText().toString(), "");
                    flWaybillNumber.setVisibility(View.INVISIBLE);
                } else {
                    edWaybill.setTextColor(Color.parseColor("#ff0000"));
                }
            }
            input.setVisibility(View.VISIBLE);
        });
        //手电按钮按下效果
        lamp.setOnTouchListener((view, motionEvent) -> {
            // Returning false lets the click listener still receive the tap.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                lamp.setBackgroundResource(R.color.tmtransparent);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                lamp.setBackgroundResource(R.color.transparent);
            }
            return false;
        });
        //退出按钮点击事件
        toobarback.setOnClickListener(v -> finish());
        toobarback.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                toobarback.setBackgroundResource(R.color.tmtransparent);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                toobarback.setBackgroundResource(R.color.transparent);
            }
            return false;
        });
        layout.addView(mainView, lp);
    }

    /**
     * Uses the decor view's window token, and does nothing if the decor view has not been created
     * yet.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,
                Lifecycle.Event.ON_DESTROY));
    }

    /**
     * 捕获扫描键信息，关闭摄像头并启动扫描头解码.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 520, when it is not a fast repeat, releases the camera in the same steps as
        // onPause and then starts the scan manager's decode. The event is always passed on to
        // super.
        if (keyCode == 520 && !DoubleClickIs.isFastClick()) {
                Camera camera = mCamera;
                if (camera != null) {
                    mCamera = null;
                    //在释放资源前，重置PreviewCallback接口对象
                    //这样做避免异步线程还在处理预览数据，而预览界面已经销毁的问题
                    camera.setOneShotPreviewCallback(null);

                    mPreview.setCamera(null);
                    camera.release();
                }
                scanManager.startDecode();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Reads the barcode from the extra named by actionValueBuf[1], submits it if present, and then
     * reopens the camera either way.
     */
    private BroadcastReceiver mScanReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String barocde = intent.getStringExtra(actionValueBuf[1]);
            if (barocde != null) {
                onCodeScanSuccess(barocde+"");
            }
            huiFuiHeHe();

        }
    };
    /**
     * 打开相机
     */
    private void huiFuiHeHe() {
        // Reopens the camera only when none is open and the activity is at least RESUMED;
        // otherwise onResume will open it later.
        if (mCamera != null || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        try {
            mCamera = Camera.open(defaultCameraId);
        } catch (Exception ex) {
            //如果初始化Camera时出错，弹出对话框提示，点击按钮后退出程序
            ex.printStackTrace();

            showFailedDialogAndFinish();
            return;
        }
        mPreview.setCamera(mCamera);
        //修改Camera预览方向
        //纠正被系统转为顺时针旋转90度的预览画面
        ScreenUtil.setDisplayOrientation(defaultCameraId,
                getWindowManager().getDefaultDisplay().getRotation(), mCamera);
        //设置回调
        try {
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // By this point the flag is normally true, so the existing surface is re-bound by hand
        // with the camera just opened.
        if (mNeedInitCameraInResume) {
            //初始化
            mPreview.surfaceCreated(mPreview.mHolder);
            mPreview.surfaceChanged(mPreview.mHolder, 0,
                    mPreview.mSurfaceView.getWidth(),
                    mPreview.mSurfaceView.getHeight());
        }
        mNeedInitCameraInResume = true;
    }
}
