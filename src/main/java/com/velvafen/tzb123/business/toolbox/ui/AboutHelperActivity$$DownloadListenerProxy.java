/*
 * Forwards Aria download events for one AboutHelperActivity to that activity's own handlers.
 * setListener stores the activity, and the complete, fail and running callbacks call taskComplete,
 * onError and running on it. setListener must run before any callback, or obj is still null.
 */
package com.velvafen.tzb123.business.toolbox.ui;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class AboutHelperActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
    public AboutHelperActivity obj;

    @Override
    public void setListener(Object obj) {
        this.obj = (com.velvafen.tzb123.business.toolbox.ui.AboutHelperActivity)obj;
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        obj.onError(task);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        obj.running(task);
    }
}
