/*
 * Loads the three saved item-number parts from the default MMKV store, replaces any that are
 * missing with display defaults, and passes them to the view's showArticleNo.
 */
package com.velvafen.tzb123.business.articleno.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.velvafen.tzb123.business.articleno.contract.ArticleNoContract;
import com.velvafen.tzb123.mvp.base.BaseMvpPresenter;
import com.velvafen.tzb123.mvp.base.BaseMvpView;
import com.tencent.mmkv.MMKV;

public class ArticleNoPresenter extends BaseMvpPresenter<ArticleNoContract.IView> implements ArticleNoContract.IPresenter {

    @Override
    public void onCreate(Intent intent, BaseMvpView view) {
        super.onCreate(intent, view);

    }

    @Override
    public void getArticleNo() {
        // decodeString gives null for an absent key, and TextUtils.isEmpty treats null like an
        // empty string.
        String one = MMKV.defaultMMKV().decodeString("ARTICLE_FIRST");
        String sesond = MMKV.defaultMMKV().decodeString("ARTICLE_SESOND");
        int third = MMKV.defaultMMKV().decodeInt("ARTICLE_THIRD");
        if (TextUtils.isEmpty(one)){
            one = "日期";
        }
        if (TextUtils.isEmpty(sesond)){
            sesond = "无";
        }
        // decodeInt yields 0 for an absent key, and the activity only saves 1 to 999, so 0 means
        // nothing is stored and becomes 100.
        if (third ==0){
            third = 100;
        }
        getMvpView().showArticleNo(one,sesond,third);
    }


}
