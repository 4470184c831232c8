/*
 * Forwards each Aria download-task callback to the matching method of a DownLoadService, so the
 * service receives task events through this listener. setListener must be called before any
 * callback arrives, since every forwarding method dereferences obj.
 */
package com.pribebex.intermodal.service;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownLoadService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private DownLoadService obj;

    public void onWait(DownloadTask task) {
        obj.onWait(task);
    }

    public void onTaskResume(DownloadTask task) {
        obj.taskResume(task);
    }

    public void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }

    public void onTaskStop(DownloadTask task) {
        obj.taskStop(task);
    }

    public void onTaskRunning(DownloadTask task) {
        obj.running(task);
    }

    public void onTaskStart(DownloadTask task) {
        obj.taskStart(task);
    }

    public void onPre(DownloadTask task) {
        obj.onPre(task);
    }

    public void onTaskCancel(DownloadTask task) {
        obj.taskCancel(task);
    }

    /**
     * The exception is dropped; the service's taskFail receives only the task.
     */
    public void onTaskFail(DownloadTask task, Exception e) {
        obj.taskFail(task);
    }

    /**
     * The argument must be a DownLoadService, or the cast throws ClassCastException.
     */
    public void setListener(Object obj) {
        this.obj = (DownLoadService) obj;
    }
}
