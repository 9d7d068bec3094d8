/*
 * Base recognition listener that only tracks the current status. It starts at STATUS_NONE,
 * onAsrReady moves it to STATUS_READY, and a final result, a normal finish or an error finish each
 * set STATUS_FINISHED, while the volume callback changes nothing. Subclasses call super so status
 * stays current.
 */
package com.velvafen.tzb123.util.baidu;

/**
 * 识别回调, 记录当前状态; 子类覆盖需要的回调(先调 super)
 */
public class StatusRecogListener {

    public static final int STATUS_NONE = 2;
    public static final int STATUS_READY = 3;
    public static final int STATUS_FINISHED = 6;

    /** 当前状态 */
    protected int status = STATUS_NONE;

    /** 可以开始说话 */
    public void onAsrReady() {
        status = STATUS_READY;
    }

    /** 最终结果, results 为候选文字, 第一个最可信 */
    public void onAsrFinalResult(String[] results, RecogResult recogResult) {
        status = STATUS_FINISHED;
    }

    /** 音量, volumePercent 为 0-100 */
    public void onAsrVolume(int volumePercent, int volume) {
    }

    /** 一次识别正常结束 */
    public void onAsrFinish(RecogResult recogResult) {
        status = STATUS_FINISHED;
    }

    /** 一次识别出错结束 */
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
        status = STATUS_FINISHED;
    }
}
