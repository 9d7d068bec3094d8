/*
 * Adapter that inserts a header row before the first item of each distinct title reported by
 * SectionSupport.getTitle. findSections maps each title to its header's adapter position, and
 * getItemCount adds the header count to the data count. calculateChildrenPosition turns an adapter
 * position back into a data index by subtracting the headers before it. A data observer reruns
 * findSections on every full change notification, so the map follows the list.
 */
package com.velvafen.tzb123.common.listadapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.common.listadapter.base.ItemType;
import com.velvafen.tzb123.common.listadapter.base.MultiItemTypeSupport;
import com.velvafen.tzb123.common.listadapter.base.SectionSupport;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseSectionRecyclerAdapterBaseBase<T>
    extends BaseMultiItemTypeRecyclerAdapterBase<T> {

  /**
   * As a field initializer, this runs after super() and before the constructor body. Its methods
   * read mSectionSupport, mSections and mLayoutId only when called.
   */
  private MultiItemTypeSupport mHeaderItemTypeSupport = new MultiItemTypeSupport() {
    @Override
    public int getLayoutId(int viewType) {
      if (viewType == ItemType.SECTION_ITEM_TYPE.ordinal()) {
        return mSectionSupport.getSectionHeaderLayoutId();
      }
      // Normal rows use the layout given to this class's constructor.
      return mLayoutId;
    }

    @Override
    public int getItemViewType(int position) {
      // Header positions are stored as map values, so each call scans all sections.
      if (mSections.containsValue(position)) {
        return ItemType.SECTION_ITEM_TYPE.ordinal();
      } else {
        return ItemType.NORMAL_ITEM_TYPE.ordinal();
      }
    }
  };

  private SectionSupport<T> mSectionSupport;
  private LinkedHashMap<String, Integer> mSections;
  private boolean mObserverRegistered;

  public BaseSectionRecyclerAdapterBaseBase(Context context, int layoutId, List<T> datas,
                                            SectionSupport<T> sectionSupport) {
    // null is acceptable here because the parent constructor does not query the support. The
    // header support replaces it just below, and mLayoutId overwrites the -1 the parent stored.
    super(context, datas, null);
    this.mSectionSupport = sectionSupport;
    this.multiItemTypeSupport = mHeaderItemTypeSupport;
    this.mLayoutId = layoutId;
    mSections = new LinkedHashMap<>();
    findSections();
    // mAdapterDataObserver is declared below the constructor, but like every field initializer it
    // is set before this body runs, so it is not null here.
    registerAdapterDataObserver(mAdapterDataObserver);
    mObserverRegistered = true;
  }

  private RecyclerView.AdapterDataObserver mAdapterDataObserver =
      new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
          super.onChanged();
          findSections();
        }
      };

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // Changes made while detached were not observed, so the sections are rebuilt before
    // re-registering.
    if (!mObserverRegistered) {
      findSections();
      registerAdapterDataObserver(mAdapterDataObserver);
      mObserverRegistered = true;
    }
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    // The observer is registered again if the adapter is attached once more.
    if (mObserverRegistered) {
      unregisterAdapterDataObserver(mAdapterDataObserver);
      mObserverRegistered = false;
    }
  }

  @Override
  public int getItemCount() {
    final int normalCount = mDatas.size();
    final int sectionCount = mSections.size();
    return normalCount + sectionCount;
  }

  @Override
  public int getItemViewType(int position) {
    return mHeaderItemTypeSupport.getItemViewType(position);
  }


  @Override
  protected boolean isEnabled(int viewType) {
    if (viewType == ItemType.SECTION_ITEM_TYPE.ordinal()) {
      return false;
    }
    return super.isEnabled(viewType);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // Example with titles [A, A, B, A]: headers sit at rows 0 and 3. Row 3 has one header before
    // it and maps to data index 2, whose title B labels that header; row 4 also maps to index 2.
    int childrenPositions = calculateChildrenPosition(position);
    if (holder.getItemViewType() == ItemType.SECTION_ITEM_TYPE.ordinal()) {
      holder.setText(this.mSectionSupport.getSectionTitleTextViewId(),
          mSectionSupport.getTitle(mDatas.get(childrenPositions)));

      // Only the header at adapter position 0 maps to data index 0, so only the first header hides
      // its top line.
      if (childrenPositions == 0) {
        holder.setVisible(R.id.top_line, View.GONE);
      } else {
        holder.setVisible(R.id.top_line, View.VISIBLE);
      }

    } else {
      // The data index is passed, so convert and the base class's click callbacks receive data
      // indexes, not adapter positions.
      super.onBindViewHolder(holder, childrenPositions);
    }
  }

  private void findSections() {
    final int realCount = this.mDatas.size();
    this.mSections.clear();
    int sectionCount = 0;
    for (int i = 0; i < realCount; i++) {

      final T t = this.mDatas.get(i);
      // Null items get no header but still count toward getItemCount as rows.
      if (t == null) continue;
      final String sectionName = mSectionSupport.getTitle(t);
      // Only the first occurrence of a title makes a header, so items must be grouped by title: in
      // [A, A, B, A] the last A shows under B.
      if (!mSections.containsKey(sectionName)) {
        // header position = data index + number of headers before it
        mSections.put(sectionName, i + sectionCount);
        sectionCount++;
      }
    }
  }

  private int calculateChildrenPosition(int position) {
    int countSectionBeforePosition = 0;
    for (Map.Entry<String, Integer> entry : mSections.entrySet()) {
      // Strict less-than means a header's own position is not counted, so the header maps to the
      // index of the first item in its section.
      if (entry.getValue() < position) {
        countSectionBeforePosition++;
      }
    }
    return position - countSectionBeforePosition;
  }
}
