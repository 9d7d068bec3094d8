/*
 * Binds PayActivity's layout views to its public fields and wires the back and record icons to its
 * methods, and unbind undoes all of it. Required lookups throw if a view id is absent. Each icon
 * gets a debounced click listener plus a touch listener that forwards to the activity.
 */
package com.velvafen.tzb123.business.pay.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;

public class PayActivity_ViewBinding implements Unbinder
{
    /**
     * Cleared in unbind; a second unbind finds it null and throws.
     */
    public PayActivity target;
    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    public View        toobarbackView;
    public View        jiluView;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * layout.
     */
    public PayActivity_ViewBinding( PayActivity target )
    {
        this( target, target.getWindow()
                            .getDecorView() );
    }

    @SuppressLint( "ClickableViewAccessibility" )
    public PayActivity_ViewBinding( final PayActivity target, View source )
    {
        this.target = target;
        target.jine = Utils.findRequiredViewAsType( source, R.id.jine, "field 'jine'", TextView.class );
        target.mRecyView = Utils.findRequiredViewAsType( source, R.id.recyclr_view, "field 'mRecyView'", RecyclerView.class );
        target.tvTheSave = Utils.findRequiredViewAsType( source, R.id.tv_the_save, "field 'tvTheSave'", TextView.class );
        target.wechat = Utils.findRequiredViewAsType( source, R.id.wechat, "field 'wechat'", TextView.class );
        target.alipay = Utils.findRequiredViewAsType( source, R.id.alipay, "field 'alipay'", TextView.class );
        // Looked up as a plain View first, so the same reference can both be cast into the field
        // and carry the listeners.
        View view = Utils.findRequiredView( source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'" );
        target.toobarback = Utils.castView( view, R.id.toobarback, "field 'toobarback'", ImageView.class );
        toobarbackView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been dispatched.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.toobarBack( v );
            }
        } );
        // Forwards raw touches to onTouch for the press highlight; its false return lets the click
        // listener above still fire.
        view.setOnTouchListener( new View.OnTouchListener()
        {
            @Override
            public boolean onTouch( View v, MotionEvent event )
            {
                return target.onTouch( v, event );
            }
        } );
        view = Utils.findRequiredView( source, R.id.jilu,
                      "field 'jilu', method 'toobarRightBack', and method 'onRightTouch'" );
        target.jilu = Utils.castView( view, R.id.jilu, "", ImageView.class );
        jiluView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.toobarRightBack( v );
            }
        } );
        view.setOnTouchListener( new View.OnTouchListener()
        {
            @Override
            public boolean onTouch( View v, MotionEvent event )
            {
                return target.onRightTouch( v, event );
            }
        } );
    }

    @Override
    public void unbind()
    {
        // Copied to a local first, since the field is nulled before the target's fields are
        // cleared.
        PayActivity target = this.target;
        if ( target == null)
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.jine = null;
        target.mRecyView = null;
        target.tvTheSave = null;
        target.wechat = null;
        target.alipay = null;
        target.toobarback = null;
        target.jilu = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        toobarbackView.setOnClickListener( null );
        toobarbackView.setOnTouchListener( null );
        toobarbackView = null;
        jiluView.setOnClickListener( null );
        jiluView.setOnTouchListener( null );
        jiluView = null;
    }
}
