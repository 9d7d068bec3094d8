package com.velvafen.tzb123.common.listadapter.base;

/**
 * 支持分组功能接口
 */
public interface SectionSupport<T> {

    /**
     * 分组标题的布局文件ID
     */
    int getSectionHeaderLayoutId();

    /**
     * 分组标题的布局文件的TextView控件ID
     */
    int getSectionTitleTextViewId();

    /**
     *  返回 该项内容所在的段格名称
     */
    String getTitle(T item);
}
