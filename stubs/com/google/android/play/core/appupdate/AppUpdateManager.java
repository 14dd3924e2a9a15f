// Play Core stand-in.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;
import com.google.android.play.core.install.*;
import com.google.android.play.core.install.model.*;
import com.google.android.play.core.tasks.Task;
import java.util.*;

public class AppUpdateManager {
    private final Set<InstallStateUpdatedListener> mListeners = new HashSet<>();

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        // Availability comes from the play.updateAvailable system property, whereas Play Core asks
        // the Play Store.
        return new Task<>(new AppUpdateInfo(Boolean.getBoolean("play.updateAvailable")
                ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        mListeners.remove(listener);
    }

    public void startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity,
            int requestCode) throws IntentSender.SendIntentException {
        if (!info.isUpdateTypeAllowed(updateType)) {
            return;
        }
        if (updateType == AppUpdateType.IMMEDIATE) {
            completeUpdate();
        } else {
            for (InstallStateUpdatedListener listener : List.copyOf(mListeners)) {
                listener.onStateUpdate(new InstallState(InstallStatus.DOWNLOADED));
            }
        }
    }

    public void completeUpdate() {
        // Only clears the property, whereas Play Core installs the downloaded update and restarts
        // the app.
        System.setProperty("play.updateAvailable", "false");
    }
}
