/*
 * Builds a toolbar row from XML attributes. It has a left, a center and a right slot, and each
 * holds an image, a text or an inflated custom layout; an optional thin line can run along the
 * bottom. The constructor first reads every attribute into fields, then builds the slots from
 * those fields in the order left, center, right, bottom line, so later children draw above earlier
 * ones. Each slot keeps a reference to the one view it created. The public setters and visibility
 * methods act only on that view and do nothing when the slot holds a different kind. Click
 * wrappers are attached at build time but read the listener field on every click, so listeners may
 * be set after construction.
 */
package com.velvafen.tzb123.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvafen.tzb123.common.util.tool.DensityUtil;
import com.velvafen.tzb123.common.util.tool.ScreenUtil;
import com.velvafen.tzb123.R;

import io.reactivex.annotations.NonNull;

/**
 * 自定义ToolBar
 */
public class TToolbar extends RelativeLayout {

    /**
     * 显示布局
     */
    private static final int IMAGE_VIEW = 0;
    /**
     * Together with IMAGE_VIEW above, these are the content kinds compared with the three content
     * fields. Any other value leaves that slot empty.
     */
    private static final int TEXT_VIEW = 1;
    private static final int LAYOUT = 2;

    /**
     * 外部布局
     */
    private View mLeftView;
    /**
     * Each holds an inflated custom layout and stays null unless its slot's content kind is
     * LAYOUT. The adapter and visibility methods rely on that null.
     */
    private View mRightView;
    private View mCenterView;

    /**
     * 是否存在下方View
     */
    private boolean mShowBottomLine;

    /**
     * 下方View颜色
     */
    private int mBottomColor = 0xffe5e5e5;

    /**
     * 顶部距离
     */
    private int mPaddingTop;

    /**
     * ImageView显示，-1 表示未设置
     */
    private int mLeftImageWidth = -1,
            mLeftImageHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Drawable resource id for the left image; it stays 0 when the attribute is not set.
     */
    private int mLeftImageRes;

    /**
     * TextView显示
     */
    private int mLeftTextSize = 20;
    /**
     * Text sizes are applied with COMPLEX_UNIT_PX, so this starting value means 20 raw pixels,
     * while a size read from XML is already converted to pixels.
     */
    private int mLeftTextColor = 0xff333333;
    private String mLeftText;

    /**
     * 左边文字或图片点击事件
     */
    private boolean mLeftClickable = true;
    /**
     * Called from the wrapper attached in addLeftImageView or addLeftTextView; while it is null,
     * clicks on the left view do nothing.
     */
    private OnClickListener mOnLeftClickListener;
    /**
     * For each side only one of the image or text view is created; the other stays null, which the
     * setters check before use.
     */
    private ImageView mLeftImageView;
    private TextView mLeftTextView;

    /**
     * ImageView显示，-1 表示未设置
     */
    private int mCenterImageWidth = -1,
            mCenterImageHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Drawable id for the center image; 0 when not set in XML.
     */
    private int mCenterImageRes;

    /**
     * TextView显示
     */
    private int mCenterTextSize = 20;
    private int mCenterTextColor = 0xff333333;
    private String mCenterText;

    /**
     * 中间文字或图片点击事件
     */
    private boolean mCenterClickable;
    /**
     * Unlike the left side, the center and right clickable flags start false, so they get no click
     * wrapper unless XML enables it. The flags are read only during construction.
     */
    private ImageView mCenterImageView;
    private TextView mCenterTextView;
    private OnClickListener mOnCenterClickListener;

    /**
     * ImageView显示，-1 表示未设置
     */
    private int mRightImageWidth = -1,
            mRightImageHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Drawable id for the right image, used only when the right content kind is IMAGE_VIEW.
     */
    private int mRightImageRes;
    /**
     * TextView显示
     */
    private int mRightTextSize = 20;
    private int mRightTextColor = 0xff333333;
    private String mRightText;
    /**
     * 右边文字或图片点击事件
     */
    private boolean mRightClickable;
    private ImageView mRightImageView;
    private TextView mRightTextView;
    private OnClickListener mOnRightClickListener;

