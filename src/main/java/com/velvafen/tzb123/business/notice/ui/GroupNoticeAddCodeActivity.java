/*
 * Runs a camera scanning screen that reads a barcode or waybill number and hands it back to the
 * caller. onCreate builds a full-screen preview with an overlay frame, picks the first back-facing
 * camera and initializes the recognizer. onResume opens the camera and asks for a single preview
 * frame; a worker thread runs the recognizer on the framed region and re-arms the next frame after
 * each result, and a value is accepted only when two reads in a row agree. A recognized code, a
 * hardware-scanner broadcast or a typed number is written into the "vo" JSON and posted on the
 * "scan_code_add" LiveDataBus channel, and then the activity finishes.
 */
package com.velvafen.tzb123.business.notice.ui;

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

import com.alibaba.fastjson.JSON;
import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseActivity;
import com.velvafen.tzb123.business.notice.model.ScanInfo4NoticeVo;
import com.velvafen.tzb123.business.toolbox.contract.ScanNumberContract;
import com.velvafen.tzb123.business.toolbox.presenter.ScanNumberPresenter;
import com.velvafen.tzb123.common.DoubleClickIs;
import com.velvafen.tzb123.common.util.tool.ScreenUtil;
import com.velvafen.tzb123.common.util.observa.LiveDataBus;
import com.velvafen.tzb123.mvp.annotation.CreatePresenter;
import com.velvafen.tzb123.util.BeepPlayUtil;
import com.velvafen.tzb123.util.PhoneUtil;
import com.velvafen.tzb123.util.SoundPoolHelper;
import com.velvafen.tzb123.util.SystemUtil;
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
 * The activity is both the preview callback and the autofocus callback of the camera. It only ever
 * registers one-shot preview callbacks, so frames arrive one at a time and only when a callback
 * has been re-armed.
 */
@CreatePresenter(ScanNumberPresenter.class)
public class GroupNoticeAddCodeActivity extends BaseActivity<ScanNumberContract.IView, ScanNumberPresenter> implements Camera.PreviewCallback, Camera.AutoFocusCallback, ScanNumberContract.IView {

    /**
     * Manual-entry panel. The input button shows it, and cancel or a valid confirm hides it again.
     */
    private FrameLayout flWaybillNumber;
    /**
     * JSON taken from the "vo" extra, or null when there are no extras. It is parsed again on
     * every submission, so each code is merged into the caller's original data rather than into an
     * earlier result.
     */
    private String vo;
    private EditText edWaybill;
    ImageView lamp;

