/*
 * Adapter base that lets a MultiItemTypeSupport decide each row's view type and the layout
 * inflated for that type, instead of one fixed layout.
 */
package com.velvafen.tzb123.common.listadapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvafen.tzb123.common.listadapter.base.MultiItemTypeSupport;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;

import java.util.List;

public abstract class BaseMultiItemTypeRecyclerAdapterBase<T>
    extends BaseCommonRecyclerAdapter<T> {


  /**
   * Protected so a subclass can replace it after construction. The section adapter does this,
   * since it passes null to this constructor.
   */
  protected MultiItemTypeSupport multiItemTypeSupport;

  public BaseMultiItemTypeRecyclerAdapterBase(Context context, List<T> datas,
                                              MultiItemTypeSupport itemTypeSupport) {
    // No single layout is passed; onCreateViewHolder below asks the support for each type's layout
    // instead.
    super(context, -1, datas);
    this.multiItemTypeSupport = itemTypeSupport;
  }

  @Override
  public int getItemViewType(int position) {
    return multiItemTypeSupport.getItemViewType(position);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    int layoutResId = this.multiItemTypeSupport.getLayoutId(viewType);
    return ViewHolder.createViewHolder(mContext, parent, layoutResId);
  }
}
