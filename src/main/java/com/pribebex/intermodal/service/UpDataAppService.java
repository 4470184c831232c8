package com.pribebex.intermodal.service;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * The app update: downloads the new APK as DownLoadService does, opens the installer on it and
 * stops. Aria hands its callbacks over through UpDataAppService$$DownloadListenerProxy.
 */
public class UpDataAppService extends DownLoadService {

    @Download.onTaskComplete
    @Override
    void taskComplete(DownloadTask task) {
        super.taskComplete(task);
        stopSelf();
    }
}
