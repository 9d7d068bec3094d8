/*
 * Carrier for one recognition outcome: candidate texts, an error code and its description, set
 * only in the constructor with no setters.
 */
package com.velvafen.tzb123.util.baidu;

/**
 * 一次识别的结果: 候选文字, 出错时的错误码和描述
 */
public class RecogResult {
    private String[] resultsRecognition;
    private int error;
    private String desc;

    public RecogResult(String[] resultsRecognition, int error, String desc) {
        this.resultsRecognition = resultsRecognition;
        this.error = error;
        this.desc = desc;
    }

    /**
     * Returns the array itself, which BaiduRecognizer leaves null when there were no candidates or
     * on error.
     */
    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public int getError() {
        return error;
    }

    public String getDesc() {
        return desc;
    }
}
