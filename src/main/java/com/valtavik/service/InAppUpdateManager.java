/*
 * Wraps the Play Core in-app update API for Unity. init installs an update that was already
 * downloaded, then registers a listener that reports download start and end to the Unity object
 * "AndroidInAppUpdateManager". startFlexibleUpdate and startImmediateUpdate each query update info
 * asynchronously, launch the matching flow on the current Unity activity and send a Unity message
 * afterward. A shared updateInProgress flag rejects a second start call while a query is pending.
 * installStatus remembers the last status seen, so repeated listener callbacks are ignored.
 */
package com.valtavik.service;

import android.content.IntentSender;
import android.os.Build;

import com.valtavik.utils.HWUtils;
import com.valtavik.utils.Log;
import com.unity3d.player.UnityPlayer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class InAppUpdateManager {

    /**
     * Created from the application context of UnityPlayer.currentActivity, so construction needs a
     * running Unity activity.
     */
    private final AppUpdateManager appUpdateManager;
    /**
     * Set by either start method and cleared in its completion callback whatever the outcome, so
     * only one update query runs at a time across both update kinds.
     */
    private boolean updateInProgress;
    /**
     * Last install status seen by init or the state listener; it stays 0 until one of them reports
     * a value.
     */
    private int installStatus;

    public InAppUpdateManager() {
        appUpdateManager = AppUpdateManagerFactory.create(UnityPlayer.currentActivity.getApplicationContext());
    }

    private void logUpdateInfo(AppUpdateInfo updateInfo, String whereCall){
        Log.d("[InAppUpdateManager] " + whereCall + " UpdateInfo: availability  = " + updateInfo.updateAvailability() + " status = " + updateInfo.installStatus());
    }

    public void completeUpdate()
    {
        // Restarts the app to install an update whose flexible download has finished.
        appUpdateManager.completeUpdate();
    }

    public void init() {
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo updateInfo) {
                        logUpdateInfo(updateInfo, "Inited");
                        // Seeding installStatus here keeps the state listener from re-sending an
                        // event for a status already known at startup.
                        installStatus = updateInfo.installStatus();

                        // A flexible update downloaded in an earlier session is installed right
                        // away instead of waiting for Unity to ask.
                        if (updateInfo.installStatus() == InstallStatus.DOWNLOADED){
                            appUpdateManager.completeUpdate();
                        }
                    }
                });

        appUpdateManager.registerListener(new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState state) {
                Log.d("[InAppUpdateManager] onStateUpdate , status = " + state.installStatus()
                        + ", bytes downloaded = " + state.bytesDownloaded()
                        + ", total bytes to download  = " + state.totalBytesToDownload());

                int status = state.installStatus();

                // Status callbacks repeat during a download with only the byte counts changing.
                // Returning here sends each Unity event once per status change, for example
                // DOWNLOADING once rather than on every progress tick.
                if (status == installStatus)
                {
                    return;
                }

                installStatus = status;

                // Only the start and end of a download reach Unity; other statuses just update
                // installStatus.
                if (status == InstallStatus.DOWNLOADING)
                {
                    HWUtils.UnitySendMessage("AndroidInAppUpdateManager", "OnDownloadingStarted", "");
                }
                else if (status == InstallStatus.DOWNLOADED)
                {
                    HWUtils.UnitySendMessage("AndroidInAppUpdateManager", "OnDownloadingEnded", "");
                }
            }
        });
    }

    public boolean isSupported(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void startFlexibleUpdate() {
        Log.e("[InAppUpdateManager] startFlexibleUpdate");

        if (updateInProgress) {
            return;
        }

        updateInProgress = true;

        appUpdateManager.getAppUpdateInfo()
                .addOnCompleteListener(new OnCompleteListener<AppUpdateInfo>() {
                    @Override
                    public void onComplete(Task<AppUpdateInfo> task) {
                        AppUpdateInfo updateInfo = null;

                        if (task.isSuccessful()) {
                            updateInfo = task.getResult();
                            logUpdateInfo(updateInfo, "startFlexibleUpdate");
                        } else {
                            Log.e("[InAppUpdateManager] getAppUpdateInfo error " + task.getException());
                        }

                        // An update is launched only when the lookup succeeded, Play reports an
                        // available update, and the flexible type is allowed for it.
                        boolean inAppUpdateNeed = updateInfo != null
                                && updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                                && updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);

                        if (inAppUpdateNeed) {
                            try {
                                // Request code 1 identifies the result in the activity's
                                // onActivityResult; the immediate path uses the same code.
                                appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, UnityPlayer.currentActivity, 1);
                            } catch (IntentSender.SendIntentException e) {
                                Log.e("[InAppUpdateManager] Exception while immediate update " + e);
                            }
                        }

                        // Unity gets OnFlexibleUpdateCalled on every completion, whether a flow
                        // started, was not needed or failed. This message alone cannot tell these
                        // cases apart.
                        updateInProgress = false;
                        HWUtils.UnitySendMessage("AndroidInAppUpdateManager", "OnFlexibleUpdateCalled", "");
                    }
                });
    }

    public void startImmediateUpdate() {
        Log.e("[InAppUpdateManager] startImmediateUpdate");

        if (updateInProgress) {
            return;
        }

        updateInProgress = true;

        appUpdateManager.getAppUpdateInfo()
                .addOnCompleteListener(new OnCompleteListener<AppUpdateInfo>() {
                    @Override
                    public void onComplete(Task<AppUpdateInfo> task) {
                        AppUpdateInfo updateInfo = null;

                        if (task.isSuccessful()) {
                            updateInfo = task.getResult();
                            logUpdateInfo(updateInfo, "startImmediateUpdate");
                        } else {
                            Log.e("[InAppUpdateManager] getAppUpdateInfo error " + task.getException());
                        }

                        boolean inAppUpdateNeed = updateInfo != null
                                && updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                                && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE);

                        // Stays false unless the flow started. That covers lookup failure, no
                        // update available, the immediate type not allowed, and a send exception.
                        boolean immediateUpdateCalled = false;

                        if (inAppUpdateNeed) {
                            try {
                                appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, UnityPlayer.currentActivity, 1);
                                immediateUpdateCalled = true;

                            } catch (IntentSender.SendIntentException e) {
                                Log.e("[InAppUpdateManager] Exception while immediate update " + e);
                            }
                        }

                        updateInProgress = false;

                        // Unlike the flexible path, Unity hears back only on failure, because a
                        // started immediate flow takes over the screen and nothing is sent here.
                        if (!immediateUpdateCalled){
                            HWUtils.UnitySendMessage("AndroidInAppUpdateManager", "OnImmediateUpdateFailed", "");
                        }
                    }
                });
    }
}
