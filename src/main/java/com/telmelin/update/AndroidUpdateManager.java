/*
 * Wraps Play Core in-app updates for one activity. The constructor requests update info
 * asynchronously, caches it, and tells the listener whether an update is available and whether the
 * chosen type is allowed. startUpdate launches the update flow with that cached info and the
 * current type, registering the install-state listener that reports a finished download.
 * completeUpdate then unregisters the listener and installs the update.
 */
package com.telmelin.update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

@SuppressWarnings("WeakerAccess")
public class AndroidUpdateManager {

    private static final int REQUEST_CODE = 666;

    private Activity mActivity;
    private AppUpdateManager mAppUpdateManager;
    private OnUpdateListener mOnUpdateListener;
    private AppUpdateInfo mAppUpdateInfo;
    /**
     * Read twice: when the info arrives, to report whether the type is allowed, and in
     * startUpdate; changing it later does not re-report that.
     */
    private @AppUpdateType int mUpdateType;

    private final InstallStateUpdatedListener listener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            // Only DOWNLOADED is forwarded; downloading, failed and other states are ignored.
            if (state.installStatus() == InstallStatus.DOWNLOADED && mOnUpdateListener != null) {
                mOnUpdateListener.onUpdateDownloaded();
            }
        }
    };

    public AndroidUpdateManager(Activity activity) {
        this.mActivity = activity;
        // Set before the info request so the success callback always has a type to check.
        setUpdateTypeFlexible();
        mAppUpdateManager = AppUpdateManagerFactory.create(activity);
        mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo appUpdateInfo) {
                        mAppUpdateInfo = appUpdateInfo;
                        // A listener added after the info arrives never gets onUpdate.
                        if (mOnUpdateListener != null) {
                            mOnUpdateListener.onUpdate(
                                    appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE,
                                    appUpdateInfo.isUpdateTypeAllowed(mUpdateType));
                        }
                    }
                }
        );
    }

    public void addOnUpdateListener(OnUpdateListener onUpdateListener) {
        // Holds one listener; a second call replaces the first.
        this.mOnUpdateListener = onUpdateListener;
    }

    public void completeUpdate() {
        mAppUpdateManager.unregisterListener(listener);
        mAppUpdateManager.completeUpdate();
    }

    public void setUpdateTypeFlexible() {
        mUpdateType = AppUpdateType.FLEXIBLE;
    }

    public void setUpdateTypeImmediate() {
        mUpdateType = AppUpdateType.IMMEDIATE;
    }

    public void startUpdate() {
        // Registered before the flow starts so a DOWNLOADED state is not missed.
        mAppUpdateManager.registerListener(listener);
        try {
            mAppUpdateManager.startUpdateFlowForResult(
                    mAppUpdateInfo,
                    mUpdateType,
                    mActivity,
                    REQUEST_CODE);
        } catch (IntentSender.SendIntentException ex) {
            // A failed launch is printed; no callback is made.
            mAppUpdateManager.unregisterListener(listener);
            ex.printStackTrace();
        }
    }

}
