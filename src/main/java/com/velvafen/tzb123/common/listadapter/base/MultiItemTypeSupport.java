/*
 * Contract mapping a list position to a view type, and type to layout id.
 */
package com.velvafen.tzb123.common.listadapter.base;

public interface MultiItemTypeSupport {
    int getLayoutId(int itemType);

    int getItemViewType(int position);
}
