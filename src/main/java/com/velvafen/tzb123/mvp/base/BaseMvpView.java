package com.velvafen.tzb123.mvp.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * 解绑功能
 */
public interface BaseMvpView {
    <T> AutoDisposeConverter<T> bindAutoDispose();  //绑定
}
