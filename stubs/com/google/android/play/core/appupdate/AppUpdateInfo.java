// Play Core stand-in.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.*;

public record AppUpdateInfo(int updateAvailability) {
    /**
     * Ignores updateType, unlike Play Core, which checks each type separately.
     */
    public boolean isUpdateTypeAllowed(int updateType) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
