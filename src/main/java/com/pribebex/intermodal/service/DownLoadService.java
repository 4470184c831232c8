/*
 * Each start command creates an Aria download into the app's external Downloads folder, named
 * after the URL's last path segment. Aria calls the annotated methods as the task changes state.
 * Each of them updates one notification kept for that task, and completion also opens the package
 * installer on the file. The service registers with Aria in onCreate and unregisters in onDestroy,
 * so callbacks reach it only while it lives.
 */
package com.pribebex.intermodal.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;

import java.io.File;

/**
 * Downloads the file at the starting Intent's URL extra with Aria into the app's own storage, shows
 * the task's state in its notification and opens the installer on the file when done. Aria hands
 * its callbacks over through DownLoadService$$DownloadListenerProxy.
 */
public class DownLoadService extends Service {
    public static final String URL = "url";
    private static final String CHANNEL = "download";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel is created before any callback can post a notification on it.
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
        Aria.download(this).register();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // For a URL ending in /app/x.apk the file is x.apk in the Downloads folder, so two URLs
        // with the same last segment share one path.
        String url = intent.getStringExtra(URL);
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Uri.parse(url).getLastPathSegment());
        // The app's own storage needs no storage permission.
        Aria.download(this).load(url).setFilePath(file.getPath()).ignoreCheckPermissions().create();
        // If the system kills the service, it is not restarted, and the download must be started
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    @Download.onWait
    void onWait(DownloadTask task) {
        showState(task, "等待下载");
    }

    @Download.onPre
    void onPre(DownloadTask task) {
        showState(task, "准备下载");
    }

    @Download.onTaskStart
    void taskStart(DownloadTask task) {
        showState(task, "开始下载");
    }

    @Download.onTaskRunning
    void running(DownloadTask task) {
        // getPercent supplies the shown progress; for example, 42 reads as 已下载42%.
        showState(task, "已下载" + task.getPercent() + "%");
    }

    @Download.onTaskResume
    void taskResume(DownloadTask task) {
        showState(task, "继续下载");
    }

    @Download.onTaskStop
    void taskStop(DownloadTask task) {
        showState(task, "已暂停");
    }

    @Download.onTaskCancel
    void taskCancel(DownloadTask task) {
        showState(task, "已取消");
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task) {
        showState(task, "下载失败");
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        showState(task, "下载完成");
        // FLAG_ACTIVITY_NEW_TASK is required because a Service has no task of its own to start an
        // activity in.
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(task.getFilePath())), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * One notification a task, titled with its file name.
     */
    private void showState(DownloadTask task, String state) {
        Notification notification = new Notification.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(task.getTaskName())
                .setContentText(state)
                .build();
        // The id is the hash of the task key. Each state of one task therefore replaces the same
        // notification, while different tasks get their own.
        getSystemService(NotificationManager.class).notify(task.getKey().hashCode(), notification);
    }
}
