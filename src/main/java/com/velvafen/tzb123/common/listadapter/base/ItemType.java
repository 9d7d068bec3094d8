/*
 * Enumerates two row kinds: section title rows and normal rows.
 */
package com.velvafen.tzb123.common.listadapter.base;

public enum  ItemType {
    /**
     * 分组标题类型
     */
    SECTION_ITEM_TYPE,
    /**
     * 普通类型
     */
    NORMAL_ITEM_TYPE
}