    /**
     * Left empty because onCreate builds the whole view tree in code and calls setContentView
     * itself.
     */
    @Override
    protected void initContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sound is built first so that onCodeScanSuccess can beep; that method checks it for
        // null before playing.
        mSoundPoolHelper = BeepPlayUtil.buildSound(this);
        // From Lollipop on, the layout runs under a transparent status bar so the preview fills
        // the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The hardware scanner is set up only for this brand string. onDestroy repeats the same
        // check before unregistering the receiver, so the two checks must stay identical.
        if ("UBX".equals(SystemUtil.getDeviceBrand())) {
            initUbx();
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vo = bundle.getString("vo");
        }
        // Density is later used to turn the dp offsets in Preview.onLayout into pixels. The 2.0
        // default applies only until this line runs.
        mDensity = getResources().getDisplayMetrics().density;
        mPreview = new Preview(this);
        // The RelativeLayout holds the Preview at full size. initCameraUi then adds the inflated
        // toolbar and input layer on top of it.
        RelativeLayout rl = new RelativeLayout(this);
        rl.setBackgroundColor(0xAA666666);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        rl.addView(mPreview, rlp);
        setContentView(rl);
        // rootView must be set before initCameraUi, because that method adds its inflated layer to
        // rootView.
        rootView = rl;
        initCameraUi(rl);
        // Takes the first camera that reports it faces back. If none does, defaultCameraId keeps
        // its default of zero.
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                defaultCameraId = i;
                break;
            }
        }
        expScannerCardUtil = new ExpScannerCardUtil();


        // Recognizer initialization runs on an AsyncTask worker, so onCreate returns without
        // waiting for it.
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                int errCode = expScannerCardUtil.initRecognizer(
                        getApplication(), "YOUR_APP_KEY");
                return errCode;
            }
        }.execute();


    }
    /**
     * Created only in initUbx, so it stays null on devices that fail the brand check.
     */
    private ScanManager scanManager;
    private SoundPoolHelper mSoundPoolHelper;
    /**
     * These are defaults that initUbx replaces with values read from the scanner. Index 0 is the
     * broadcast action to listen for, and index 1 is the intent extra key that mScanReceiver reads
     * the barcode from.
     */
    String[] actionValueBuf = new String[]{"android.intent.ACTION_DECODE_DATA", "barcode_string"};
    int[] idbuf = new int[]{200000, 200002};

    /**
     * Opens the hardware scanner and reads the action and extra names for the parameter ids in
     * idbuf. It then registers mScanReceiver for that action, so scans arrive as broadcasts.
     */
    private void initUbx() {
        scanManager = new ScanManager();
        scanManager.openScanner();
        IntentFilter filter = new IntentFilter();
        actionValueBuf = scanManager.getParameterString(idbuf);
        filter.addAction(actionValueBuf[0]);
        registerReceiver(mScanReceiver, filter);
    }

    /**
     * Created lazily when the first preview frame arrives, and stopped in onDestroy.
     */
    private DetectThread mDetectThread = null;
    private Preview mPreview = null;

    /**
     * The camera is opened on every resume because onPause releases it. If opening fails, the
     * dialog is shown and its OK button finishes the activity.
     */
    protected void onResume() {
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
            // Only the next frame is delivered. resumePreviewCallback re-arms the callback after
            // each recognition result, so at most one frame waits for the worker at a time.
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is false only on the first onResume, when the SurfaceView's own callbacks bind
        // the camera. On later resumes these callbacks are called directly to attach the newly
        // opened camera and restart its preview.
        if (mNeedInitCameraInResume) {
            mPreview.surfaceCreated(mPreview.mHolder);
            mPreview.surfaceChanged(mPreview.mHolder, 0, mPreview.mSurfaceView.getWidth(), mPreview.mSurfaceView.getHeight());
        }
        mNeedInitCameraInResume = true;
    }

    /**
     * mCamera is cleared before the release, so resumePreviewCallback, which runs on the worker
     * thread, finds null and does not re-arm a camera that is being released. The callback and the
     * Preview's reference are detached before release is called.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            Camera tmpCamera = mCamera;
            mCamera = null;
            tmpCamera.setOneShotPreviewCallback(null);
            mPreview.setCamera(null);
            tmpCamera.release();
        }

    }

    /**
     * stopRun queues the stop marker so that DetectThread's blocking take returns and its loop
     * exits.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ("UBX".equals(SystemUtil.getDeviceBrand())) {
            unregisterReceiver(mScanReceiver);
        }
        if (expScannerCardUtil != null) {
            expScannerCardUtil.releaseRecognizer();
        }
        if (mDetectThread != null) {
            mDetectThread.stopRun();
        }


    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which finishes the activity.
     */
    private void showFailedDialogAndFinish() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.fail_to_contect_camcard)
                .setCancelable(false).setPositiveButton(android.R.string.ok,
                (dialog, which) -> {
                    finish();
                }).create().show();
    }

    /**
     * Left empty because focusing relies on the continuous-picture focus mode set in
     * surfaceChanged.
     */
    public void onAutoFocus(boolean success, Camera camera) {
    }

    private Camera mCamera = null;
    private float mDensity = 2.0F;
    private int defaultCameraId;
    private ExpScannerCardUtil expScannerCardUtil = null;
    /**
     * Four ints shared by the UI thread and the worker thread. They are passed to
     * ScreenUtil.getPositionWithArea on every draw, and DetectThread reads them as left, top,
     * right and bottom of the region to recognize.
     */
    int[] borderLeftAndRight = new int[4];

    /**
     * The preview size is read for every frame and sent to the worker together with the bytes. The
     * worker thread is started on the first frame.
     */
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (mDetectThread == null) {
            mDetectThread = new DetectThread();
            mDetectThread.start();
        }
        mDetectThread.addDetect(data, size.width, size.height);
    }

    /**
     * A single consumer thread. Its queue holds one frame, so a newer frame replaces one that has
     * not been taken yet.
     */
    private class DetectThread extends Thread {
        private int width, height;


        private ArrayBlockingQueue<byte[]> mPreviewQueue = new ArrayBlockingQueue<>(1);

        /**
         * A one-byte array is the stop marker: run leaves its loop for any array of length one or
         * less. Real NV21 frames are far larger.
         */
        public void stopRun() {
            addDetect(new byte[]{0}, -1, -1);
        }

        public void run() {
            try {
                while (true) {
                    byte[] data = mPreviewQueue.take();
                    if (data.length <= 1)
                        break;


                    int top = borderLeftAndRight[1];
                    int bottom = borderLeftAndRight[3];
                    int left = borderLeftAndRight[0];
                    int right = borderLeftAndRight[2];


                    // The frame is passed as height and then width, followed by the overlay size
                    // and the crop region. For example, left 40, top 200, right 680 and bottom 440
                    // give a crop 240 high and 640 wide, starting at top 200 and left 40.
                    expScannerCardUtil.recognizeScreenExp(data, height, width,
                            screenwidth, screenheight, bottom - top, right - left, top, left,
                            new IRecogStatusListener() {

                                @Override
                                public void onRecognizeExp(String data, int type) {
                                    // The first read is only remembered, and another frame is
                                    // requested. A value is therefore accepted only once the same
                                    // string has come back twice in a row.
                                    if (lastRecgResultString == null) {
                                        lastRecgResultString = data;
                                        resumePreviewCallback();
                                        countRecg = 0;
                                    } else {
                                        // A repeated value is passed to onCodeScanSuccess unless
                                        // PhoneUtil.isPhone returns true for it. After that the
                                        // preview is re-armed as usual.
                                        if (data.equals(lastRecgResultString)) {
                                            lastRecgResultString = data;
                                            if(!PhoneUtil.isPhone(data)){
                                                onCodeScanSuccess(data);
                                            }
                                        } else {
                                            // A different value replaces the remembered one and
                                            // restarts the two-in-a-row check. For example, the
                                            // reads A, B, B are accepted on the third frame, with
                                            // B.
                                            countRecg = 0;
                                            lastRecgResultString = data;
                                        }
                                        resumePreviewCallback();
                                    }
                                }

                                @Override
                                public void onRecognizeError(int errorCode) {
                                    // A recognition error only requests the next frame, so
                                    // scanning simply continues.
                                    resumePreviewCallback();
                                }
                            });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Clearing the queue when it is full stops add from throwing on a queue of capacity one,
         * so the newest frame always wins. width and height are stored after the frame is
         * enqueued, and run reads them when it calls the recognizer.
         */
        public void addDetect(byte[] data, int width, int height) {
            if (mPreviewQueue.size() == 1)
                mPreviewQueue.clear();
            mPreviewQueue.add(data);
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Runs on the worker thread. It does nothing once onPause or the hardware-scan key has set
     * mCamera to null.
     */
    private void resumePreviewCallback() {
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(GroupNoticeAddCodeActivity.this);
        }
    }


    /**
     * Stacks its children in a fixed order: the camera SurfaceView, a blank TextView, the
     * DetectView overlay and three text views. onLayout depends on the first two positions.
     */
    private class Preview extends ViewGroup implements SurfaceHolder.Callback {
        private SurfaceView mSurfaceView = null;
        private SurfaceHolder mHolder = null;
        private Camera.Size mPreviewSize = null;
        private List<Camera.Size> mSupportedPreviewSizes = null;
        /**
         * This is the Preview's own reference, separate from the activity's field. setCamera keeps
         * the two paired and clears it on pause.
         */
        private Camera mCamera = null;
        private DetectView mDetectView = null;
        private TextView mCopyRight = null;

        public Preview(Context context) {
            super(context);
            mSurfaceView = new SurfaceView(context);
            addView(mSurfaceView);
            TextView tv = new TextView(context);
            addView(tv);
            mDetectView = new DetectView(context);
            addView(mDetectView);
            mCopyRight = new TextView(GroupNoticeAddCodeActivity.this);
            mCopyRight.setGravity(Gravity.CENTER);
            addView(mCopyRight);

            // These are activity fields, but they are created here, so they stay null until the
            // Preview has been built.
            mResultValue = new TextView(GroupNoticeAddCodeActivity.this);
            mResultValue.setGravity(Gravity.CENTER);
            mResultValue.setText("");
            mResultValue.setTextSize(12);
            mResultValue.setTextColor(Color.YELLOW);
            addView(mResultValue);
            mResultValueAll = new TextView(GroupNoticeAddCodeActivity.this);
            mResultValueAll.setGravity(Gravity.CENTER);
            mResultValueAll.setText("");
            mResultValueAll.setTextColor(Color.RED);
            mResultValue.setTextSize(18);
            addView(mResultValueAll);

            mHolder = mSurfaceView.getHolder();
            mHolder.addCallback(this);
        }

        /**
         * Caches the supported preview sizes and requests a layout, so that onMeasure can pick
         * mPreviewSize. Passing null leaves the old size list in place.
         */
        public void setCamera(Camera camera) {
            mCamera = camera;
            if (mCamera != null) {
                Camera.Parameters localParameters = mCamera.getParameters();
                mSupportedPreviewSizes = localParameters.getSupportedPreviewSizes();
                requestLayout();
            }
        }

        /**
         * The preferred width is 720 unless the measured width lies in (720, 1080]. For example,
         * width 1080 gives 1080, while 1440 or 600 give 720. mPreviewSize stays null until the
         * camera sizes are known, and surfaceChanged depends on it.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            setMeasuredDimension(width, height);
            if (mSupportedPreviewSizes != null) {
                int preferredWidth = 720;
                if (width > 720 && width <= 1080) {
                    preferredWidth = width;
                }
                mPreviewSize = ScreenUtil.getOptimalPreviewSize(mSupportedPreviewSizes, height, width, preferredWidth);
            }
        }

        /**
         * width * height / width works out to height, so top is 0 and the surface and DetectView
         * both fill the view. The blank TextView is given the full bounds.
         */
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            if (changed && getChildCount() > 0) {
                View child = getChildAt(0);
                int width = r - l;
                int height = b - t;
                int previewWidth = width;
                int previewHeight = width * height / width;
                int top = (height - previewHeight) / 2;
                int bottom = (height + previewHeight) / 2;
                child.layout(0, top, previewWidth, bottom);
                mDetectView.layout(0, top, previewWidth, bottom);
                child = getChildAt(1);
                child.layout(l, t, r, b);
                // The text rows stack upward in 8dp steps. mResultValue spans 192dp to 96dp above
                // the bottom, mResultValueAll spans 96dp to 48dp, and mCopyRight covers the last
                // 48dp; each is inset 8dp on the right. At density 2, mResultValue starts 384px
                // above the bottom.
                mResultValue.layout(l, (int) (b - 24 * 8 * mDensity), (int) (r - 1 * 8 * mDensity), (int) (b - 12 * 8 * mDensity));
                mResultValueAll.layout(l, (int) (b - 12 * 8 * mDensity), (int) (r - 1 * 8 * mDensity), (int) (b - 6 * 8 * mDensity));
                mCopyRight.layout(l, (int) (b - 6 * 8 * mDensity), (int) (r - 1 * 8 * mDensity), b);
            }
        }

        /**
         * With no camera attached nothing is bound. A failure of setPreviewDisplay is only logged.
         */
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                if (mCamera != null) {
                    mCamera.setPreviewDisplay(holder);
                }
            } catch (IOException exception) {
                Log.e("Preview", "IOException caused by setPreviewDisplay()", exception);
            }
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mCamera != null) {
                mCamera.stopPreview();
            }
        }

        /**
         * mPreviewSize must already be set by onMeasure. NV21 is the byte layout that the worker
         * passes to the recognizer. DetectView receives the size so its next draw can scale with
         * it.
         */
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            if (mCamera != null) {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setRotation(0); // 设置相机图像的拍摄角度(不是预览角度)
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
     * Written by DetectView.onDraw on the UI thread and read by DetectThread. They are zero until
     * the first draw.
     */
    int screenwidth = 0;
    int screenheight = 0;
    /**
     * Becomes true after the first onResume, and from then on onResume rebinds the surface by
     * hand.
     */
    boolean mNeedInitCameraInResume = false;
    /**
     * Selects the frame position used by ScreenUtil and whether the centre line runs across or
     * down.
     */
    boolean isVertical = true;

    /**
     * Darkens everything outside the scan frame, draws corner brackets and an optional
     * quadrilateral, and finishes with a centre line.
     */
    private class DetectView extends View {
        private Paint paint = null;
        /**
         * When set, holds four x,y corner pairs in preview pixels. onDraw multiplies them by scale
         * to map them onto the view.
         */
        private int[] border = null;

        Path mClipPath = new Path();
        RectF mClipRect = new RectF();
        /**
         * upateClipRegion sets this to 0, so the frame is drawn with square corners.
         */
        float mRadius = 12;
        float cornerSize = (float) 10;
        float cornerStrokeWidth = (float) 8;
        private Context context;

        public DetectView(Context context) {
            super(context);
            paint = new Paint();
            this.context = context;
            paint.setColor(0x66000000);
        }

        private int previewWidth;
        private int previewHeight;

        public void setPreviewSize(int width, int height) {
            previewWidth = width;
            previewHeight = height;
        }

        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
        }

        /**
         * Switches to a software layer so the path clip in onDraw is drawn in software. The frame
         * comes from the "left", "right", "top" and "bottom" entries of the map returned by
         * ScreenUtil.
         */
        public void upateClipRegion(float scale, float scaleH) {
            float density = getResources().getDisplayMetrics().density;
            mRadius = 0;
            if (android.os.Build.VERSION.SDK_INT > 11) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            cornerStrokeWidth = 2 * density;
            Map<String, Float> map = ScreenUtil.getPositionWithArea(isVertical, GroupNoticeAddCodeActivity.this, borderLeftAndRight, getWidth(), getHeight());
            float cardLeft = map.get("left");
            float cardRight = map.get("right");
            float cardTop = map.get("top");
            float cardBottom = map.get("bottom");
            mClipPath.reset();
            mClipRect.set(cardLeft, cardTop, cardRight, cardBottom);
            mClipPath.addRoundRect(mClipRect, mRadius, mRadius,
                    Path.Direction.CW);
        }

        /**
         * Records the view size for the worker thread on every draw. scale maps preview pixels
         * onto view width: a view 1080 wide with a 1280x720 preview gives 1080 / 720 = 1.5.
         */
        public void onDraw(Canvas canvas) {
            screenwidth = getWidth();
            screenheight = getHeight();
            float scale = (float) getWidth() / previewHeight;
            float scaleH = (float) getHeight() / previewWidth;
            upateClipRegion(scale, scaleH);


            // clip outer area
            canvas.save();
            // DIFFERENCE limits drawing to the area outside the frame, so the translucent black
            // covers only the surroundings of the scan window.
            canvas.clipPath(mClipPath, Region.Op.DIFFERENCE);
            canvas.drawColor(0xAA000000);
            canvas.drawRoundRect(mClipRect, mRadius, mRadius, paint);
            canvas.restore();

            // The corner colour is kept for the border lines below, and the centre-line colour
            // replaces it at the end of the draw.
            paint.setColor(0xFF00FF7F);
            float len = cornerSize;

            paint.setStrokeWidth(cornerStrokeWidth);
            // Each corner has two lines of length len plus half the stroke, offset by half the
            // stroke so that the stroke stays inside the frame. At density 3 the stroke is 6, so
            // the top-left horizontal line runs from left to left + 13 at top + 3.
            canvas.drawLine(mClipRect.left, (mClipRect.top + cornerStrokeWidth / 2), mClipRect.left + len + cornerStrokeWidth / 2, (mClipRect.top + cornerStrokeWidth / 2), paint);
            canvas.drawLine((mClipRect.left + cornerStrokeWidth / 2), (mClipRect.top + cornerStrokeWidth / 2), (mClipRect.left + cornerStrokeWidth / 2), (mClipRect.top + len + cornerStrokeWidth / 2), paint);

            canvas.drawLine(mClipRect.right - len - cornerStrokeWidth / 2, (mClipRect.top + cornerStrokeWidth / 2), (float) mClipRect.right, (mClipRect.top + cornerStrokeWidth / 2), paint);
            canvas.drawLine((mClipRect.right - cornerStrokeWidth / 2), (mClipRect.top + cornerStrokeWidth / 2), (mClipRect.right - cornerStrokeWidth / 2), (mClipRect.top + len + cornerStrokeWidth / 2), paint);

            canvas.drawLine(mClipRect.right - len - cornerStrokeWidth / 2, (mClipRect.bottom - cornerStrokeWidth / 2), (float) mClipRect.right, (mClipRect.bottom - cornerStrokeWidth / 2), paint);
            canvas.drawLine((mClipRect.right - cornerStrokeWidth / 2), (mClipRect.bottom - len - cornerStrokeWidth / 2), (mClipRect.right - cornerStrokeWidth / 2), (mClipRect.bottom - cornerStrokeWidth / 2), paint);

            canvas.drawLine(mClipRect.left, (mClipRect.bottom - cornerStrokeWidth / 2), (mClipRect.left + len + cornerStrokeWidth / 2), (mClipRect.bottom - cornerStrokeWidth / 2), paint);
            canvas.drawLine((mClipRect.left + cornerStrokeWidth / 2), (mClipRect.bottom - len - cornerStrokeWidth / 2), (mClipRect.left + cornerStrokeWidth / 2), (mClipRect.bottom - cornerStrokeWidth / 2), paint);
            if (border != null) {
                paint.setStrokeWidth(3);

                canvas.drawLine(border[0] * scale, border[1] * scale, border[2] * scale, border[3] * scale, paint);
                canvas.drawLine(border[2] * scale, border[3] * scale, border[4] * scale, border[5] * scale, paint);
                canvas.drawLine(border[4] * scale, border[5] * scale, border[6] * scale, border[7] * scale, paint);
                canvas.drawLine(border[6] * scale, border[7] * scale, border[0] * scale, border[1] * scale, paint);
            }

            //画中心线
            Map<String, Float> map = ScreenUtil.getPositionWithArea(isVertical, GroupNoticeAddCodeActivity.this, borderLeftAndRight, getWidth(), getHeight());
            float cardLeft = map.get("left");
            float cardRight = map.get("right");

            float cardTop = map.get("top");
            float cardBottom = map.get("bottom");
            paint.setColor(ContextCompat.getColor(context, R.color.centerLine));
            paint.setStrokeWidth(1);
            // In vertical mode a horizontal line crosses the middle of the frame: top 400 and
            // bottom 700 give y = 550. Otherwise a vertical line runs through the horizontal
            // middle.
            if (isVertical) {
                float center = cardTop + (cardBottom - cardTop) / 2;
                canvas.drawLine(cardLeft, center, cardRight, center, paint);
            } else {
                float center = cardLeft + (cardRight - cardLeft) / 2;
                canvas.drawLine(center, cardTop, center, cardBottom, paint);
            }

        }
    }

    private TextView mResultValue = null;
    private TextView mResultValueAll = null;

    /**
     * Inflates the toolbar and manual-entry layer, wires its buttons and adds it over the preview.
     * rootView must already be set.
     */
    protected void initCameraUi(RelativeLayout mRootLayout) {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        View v = getLayoutInflater().inflate(R.layout.fragment_scan_number, null);
        ImageView toolbar_back = (ImageView)v.findViewById(R.id.toobarback);
        Button tv_scan_finish = (Button) v.findViewById(R.id.tv_scan_finish);
        Button input = (Button) v.findViewById(R.id.input);
        input.setVisibility(View.VISIBLE);
        lamp = v.findViewById(R.id.lamp);
        edWaybill = (EditText) v.findViewById(R.id.ed_waybill);
        TextView tvCancelWaybill = (TextView) v.findViewById(R.id.tv_cancel_waybill);
        TextView tvConfirmWaybill = (TextView) v.findViewById(R.id.tv_confirm_waybill);
        flWaybillNumber = (FrameLayout) v.findViewById(R.id.fl_waybill_number);

        tv_scan_finish.setOnClickListener(view -> {
            finish();
        });

        // isFlight starts false, so the first tap turns the light on; the state is tracked here
        // rather than read back from the camera.
        lamp.setOnClickListener((View.OnClickListener) view -> {
            if (isFlight) {
                ISCardScanActivity.turnLightOff(mCamera);
                isFlight = false;
            } else {
                ISCardScanActivity.turnLightOn(mCamera);
                isFlight = true;
            }
        });
        // Returning false lets the click listener still fire after the pressed background has been
        // swapped.
        lamp.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                lamp.setBackgroundResource(R.color.tmtransparent);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                lamp.setBackgroundResource(R.color.transparent);
            }
            return false;
        });
        toolbar_back.setOnClickListener((View.OnClickListener) view -> {
            finish();
        });
        toolbar_back.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        toolbar_back.setBackgroundResource(R.color.tmtransparent);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        toolbar_back.setBackgroundResource(R.color.transparent);
            }
            return false;
        });

        input.setOnClickListener((View.OnClickListener) view -> {
            flWaybillNumber.setVisibility(View.VISIBLE);
        });

        // Clears the text and restores the normal colour, undoing the red that an out-of-range
        // entry sets.
        tvCancelWaybill.setOnClickListener((View.OnClickListener) view -> {
            hideKeyboard();
            flWaybillNumber.setVisibility(View.INVISIBLE);
            edWaybill.setText("");
            edWaybill.setTextColor(Color.parseColor("#333333"));
        });

        // An empty entry is ignored. A length from 4 to 20 inclusive is accepted: "123" turns red,
        // while "1234" is posted. Any other length only recolours the text.
        tvConfirmWaybill.setOnClickListener((View.OnClickListener) view -> {
            if (!"".equals(edWaybill.getText().toString())) {
                if (edWaybill.getText().toString().length() >= 4 && edWaybill.getText().toString().length() <= 20) {
                    hideKeyboard();
                    // Merges the code into vo the same way onCodeScanSuccess does. Here, though,
                    // the activity finishes even when vo is empty.
                    if (!"".equals(vo)) {
                        ScanInfo4NoticeVo scanInfo4NoticeVo = JSON.parseObject(vo, ScanInfo4NoticeVo.class);
                        scanInfo4NoticeVo.setBarcodeNumber(edWaybill.getText().toString());
                        LiveDataBus.get().with("scan_code_add", String.class).postValue(JSON.toJSONString(scanInfo4NoticeVo));
                    }
                    flWaybillNumber.setVisibility(View.INVISIBLE);

                    finish();
                } else {
                    edWaybill.setTextColor(Color.parseColor("#ff0000"));
                }
            }
        });

        rootView.addView(v,params);
    }

    /**
     * peekDecorView returns null if the window has no decor view yet, and in that case nothing is
     * hidden.
     */
    private void hideKeyboard() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View decorView = getWindow().peekDecorView();
        if (decorView != null) {
            //隐藏软键盘
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    RelativeLayout rootView;
    boolean isFlight = false;

    /**
     * 接收UBX广播,单次扫条码
     */
    private BroadcastReceiver mScanReceiver = new BroadcastReceiver() {

        // The barcode is read from the extra key that initUbx loaded into actionValueBuf. A
        // broadcast without that extra is ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            String barcodeStr = intent.getStringExtra(actionValueBuf[1]);
            if (barcodeStr != null) {
                onCodeScanSuccess("" + barcodeStr);

            }
        }
    };
    boolean scannerState = false;
    /**
     * Written by the recognition callbacks on DetectThread. It holds the previous read for the
     * two-in-a-row check.
     */
    String lastRecgResultString = null;
    int countRecg = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For this key code, unless DoubleClickIs.isFastClick returns true, the camera is released
        // the same way onPause does and a hardware decode is started; its result arrives through
        // mScanReceiver. The event is always passed on to the superclass.
        if (keyCode == 520 && !DoubleClickIs.isFastClick()) {
            if (mCamera != null) {
                Camera tmpCamera = mCamera;
                mCamera = null;
                tmpCamera.setOneShotPreviewCallback(null);
                mPreview.setCamera(null);
                tmpCamera.release();
            }
            scanManager.startDecode();
        }
        return super.onKeyDown(keyCode, event);
    }

    private Set<String> setResultSet = new HashSet<>();

    /**
     * Called from the worker thread or from the broadcast receiver. When vo is empty nothing
     * happens: no beep, no post and no finish. Otherwise it beeps, writes the code into a fresh
     * parse of vo, posts the JSON on "scan_code_add" and finishes.
     */
    private void onCodeScanSuccess(String contents) {
        if (!"".equals(vo)) {
            if(mSoundPoolHelper!=null) {
                BeepPlayUtil.playSound(mSoundPoolHelper, "song0");
            }
            ScanInfo4NoticeVo scanInfo4NoticeVo = JSON.parseObject(vo, ScanInfo4NoticeVo.class);
            scanInfo4NoticeVo.setBarcodeNumber(contents);
            LiveDataBus.get().with("scan_code_add", String.class).postValue(JSON.toJSONString(scanInfo4NoticeVo));
            finish();

        }

    }

    /**
     * Rx subscriptions bound through this converter are disposed when the activity reaches
     * ON_DESTROY.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }


}