    /**
     * 左中右自定义布局
     */
    private int mLeftLayout;
    /**
     * Layout resource ids inflated by the add...Layout methods; they are only read when the
     * matching content kind is LAYOUT.
     */
    private int mCenterLayout;
    private int mRightLayout;

    /**
     * Content kind of each slot, one of IMAGE_VIEW, TEXT_VIEW or LAYOUT. The fields start at 0, so
     * a slot without a content attribute becomes an image view.
     */
    private int mRightContent;
    private int mCenterContent;
    private int mLeftContent;

    /**
     * Code-only construction passes no attributes, so every field keeps its initial value and all
     * three slots become image views.
     */
    public TToolbar(Context context) {
        this(context, null);
    }

    public TToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads all attributes first and builds the children afterward, because each add method relies
     * on fields that may be set by attributes appearing later in the array.
     */
    public TToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attributes are obtained without defStyleAttr, so that value only reaches the
        // superclass.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TToolbar);
        // getIndexCount counts only attributes that were actually given. Fields for any attribute
        // left out keep their initial values, not the defaults passed to the getters below.
        int attrCount = array.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int attr = array.getIndex(i);
            // 按 R.styleable.TToolbar 中的属性下标取值
            switch (attr) {
                // The case numbers are positions in the R.styleable.TToolbar array, so they hold
                // only while the declared attributes keep their order. Adding or reordering
                // attributes shifts every index.
                case 0:
                    mShowBottomLine = array.getBoolean(attr, false);
                    break;
                case 1:
                    mBottomColor = array.getColor(attr, ContextCompat.getColor(context, R.color.colorDefaultLine));
                    break;
                case 2:
                    mCenterClickable = array.getBoolean(attr, false);
                    break;
                case 5:
                    mCenterImageRes = array.getResourceId(attr, R.mipmap.ic_launcher);
                    break;
                case 6:
                    // A stored -1 is treated later as unset: WRAP_CONTENT width and MATCH_PARENT
                    // height for the center image.
                    mCenterImageHeight = array.getDimensionPixelSize(attr, -1);
                    break;
                case 7:
                    mCenterImageWidth = array.getDimensionPixelSize(attr, -1);
                    break;
                case 8:
                    mCenterText = array.getString(attr);
                    break;
                case 9:
                    mCenterTextColor = array.getColor(attr, ContextCompat.getColor(context, R.color.colorBlackText));
                    break;
                case 10:
                    // getDimensionPixelSize returns pixels, which matches the COMPLEX_UNIT_PX used
                    // when the size is applied.
                    mCenterTextSize = array.getDimensionPixelSize(attr, DensityUtil.sp2px(context, 16));
                    break;
                case 3:
                    mCenterContent = array.getInteger(attr, 1);
                    break;
                case 4:
                    mCenterLayout = array.getResourceId(attr, -1);
                    break;
                case 11:
                    mLeftClickable = array.getBoolean(attr, true);
                    break;
                case 14:
                    mLeftImageRes = array.getResourceId(attr, R.mipmap.ic_launcher);
                    break;
                case 15:
                    mLeftImageHeight = array.getDimensionPixelSize(attr, -1);
                    break;
                case 16:
                    mLeftImageWidth = array.getDimensionPixelSize(attr, -1);
                    break;
                case 17:
                    mLeftText = array.getString(attr);
                    break;
                case 18:
                    mLeftTextColor = array.getColor(attr, ContextCompat.getColor(context, R.color.colorBlackText));
                    break;
                case 19:
                    mLeftTextSize = array.getDimensionPixelSize(attr, DensityUtil.sp2px(context, 16));
                    break;
                case 12:
                    mLeftContent = array.getInteger(attr, 0);
                    break;
                case 20:
                    // This top padding is added to every slot's view, pushing its content down
                    // while the view still fills the full height.
                    mPaddingTop = array.getDimensionPixelSize(attr, 0);
                    break;
                case 21:
                    mRightClickable = array.getBoolean(attr, false);
                    break;
                case 24:
                    mRightImageRes = array.getResourceId(attr, R.mipmap.ic_launcher);
                    break;
                case 25:
                    mRightImageHeight = array.getDimensionPixelSize(attr, -1);
                    break;
                case 26:
                    mRightImageWidth = array.getDimensionPixelSize(attr, -1);
                    break;
                case 27:
                    mRightText = array.getString(attr);
                    break;
                case 28:
                    mRightTextColor = array.getColor(attr, ContextCompat.getColor(context, R.color.colorBlackText));
                    break;
                case 29:
                    mRightTextSize = array.getDimensionPixelSize(attr, DensityUtil.sp2px(context, 16));
                    break;
                case 22:
                    mRightContent = array.getInteger(attr, 0);
                    break;
                case 23:
                    mRightLayout = array.getResourceId(attr, -1);
                    break;
                case 13:
                    mLeftLayout = array.getResourceId(attr, -1);
                    break;
            }
        }
        // Recycled only after the loop has copied every value out, because the array must not be
        // read after recycling.
        array.recycle();

        // Clears any existing children so the toolbar holds only the views added below.
        removeAllViews();
        switch (mLeftContent) {
            case IMAGE_VIEW:
                addLeftImageView(context);
                break;
            case TEXT_VIEW:
                addLeftTextView(context);
                break;
            case LAYOUT:
                addLeftLayout(context);
                break;
        }
        switch (mCenterContent) {
            case IMAGE_VIEW:
                addCenterImageView(context);
                break;
            case TEXT_VIEW:
                addCenterTextView(context);
                break;
            case LAYOUT:
                addCenterLayout(context);
                break;
        }
        switch (mRightContent) {
            case IMAGE_VIEW:
                addRightImageView(context);
                break;
            case TEXT_VIEW:
                addRightTextView(context);
                break;
            case LAYOUT:
                addRightLayout(context);
                break;
        }
        // The line is added last, so it draws over any slot content that reaches the bottom edge.
        if (mShowBottomLine) {
            addBottomLineView(context);
        }
    }

    /**
     * 添加底部布局
     */
    private void addBottomLineView(Context context) {
        // The bottom line is a FrameLayout with a fixed background color and a child that fills it
        // with the line drawable.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
        View view = new View(context);
        view.setBackgroundResource(R.drawable.ic_tool_bar_line);
        frameLayout.addView(view, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // A strip 3 dp tall pinned to the bottom with ALIGN_PARENT_BOTTOM, spanning the full
        // width.
        LayoutParams frameParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 3)
        );
        frameParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(frameLayout, frameParams);
    }

    private void addLeftImageView(Context context) {
        // 13 dp base margin; the padding below uses one margin on the left and two on the right.
        int imageMargin = DensityUtil.dip2px(context, 13);
        mLeftImageView = new ImageView(context);
        mLeftImageView.setImageResource(mLeftImageRes);

        // A set width is widened by three margins to leave room for the padding. Example: width 24
        // px at density 2 gives a margin of 26 px, so 24 + 78 = 102 px, and 102 minus padding 26 +
        // 52 leaves 24 px for the image.
        LayoutParams params = new LayoutParams(
                mLeftImageWidth == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT :
                        mLeftImageWidth + imageMargin * 3, ViewGroup.LayoutParams.MATCH_PARENT
        );
        params.addRule(CENTER_VERTICAL);
        params.addRule(ALIGN_PARENT_LEFT);
        mLeftImageView.setPadding(imageMargin, mPaddingTop, imageMargin * 2, 0);
        if (mLeftClickable) {
            // The wrapper checks the listener at click time rather than capturing it, so a
            // listener set later still fires.
            mLeftImageView.setOnClickListener(view -> {
                if (mOnLeftClickListener != null) {
                    mOnLeftClickListener.onClick();
                }
            });
        }
        addView(mLeftImageView, params);
    }

    private void addLeftTextView(Context context) {
        int textMargin = DensityUtil.dip2px(context, 13);
        mLeftTextView = new TextView(context);
        // Width wraps the text while height matches the toolbar, so the whole bar height is
        // clickable; setGravity below centers the text vertically inside it.
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_VERTICAL);
        params.addRule(ALIGN_PARENT_LEFT);
        mLeftTextView.setPadding(textMargin, mPaddingTop, textMargin * 2, 0);
        mLeftTextView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftTextView.setText(mLeftText);
        mLeftTextView.setBackgroundColor(Color.TRANSPARENT);
        // COMPLEX_UNIT_PX because mLeftTextSize is already in pixels; using sp here would scale it
        // a second time.
        mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTextSize);
        mLeftTextView.setTextColor(mLeftTextColor);
        if (mLeftClickable) {
            mLeftTextView.setOnClickListener(view -> {
                if (mOnLeftClickListener != null) {
                    mOnLeftClickListener.onClick();
                }
            });
        }
        addView(mLeftTextView, params);
    }

    private void addLeftLayout(Context context) {
        // Inflated with a null root, so the layout's own root layout_ attributes are ignored and
        // the params built below apply instead.
        mLeftView = RelativeLayout.inflate(context, mLeftLayout, null);
        // The slot is a third of the screen width, e.g. 360 px on a 1080 px wide screen, whatever
        // the content of the layout.
        int width = ScreenUtil.getScreenWidth(context) / 3;
        LayoutParams params = new LayoutParams(
                width, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_LEFT);
        mLeftView.setPadding(0, mPaddingTop, 0, 0);
        addView(mLeftView, params);
    }

    private void addCenterImageView(Context context) {
        mCenterImageView = new ImageView(context);
        mCenterImageView.setImageResource(mCenterImageRes);

        // Width -1 becomes WRAP_CONTENT and height -1 becomes MATCH_PARENT; any other value is
        // used as given in pixels. The center image gets no extra margin, unlike the side images.
        LayoutParams params = new LayoutParams(
                mCenterImageWidth == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT :
                        mCenterImageWidth,
                mCenterImageHeight == -1 ? LayoutParams.MATCH_PARENT : mCenterImageHeight
        );
        params.addRule(CENTER_VERTICAL);
        // CENTER_IN_PARENT centers on both axes, so the CENTER_VERTICAL rule above adds nothing
        // further.
        params.addRule(CENTER_IN_PARENT);
        mCenterImageView.setPadding(0, mPaddingTop, 0, 0);
        if (mCenterClickable) {
            mCenterImageView.setOnClickListener(view -> {
                if (mOnCenterClickListener != null) {
                    mOnCenterClickListener.onClick();
                }
            });
        }
        addView(mCenterImageView, params);
    }

    private void addCenterTextView(Context context) {
        mCenterTextView = new TextView(context);
        // Wrap in both directions, so the text is centered by the layout rule, not by gravity. The
        // top padding still enlarges the view and shifts the text down.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        params.addRule(CENTER_IN_PARENT);
        mCenterTextView.setText(mCenterText);
        mCenterTextView.setBackgroundColor(Color.TRANSPARENT);
        mCenterTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCenterTextSize);
        mCenterTextView.setTextColor(mCenterTextColor);
        // Padding is set after the size and text, but order does not matter here because all of it
        // is applied before the view is measured.
        mCenterTextView.setPadding(0, mPaddingTop, 0, 0);
        if (mCenterClickable) {
            mCenterTextView.setOnClickListener(view -> {
                if (mOnCenterClickListener != null) {
                    mOnCenterClickListener.onClick();
                }
            });
        }
        addView(mCenterTextView, params);
    }

    private void addCenterLayout(Context context) {
        // Same inflate and one-third width scheme as the left custom layout, centered in the
        // parent.
        mCenterView = RelativeLayout.inflate(context, mCenterLayout, null);
        int width = ScreenUtil.getScreenWidth(context) / 3;
        LayoutParams params = new LayoutParams(
                width, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        mCenterView.setPadding(0, mPaddingTop, 0, 0);
        addView(mCenterView, params);
    }

    private void addRightImageView(Context context) {
        // Mirrors addLeftImageView: the same three-margin width, but with two margins on the left
        // and one on the right, so the image sits toward the edge it is aligned to.
        int imageMargin = DensityUtil.dip2px(context, 13);
        mRightImageView = new ImageView(context);
        mRightImageView.setImageResource(mRightImageRes);

        LayoutParams params = new LayoutParams(
                mRightImageWidth == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT :
                        mRightImageWidth + imageMargin * 3,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        params.addRule(CENTER_VERTICAL);
        params.addRule(ALIGN_PARENT_RIGHT);
        mRightImageView.setPadding(imageMargin * 2, mPaddingTop, imageMargin, 0);
        if (mRightClickable) {
            mRightImageView.setOnClickListener(view -> {
                if (mOnRightClickListener != null) {
                    mOnRightClickListener.onClick();
                }
            });
        }
        addView(mRightImageView, params);
    }

    private void addRightTextView(Context context) {
        int textMargin = DensityUtil.dip2px(context, 13);
        mRightTextView = new TextView(context);
        // Height matches the toolbar, so the CENTER_VERTICAL gravity below is what centers the
        // text vertically.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_VERTICAL);
        params.addRule(ALIGN_PARENT_RIGHT);
        mRightTextView.setPadding(textMargin * 2, mPaddingTop, textMargin, 0);
        mRightTextView.setText(mRightText);
        mRightTextView.setBackgroundColor(Color.TRANSPARENT);
        mRightTextView.setGravity(Gravity.CENTER_VERTICAL);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize);
        mRightTextView.setTextColor(mRightTextColor);
        if (mRightClickable) {
            mRightTextView.setOnClickListener(view -> {
                if (mOnRightClickListener != null) {
                    mOnRightClickListener.onClick();
                }
            });
        }
        addView(mRightTextView, params);
    }

    private void addRightLayout(Context context) {
        // Same inflate and one-third width scheme as the left custom layout, aligned to the right
        // edge.
        mRightView = RelativeLayout.inflate(context, mRightLayout, null);
        int width = ScreenUtil.getScreenWidth(context) / 3;
        LayoutParams params = new LayoutParams(
                width, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        mRightView.setPadding(0, mPaddingTop, 0, 0);
        addView(mRightView, params);
    }

    /**
     * Can be called before or after construction finishes, because the click wrappers read this
     * field only when a click happens. Passing null silences the clicks.
     */
    public void setOnLeftClickListener(OnClickListener onLeftClickListener) {
        mOnLeftClickListener = onLeftClickListener;
    }

    public void setOnCenterClickListener(OnClickListener onCenterClickListener) {
        mOnCenterClickListener = onCenterClickListener;
    }

    public void setOnRightClickListener(OnClickListener onRightClickListener) {
        mOnRightClickListener = onRightClickListener;
    }

    /**
     * Does nothing unless the left slot was built as text, so calling it on an image or layout
     * slot is ignored.
     */
    public void setLeftText(@NonNull String text) {
        if (mLeftContent == TEXT_VIEW && mLeftTextView != null) {
            mLeftTextView.setText(text);
        }
    }

    /**
     * Same guard as setLeftText: it only applies when the left slot was built as a text view.
     */
    public void setLeftTextColor(@ColorInt int color) {
        if (mLeftContent == TEXT_VIEW && mLeftTextView != null) {
            mLeftTextView.setTextColor(color);
        }
    }

    /**
     * Does nothing unless the center slot was built as a text view.
     */
    public void setCenterText(@NonNull String text) {
        if (mCenterContent == TEXT_VIEW && mCenterTextView != null) {
            mCenterTextView.setText(text);
        }
    }

    public void setRightText(@NonNull String text) {
        if (mRightContent == TEXT_VIEW && mRightTextView != null) {
            mRightTextView.setText(text);
        }
    }

    /**
     * Only changes the color of a text view on the right; it has no effect on image or layout
     * slots.
     */
    public void setRightTextColor(@ColorInt int color) {
        if (mRightContent == TEXT_VIEW && mRightTextView != null) {
            mRightTextView.setTextColor(color);
        }
    }

    /**
     * Affects only a right text view; a right image view or layout is left untouched.
     */
    public void setRightClickable(boolean clickable) {
        if (mRightContent == TEXT_VIEW && mRightTextView != null) {
            mRightTextView.setClickable(clickable);
        }
    }

    /**
     * Replaces the drawable only when the left slot is an image view; the size set at construction
     * is kept.
     */
    public void setLeftImage(int res) {
        if (mLeftContent == IMAGE_VIEW && mLeftImageView != null) {
            mLeftImageView.setImageResource(res);
        }
    }

    public void setCenterImage(int res) {
        if (mCenterContent == IMAGE_VIEW && mCenterImageView != null) {
            mCenterImageView.setImageResource(res);
        }
    }

    public void setRightImage(int res) {
        if (mRightContent == IMAGE_VIEW && mRightImageView != null) {
            mRightImageView.setImageResource(res);
        }
    }

    /**
     * Inside this class this nested interface hides View.OnClickListener. The callback gets no
     * arguments, so a caller cannot tell which view was clicked other than by the slot it
     * registered for.
     */
    public interface OnClickListener {
        void onClick();
    }

    /**
     * Invokes the adapter at once, a single time, with the inflated layout, and stores nothing.
     * Because only a LAYOUT slot has a non-null view, the callback runs only for such slots.
     */
    public void setLeftCustomLayoutAdapter(@NonNull CustomLayoutAdapter customLayoutAdapter) {
        if (mLeftContent == LAYOUT || mLeftView != null) {
            customLayoutAdapter.getLayoutView(mLeftView);
        }
    }

    /**
     * Same as the left variant, for the center slot's inflated layout.
     */
    public void setCenterCustomLayoutAdapter(CustomLayoutAdapter customLayoutAdapter) {
        if (mCenterContent == LAYOUT || mCenterView != null) {
            customLayoutAdapter.getLayoutView(mCenterView);
        }
    }

    /**
     * Same as the left variant, for the right slot's inflated layout.
     */
    public void setRightCustomLayoutAdapter(CustomLayoutAdapter customLayoutAdapter) {
        if (mRightContent == LAYOUT || mRightView != null) {
            customLayoutAdapter.getLayoutView(mRightView);
        }
    }

    /**
     * Applies the visibility to whichever left view exists; since only one is created per slot, it
     * affects exactly that view or nothing.
     */
    public void setLeftVisibility(int visibility) {
        if (mLeftTextView != null) {
            mLeftTextView.setVisibility(visibility);
        }
        if (mLeftImageView != null) {
            mLeftImageView.setVisibility(visibility);
        }
        if (mLeftView != null) {
            mLeftView.setVisibility(visibility);
        }
    }

    /**
     * Same approach as setLeftVisibility, for the center slot.
     */
    public void setCenterVisibility(int visibility) {
        if (mCenterTextView != null) {
            mCenterTextView.setVisibility(visibility);
        }
        if (mCenterImageView != null) {
            mCenterImageView.setVisibility(visibility);
        }
        if (mCenterView != null) {
            mCenterView.setVisibility(visibility);
        }
    }

    /**
     * Same approach as setLeftVisibility, for the right slot.
     */
    public void setRightVisibility(int visibility) {
        if (mRightTextView != null) {
            mRightTextView.setVisibility(visibility);
        }
        if (mRightImageView != null) {
            mRightImageView.setVisibility(visibility);
        }
        if (mRightView != null) {
            mRightView.setVisibility(visibility);
        }
    }

    /**
     * Receives the root view inflated from the slot's layout resource, so the caller can find and
     * configure child views inside it.
     */
    public interface CustomLayoutAdapter {
        void getLayoutView(View layoutView);
    }

}
