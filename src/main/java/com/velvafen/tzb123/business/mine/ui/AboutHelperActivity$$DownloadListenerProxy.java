/*
 * Forwards Aria download callbacks to an AboutHelperActivity. setListener must run first to store
 * the activity; after that, completion, progress and failure events each call the matching
 * activity method. The failure's exception is not passed on.
 */
package com.velvafen.tzb123.business.mine.ui;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

public final class AboutHelperActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private AboutHelperActivity obj;

    @Override
    public void onTaskComplete(final DownloadTask task) {
        // Until setListener has run, obj is null and any callback throws a NullPointerException.
        this.obj.taskComplete(task);
    }

    @Override
    public void onTaskRunning(final DownloadTask task) {
        this.obj.running(task);
    }

    @Override
    public void onTaskFail(final DownloadTask task, Exception e) {
        this.obj.onError(task);
    }

    @Override
    public void setListener(final Object obj) {
        // Passing any object that is not an AboutHelperActivity throws a ClassCastException here.
        this.obj = (com.velvafen.tzb123.business.mine.ui.AboutHelperActivity) obj;
    }
}
