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
    private final Map<String, BusMutableLiveData<Object>> mBus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> BusMutableLiveData<T> with(String key, Class<T> type) {
        if (!mBus.containsKey(key)) {
            mBus.put(key, new BusMutableLiveData<>());
        }
        return (BusMutableLiveData<T>) mBus.get(key);
    }

    /**
     * 非粘性的observes/observeForevers: 只收到注册之后发送的消息
     */
    public static class BusMutableLiveData<T> extends MutableLiveData<T> implements Observable<T> {
        // 每次setValue(postValue最终也走setValue)加一
        private int mVersion;
        private final Map<Observer<T>, Observer<T>> mWrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            mVersion++;
            super.setValue(value);
        }

        @Override
        public void observes(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            Observer<T> wrapper = wrap(observer);
            mWrappers.put(observer, wrapper);
            super.observe(owner, wrapper);
        }

        @Override
        public void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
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
            super.removeObserver(wrapper != null ? wrapper : observer);
        }

        /**
         * 记下注册时的版本, 注册时补发的旧消息被丢掉
         */
        private Observer<T> wrap(Observer<T> observer) {
            final int startVersion = mVersion;
            return t -> {
                if (mVersion > startVersion) {
                    observer.onChanged(t);
                }
            };
        }
    }
}
