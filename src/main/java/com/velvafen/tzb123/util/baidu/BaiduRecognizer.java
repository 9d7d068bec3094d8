/*
 * Wraps Android's SpeechRecognizer: start builds a Mandarin free-form recognition intent, and an
 * inner RecognitionListener turns the system callbacks into StatusRecogListener calls carrying
 * RecogResult objects. A static field remembers the newest recognizer, so constructing another
 * instance destroys the previous one first; the older object then still holds that destroyed
 * recognizer. Only ready, volume, error and final results are forwarded; the other callbacks do
 * nothing.
 */
package com.velvafen.tzb123.util.baidu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.Map;

/**
 * 语音识别, 基于系统 SpeechRecognizer, 结果转给 StatusRecogListener. 须在主线程创建和调用.
 * 同时只保留一个识别器: 新建时销毁上一个.
 */
public class BaiduRecognizer {

    /** 是否已有可用的识别器 */
    public static boolean isInited = false;

    private static SpeechRecognizer sLastRecognizer;

    private final SpeechRecognizer mRecognizer;
    private final StatusRecogListener mListener;
    /** start 参数 accept-audio-volume 为 true 时才回调音量 */
    private boolean mAcceptVolume;

    public BaiduRecognizer(Context context, StatusRecogListener listener) {
        if (sLastRecognizer != null) {
            sLastRecognizer.destroy();
        }
        mListener = listener;
        mRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
        mRecognizer.setRecognitionListener(new Listener());
        sLastRecognizer = mRecognizer;
        // Set to true here and never set back to false in this class, even when a recognizer is
        // destroyed.
        isInited = true;
    }

    /**
     * 开始识别. 用到的参数: accept-audio-volume(Boolean) 是否回调音量; 其余参数系统识别器没有对应, 不用.
     * 识别语言为普通话
     */
    public void start(Map<String, Object> params) {
        // params must not be null; a missing or non-Boolean value counts as false.
        mAcceptVolume = Boolean.TRUE.equals(params.get("accept-audio-volume"));
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        mRecognizer.startListening(intent);
    }

    /**
     * 停止录音, 已说的内容仍会给出结果
     */
    public void stop() {
        mRecognizer.stopListening();
    }

    private class Listener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
            mListener.onAsrReady();
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            if (mAcceptVolume) {
                // rmsdB 大致在 -2 到 10 之间, 换算成 0-100
                int percent = (int) ((rmsdB + 2) * 100 / 12);
                mListener.onAsrVolume(Math.max(0, Math.min(100, percent)), (int) rmsdB);
            }
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(int error) {
            RecogResult result = new RecogResult(null, error, "speech recognizer error " + error);
            // Errors end with onAsrFinishError only, not onAsrFinish; the description is built
            // from the system error code.
            mListener.onAsrFinishError(error, 0, result.getDesc(), result);
        }

        @Override
        public void onResults(Bundle results) {
            ArrayList<String> list = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            // 没有候选时给 null. 系统识别器常把数字分组读成 "138 1234 5678", 去掉空白, 号码才是连续数字
            String[] texts = null;
            if (list != null && !list.isEmpty()) {
                texts = new String[list.size()];
                for (int i = 0; i < texts.length; i++) {
                    texts[i] = list.get(i).replaceAll("\\s", "");
                }
            }
            RecogResult result = new RecogResult(texts, 0, null);
            // Final text comes before the finish notice, and both receive the same result object.
            mListener.onAsrFinalResult(texts, result);
            mListener.onAsrFinish(result);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
