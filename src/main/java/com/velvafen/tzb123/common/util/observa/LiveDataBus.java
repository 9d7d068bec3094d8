/*
 * Process-wide message bus keyed by string. with returns one BusMutableLiveData per key. Its
 * non-sticky observe methods wrap each observer with a version check, so the value LiveData
 * replays on registration is dropped unless nobody had received it yet. A map from observers to
 * their wrappers lets the wrapper be removed when the original observer is passed in.
 */
package com.velvafen.tzb123.common.util.observa;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于LiveData的消息总线: 同一个key共用一个LiveData, 与传入的类型无关
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    /**
     * One LiveData per key, created on first use and kept for the life of the process.
     */
    private final Map<String, BusMutableLiveData<Object>> mBus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> BusMutableLiveData<T> with(String key, Class<T> type) {
        // The first call for a key creates its LiveData; later calls with any type get the same
        // one, so a type mismatch on one key fails in the observer, not here.
        if (!mBus.containsKey(key)) {
            mBus.put(key, new BusMutableLiveData<>());
        }
        return (BusMutableLiveData<T>) mBus.get(key);
    }

    /**
     * 非粘性的observes/observeForevers: 只收到注册之后发送的消息, 以及发送时没有任何观察者收到的最新一条
     * (例如页面在onStop里注销、回来时在onResume里重新注册, 其间其他页面发来的结果)
     */
    public static class BusMutableLiveData<T> extends MutableLiveData<T> implements Observable<T> {
        // 每次setValue(postValue最终也走setValue)加一
        private int mVersion;
        // 最新一条发送时没有观察者, 还没有人收到
        private boolean mUnseen;
        private final Map<Observer<T>, Observer<T>> mWrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            // Counts every value, letting a wrapper tell values sent after it registered from the
            // one LiveData replays on registration.
            mVersion++;
            // Read before super.setValue and based on whether any observer is registered at all; a
            // registered but inactive observer counts as present.
            mUnseen = !hasObservers();
            super.setValue(value);
        }

        @Override
        public void observes(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            Observer<T> wrapper = wrap(observer);
            // Keeps the original-to-wrapper link so that removeObservers can find the wrapper
            // registered in its place.
            mWrappers.put(observer, wrapper);
            super.observe(owner, wrapper);
        }

        @Override
        public void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            // Registered unwrapped: LiveData replays the current value to it as soon as the owner
            // is active.
            super.observe(owner, observer);
        }

        @Override
        public void observeForevers(@NonNull Observer<T> observer) {
            Observer<T> wrapper = wrap(observer);
            mWrappers.put(observer, wrapper);
            super.observeForever(wrapper);
        }

        @Override
        public void observeStickyForever(@NonNull Observer<T> observer) {
            super.observeForever(observer);
        }

        @Override
        public void removeObservers(@NonNull Observer<T> observer) {
            Observer<T> wrapper = mWrappers.remove(observer);
            // Falls back to the observer itself, for observers registered through the sticky
            // methods.
            super.removeObserver(wrapper != null ? wrapper : observer);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            // Drops the map entry whose wrapper is this observer; LiveData calls this with the
            // wrapper itself when its owner is destroyed, so the entry goes with it.
            mWrappers.values().remove(observer);
            super.removeObserver(observer);
        }

        /**
         * 记下注册时的版本, 注册时补发的旧消息被丢掉(没人收到过的最新一条除外)
         */
        private Observer<T> wrap(Observer<T> observer) {
            // Sending "A" with no observers leaves mVersion 1 and mUnseen true. The next wrap gets
            // startVersion 0, so the replayed "A" (1 > 0) is delivered once. mUnseen is then
            // cleared, so a later wrap gets startVersion 1 and drops the replay. A following "B"
            // (version 2) reaches both.
            final int startVersion = mUnseen ? mVersion - 1 : mVersion;
            mUnseen = false;
            return t -> {
                // mVersion is read at delivery time, so any value set after registration passes.
                if (mVersion > startVersion) {
                    observer.onChanged(t);
                }
            };
        }
    }
}
