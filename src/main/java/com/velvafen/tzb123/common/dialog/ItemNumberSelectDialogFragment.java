/*
 * Shows a list of strings as a vertical RecyclerView inside a dialog and passes the tapped string
 * to a listener supplied by the caller. newInstance stores the list in the fragment arguments
 * under KEY_LIST. initView looks up the list view, and initData later reads the arguments back and
 * builds the adapter over them. The listener is held in mListener and set through
 * setSelectListener, which returns the fragment so the call can be chained after newInstance.
 */
package com.velvafen.tzb123.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.base.BaseDialogFragment;
import com.velvafen.tzb123.common.listadapter.BaseCommonRecyclerAdapter;
import com.velvafen.tzb123.common.listadapter.base.ViewHolder;

import java.util.ArrayList;

/**
 * @Itdescription 通用数字列表选择框
 */
public class ItemNumberSelectDialogFragment extends BaseDialogFragment{

    /**
     * Set by initView and used by initData, so it relies on initView having run first.
     */
    public RecyclerView mRecyclerView;

    /**
     * Argument key shared by newInstance, which writes the list, and initData, which reads it
     * back.
     */
    public static final String KEY_LIST = "LIST";

    /**
     * May stay null, so item clicks check it before calling it.
     */
    public  SelectListener mListener;

    public static ItemNumberSelectDialogFragment newInstance(ArrayList<String> list) {
        ItemNumberSelectDialogFragment itemNumberSelectDialogFragment = new ItemNumberSelectDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_LIST,list);
        itemNumberSelectDialogFragment.setArguments(args);
        return itemNumberSelectDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the base class view when there is one, and otherwise inflates the layout from
        // setFragmentViewId without attaching it to the container.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(setFragmentViewId(), container, false);
        }
        return rootView;
    }

    @Override
    public int setFragmentViewId() {
        return R.layout.dialog_item_number_select;
    }

    @Override
    public DialogStyle setDialogStyle() {
        return DialogStyle.ALERT;
    }

    @Override
    public void initView(View viewId) {
        mRecyclerView = viewId.findViewById(R.id.ry_list);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Without arguments, no layout manager or adapter is installed, so the list stays empty.
        if (arguments ==null){
            return;
        }
        ArrayList<String> stringArrayList = arguments.getStringArrayList(KEY_LIST);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        BaseCommonRecyclerAdapter baseCommonRecyclerAdapter = new BaseCommonRecyclerAdapter<String>(mActivity, R.layout.layout_item_number_select_item, stringArrayList) {
            @Override
            public void convert(ViewHolder holder, String item, Boolean isSelectedPosition) {
                // Only the text is bound; the selection flag passed in is not used.
                holder.setText(R.id.tv_number,item);

            }

            @Override
            public void onItemClick(String item, int position) {
                // The adapter's own click handling runs before the listener receives the chosen
                // string.
                super.onItemClick(item,position);
                if (mListener!=null){
                    mListener.onSelect(item);
                }

            }
        };
        mRecyclerView.setAdapter(baseCommonRecyclerAdapter);
    }

    public ItemNumberSelectDialogFragment setSelectListener(SelectListener listener) {
        mListener = listener;
        return this;
    }

    public interface SelectListener{
        void onSelect(String number);
    }
    }
