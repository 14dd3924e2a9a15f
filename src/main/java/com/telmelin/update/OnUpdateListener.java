/*
 * Callbacks reporting whether an update is available and allowed, and when its download has
 * finished.
 */
package com.telmelin.update;

public interface OnUpdateListener {
    void onUpdate(boolean updateAvailable, boolean updateTypeAllowed);

    void onUpdateDownloaded();
}
