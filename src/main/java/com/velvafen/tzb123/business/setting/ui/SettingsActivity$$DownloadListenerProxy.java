/*
 * Passes Aria download events for one SettingsActivity to its annotated handlers. Running,
 * complete and fail each call the matching activity method.
 */
package com.velvafen.tzb123.business.setting.ui;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class SettingsActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
    private SettingsActivity obj;

    @Override
    public void onTaskRunning(DownloadTask task) {
        obj.running(task);
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // The exception is dropped; onError receives only the task.
        obj.onError(task);
    }

    @Override
    public void setListener(Object obj) {
        // setListener must run before any callback arrives, or obj is still null.
        this.obj = (SettingsActivity) obj;
    }
}
