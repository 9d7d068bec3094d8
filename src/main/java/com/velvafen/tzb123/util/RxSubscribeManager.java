/*
 * Holds app-wide Rx subscriptions in one CompositeDisposable so they can all be cancelled at once;
 * getInstance lazily creates the shared instance under a class lock.
 */
package com.velvafen.tzb123.util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 统一管理订阅, 需要时一次全部取消
 */
public class RxSubscribeManager {
    private static RxSubscribeManager sInstance;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public RxSubscribeManager() {
    }

    public static synchronized RxSubscribeManager getInstance() {
        if (sInstance == null) {
            sInstance = new RxSubscribeManager();
        }
        return sInstance;
    }

    public void rxAdd(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * 取消全部订阅, 之后还可以继续添加
     */
    public void rxDisposeAll() {
        // clear disposes every member but leaves the container open, unlike dispose.
        mDisposables.clear();
    }
}
