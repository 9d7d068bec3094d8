/*
 * Forwards Aria download-task callbacks to the HomeActivity passed to setListener: completion goes
 * to taskComplete, progress to running, and failure to onError with the exception dropped.
 * setListener must run before any callback arrives.
 */
package com.velvafen.tzb123.business.home.ui;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

public final class HomeActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask>{
  private HomeActivity obj;

  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskRunning(final DownloadTask task) {
    obj.running(task);
  }

  @Override
  public void onTaskFail(final DownloadTask task, Exception e) {
    obj.onError(task);
  }

  @Override
  public void setListener(final Object obj) {
    this.obj = (HomeActivity) obj;
  }
}
