package com.talviria.app.library.mvp;

/**
 * <p>View</p>
 * <br>
 */
public interface BaseMvpView
{
}
