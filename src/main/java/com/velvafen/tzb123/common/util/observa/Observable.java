package com.velvafen.tzb123.common.util.observa;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * The plain observe methods skip the last value that was set. The sticky variants replay it to the
 * new observer.
 */
public interface Observable<T> {
    /**
     * 此observes 不会发送上一条消息
     */
    void observes(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer);

    /**
     * 监听粘性事件
     *
     * 此observes 会发送上一条消息
     */
    void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer);

    /**
     * 监听 forever 不需要 owner
     *
     * 此observes 不会发送上一条消息
     */
    void observeForevers(@NonNull  Observer<T> observer);

    /**
     * 监听 forever 不需要 owner
     *
     * 此observes 会发送上一条消息
     */
    void observeStickyForever(@NonNull  Observer<T> observer);


    void removeObservers(@NonNull Observer<T> observer);

    void setValue(T value);

    void postValue(T value);
}
