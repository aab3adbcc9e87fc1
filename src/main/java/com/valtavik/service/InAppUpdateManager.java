package com.valtavik.service;

import android.content.IntentSender;
import android.os.Build;

import com.valtavik.utils.HWUtils;
import com.valtavik.utils.Log;
import com.unity3d.player.UnityPlayer;

import u.a.a.d.a.a.a;
import u.a.a.d.a.a.b;
import u.a.a.d.a.a.c;
import u.a.a.d.a.h.e;

/**
 * Results reach Unity through UnitySendMessage to the "AndroidInAppUpdateManager" object, so the
 * method names sent here must match the Unity side.
 */
public class InAppUpdateManager {

    private final b appUpdateManager;
    private boolean updateInProgress;
    private int installStatus;

    /**
     * UnityPlayer.currentActivity must already be set when this is constructed.
     */
    public InAppUpdateManager() {
        appUpdateManager = c.a(UnityPlayer.currentActivity.getApplicationContext());
    }

    private void logUpdateInfo(a updateInfo, String whereCall){
        Log.d("[InAppUpdateManager] " + whereCall + " UpdateInfo: availability  = " + updateInfo.r() + " status = " + updateInfo.m());
    }

    public void completeUpdate()
    {
        appUpdateManager.a();
    }

    public void init() {
        appUpdateManager.b()
                .c(new u.a.a.d.a.h.c<a>() {
                    @Override
                    public void onSuccess(a updateInfo) {
                        logUpdateInfo(updateInfo, "Inited");
                        // Seeding installStatus here lets the state listener skip a first callback
                        // that repeats the known status.
                        installStatus = updateInfo.m();

                        // 11: update already downloaded
                        if (updateInfo.m() == 11){
                            appUpdateManager.a();
                        }
                    }
                });

        appUpdateManager.c(new u.a.a.d.a.b.c() {
            @Override
            public void onStateUpdate(u.a.a.d.a.b.b state) {
                Log.d("[InAppUpdateManager] onStateUpdate , status = " + state.d()
                        + ", bytes downloaded = " + state.b()
                        + ", total bytes to download  = " + state.f());

                int status = state.d();

                // Only status changes are forwarded, so Unity gets each start or end message once
                // per transition.
                if (status == installStatus)
                {
                    return;
                }

                installStatus = status;

                // 2: downloading, 11: downloaded
                if (status == 2)
                {
                    HWUtils.UnitySendMessage("AndroidInAppUpdateManager", "OnDownloadingStarted", "");
                }
                else if (status == 11)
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

        // Guards against overlapping requests. The flag is shared with startImmediateUpdate, so a
        // call made while either request is pending is dropped.
        if (updateInProgress) {
            return;
        }

        updateInProgress = true;

        appUpdateManager.b()
                .a(new u.a.a.d.a.h.a<a>() {
                    @Override
                    public void onComplete(e<a> task) {
                        a updateInfo = null;

                        if (task.h()) {
                            updateInfo = task.f();
                            logUpdateInfo(updateInfo, "startFlexibleUpdate");
                        } else {
                            Log.e("[InAppUpdateManager] getAppUpdateInfo error " + task.e());
                        }

                        // availability 2: update available, update type 0: flexible
                        boolean inAppUpdateNeed = updateInfo != null
                                && updateInfo.r() == 2
                                && updateInfo.n(0);

                        if (inAppUpdateNeed) {
                            try {
                                appUpdateManager.d(updateInfo, 0, UnityPlayer.currentActivity, 1);
                            } catch (IntentSender.SendIntentException e) {
                                Log.e("[InAppUpdateManager] Exception while immediate update " + e);
                            }
                        }

                        // Cleared on every callback path, including when the info request failed
                        // or the flow threw. OnFlexibleUpdateCalled is sent in all of these cases.
                        updateInProgress = false;
                        HWUtils.UnitySendMessage("AndroidInAppUpdateManager", "OnFlexibleUpdateCalled", "");
                    }
                });
    }

    public void startImmediateUpdate() {
        Log.e("[InAppUpdateManager] startImmediateUpdate");

        // A call dropped by this shared guard sends no message to Unity.
        if (updateInProgress) {
            return;
        }

        updateInProgress = true;

        appUpdateManager.b()
                .a(new u.a.a.d.a.h.a<a>() {
                    @Override
                    public void onComplete(e<a> task) {
                        a updateInfo = null;

                        if (task.h()) {
                            updateInfo = task.f();
                            logUpdateInfo(updateInfo, "startImmediateUpdate");
                        } else {
                            Log.e("[InAppUpdateManager] getAppUpdateInfo error " + task.e());
                        }

                        // availability 2: update available, update type 1: immediate
                        boolean inAppUpdateNeed = updateInfo != null
                                && updateInfo.r() == 2
                                && updateInfo.n(1);

                        boolean immediateUpdateCalled = false;

                        if (inAppUpdateNeed) {
                            try {
                                appUpdateManager.d(updateInfo, 1, UnityPlayer.currentActivity, 1);
                                immediateUpdateCalled = true;

                            } catch (IntentSender.SendIntentException e) {
                                Log.e("[InAppUpdateManager] Exception while immediate update " + e);
                            }
                        }

                        updateInProgress = false;

                        // Sent when no update flow was started: no update info, availability or
                        // type check failed, or the flow threw.
                        if (!immediateUpdateCalled){
                            HWUtils.UnitySendMessage("AndroidInAppUpdateManager", "OnImmediateUpdateFailed", "");
                        }
                    }
                });
    }
}
