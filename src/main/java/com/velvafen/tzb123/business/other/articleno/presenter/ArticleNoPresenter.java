/*
 * Reads the three stored serial number parts from the default MMKV store and replaces missing ones
 * with defaults before passing them to the view. The keys match those ArticleNoActivity writes,
 * including the spelling ARTICLE_SESOND, so renaming a key on one side alone would lose the saved
 * value.
 */
package com.velvafen.tzb123.business.other.articleno.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.velvafen.tzb123.business.other.articleno.contract.ArticleNoContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.tencent.mmkv.MMKV;

/**
 * 设置流水号
 */
public class ArticleNoPresenter extends BaseMvpPresenter<ArticleNoContract.IView> implements ArticleNoContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView iView) {
        super.onCreate(intent, iView);
    }


    @Override
    public void getArticleNo() {
        String first = MMKV.defaultMMKV().decodeString("ARTICLE_FIRST");
        String second = MMKV.defaultMMKV().decodeString("ARTICLE_SESOND");
        int third = MMKV.defaultMMKV().decodeInt("ARTICLE_THIRD");
        // The defaults are the labels the activity treats specially: 日期 for the first part and 无
        // for the second.
        if (TextUtils.isEmpty(first)) {
            first = "日期";
        }
        if (TextUtils.isEmpty(second)) {
            second = "无";
        }
        // decodeInt gives 0 for an absent key, so 0 means unset and becomes 100; the activity only
        // ever saves values from 1 to 9999.
        if (third == 0) {
            third = 100;
        }
        getMvpView().showArticleNo(first, second, third);
    }
}
