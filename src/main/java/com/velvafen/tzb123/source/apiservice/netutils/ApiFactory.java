/*
 * Keeps one process-wide ApiService built on Retrofit with Gson parsing and RxJava2 calls.
 * toSubscribe runs request observables on the io scheduler and delivers results on the main
 * thread. The base address is read from a system property when init runs, so a change takes effect
 * only on the next init. getRequest builds the service on first use if init has not run yet.
 */
package com.velvafen.tzb123.source.apiservice.netutils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口: 创建Retrofit和ApiService, 统一线程切换
 * token和账号由各个 *ApiSubscribe 放在请求体里, 这里不加拦截器
 */
public class ApiFactory {
    /**
     * 服务器地址的设置项, 默认本机; 以'/'结尾(ApiService里的路径是相对路径)
     */
    public static final String KEY_BASE_URL = "tzb123.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static ApiFactory sInstance;
    private ApiService mApiService;

    private ApiFactory() {
    }

    public static synchronized ApiFactory getInstance() {
        if (sInstance == null) {
            sInstance = new ApiFactory();
        }
        return sInstance;
    }

    /**
     * 按当前设置的地址创建ApiService
     */
    public synchronized void init() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(KEY_BASE_URL, DEFAULT_BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mApiService = retrofit.create(ApiService.class);
    }

    /**
     * ProjectApp在子线程里init, 还没完成时这里先创建
     */
    public static ApiService getRequest() {
        ApiFactory factory = getInstance();
        // Locks the same instance that the synchronized init uses, so a background init and this
        // check cannot both build a service; the lock is reentrant, so calling init while holding
        // it is allowed.
        synchronized (factory) {
            if (factory.mApiService == null) {
                factory.init();
            }
            return factory.mApiService;
        }
    }

    /**
     * 在io线程请求, 在主线程回调
     */
    public <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
