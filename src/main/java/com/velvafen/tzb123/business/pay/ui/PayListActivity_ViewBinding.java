/*
 * Binds PayListActivity's list, back button, month label and arrow image to its public fields and
 * connects their click and touch events to its methods. Each of the three clickable views gets a
 * debounced click listener and a touch listener that forward to the matching activity method.
 * unbind clears the fields and listeners and may run only once.
 */
package com.velvafen.tzb123.business.pay.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvafen.tzb123.R;
import com.velvafen.tzb123.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class PayListActivity_ViewBinding implements Unbinder
{
    /**
     * Nulled by unbind; a second unbind throws IllegalStateException.
     */
    public PayListActivity target;
    /**
     * References to the clickable views, kept so unbind can detach their listeners.
     */
    public View            toobarbackView;
    public View            vsMonthView;
    public View            imgDownView;

    /**
     * Searches views from the window's decor view, covering the whole activity layout.
     */
    public PayListActivity_ViewBinding( PayListActivity target )
    {
        this( target, target.getWindow()
                            .getDecorView() );
    }

    @SuppressLint( "ClickableViewAccessibility" )
    public PayListActivity_ViewBinding( final PayListActivity target, View source )
    {
        this.target = target;
        // findRequiredViewAsType throws if recy_view is missing or is not a
        // PullLoadMoreRecyclerView.
        target.mRecyView = Utils.findRequiredViewAsType( source, R.id.recy_view, "field 'mRecyView'", PullLoadMoreRecyclerView.class );
        View view = Utils.findRequiredView( source, R.id.toobarback, "field 'toobarback', method 'toobarBack', and method 'onTouch'" );
        target.toobarback = Utils.castView( view, R.id.toobarback, "field 'toobarback'",
                                                  ImageView.class );
        toobarbackView = view;
        // Debounced, so a rapid second click on back is dropped.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.toobarBack( v );
            }
        } );
        view.setOnTouchListener( new View.OnTouchListener()
        {
            @Override
            public boolean onTouch( View v, MotionEvent event )
            {
                return target.onTouch( v, event );
            }
        } );
        // The month label is both a field and a click target; its click and touch go to
        // vsMonthClick and vsMonthonTouch.
        view = Utils.findRequiredView( source, R.id.vs_month,
                      "field 'vsMonth', method 'vsMonthClick', and method 'vsMonthonTouch'" );
        target.vsMonth = Utils.castView( view, R.id.vs_month, "field 'vsMonth'", TextView.class );
        vsMonthView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.vsMonthClick( v );
            }
        } );
        view.setOnTouchListener( new View.OnTouchListener()
        {
            @Override
            public boolean onTouch( View v, MotionEvent event )
            {
                return target.vsMonthonTouch( v, event );
            }
        } );
        // The arrow image gets the same pair of handlers through its own methods, imgDownClick and
        // imgDownonTouch.
        view = Utils.findRequiredView( source, R.id.img_down,
                                  "field 'imgDown', method 'imgDownClick', and method 'imgDownonTouch'" );
        target.imgDown = Utils.castView( view, R.id.img_down, "field 'imgDown'",
                                                                ImageView.class );
        imgDownView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.imgDownClick( v );
            }
        } );
        view.setOnTouchListener( new View.OnTouchListener()
        {
            @Override
            public boolean onTouch( View v, MotionEvent event )
            {
                return target.imgDownonTouch( v, event );
            }
        } );
    }

    @Override
    public void unbind()
    {
        // The local copy keeps the target reachable after the field is cleared.
        PayListActivity target = this.target;
        if ( target == null)
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.mRecyView = null;
        target.toobarback = null;
        target.vsMonth = null;
        target.imgDown = null;

        // Detaching the listeners drops the views' references to the activity.
        toobarbackView.setOnClickListener( null );
        toobarbackView.setOnTouchListener( null );
        toobarbackView = null;
        vsMonthView.setOnClickListener( null );
        vsMonthView.setOnTouchListener( null );
        vsMonthView = null;
        imgDownView.setOnClickListener( null );
        imgDownView.setOnTouchListener( null );
        imgDownView = null;
    }
}
