/*
 * Robolectric tests drive AndroidUpdateManager against the Play Core stubs, log every listener
 * callback in mHeard, and assert the exact callback order for flexible and immediate updates.
 */
package com.telmelin.update;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AndroidUpdateManagerTest {
    private final List<String> mHeard = new ArrayList<>();

    /**
     * Builds a manager on a fresh activity with a listener that appends to the shared mHeard, then
     * idles the main looper, because the stub Task posts success callbacks there instead of
     * calling them inline.
     */
    private AndroidUpdateManager check() {
        AndroidUpdateManager manager =
                new AndroidUpdateManager(Robolectric.buildActivity(Activity.class).get());
        manager.addOnUpdateListener(new OnUpdateListener() {
            @Override
            public void onUpdate(boolean updateAvailable, boolean updateTypeAllowed) {
                mHeard.add(updateAvailable + " " + updateTypeAllowed);
            }

            @Override
            public void onUpdateDownloaded() {
                mHeard.add("downloaded");
            }
        });
        ShadowLooper.idleMainLooper();
        return manager;
    }

    @Test
    public void flexibleUpdateDownloadsThenInstalls() {
        // This JVM-wide property drives the stub manager, so it is reset to true because
        // completeUpdate in another test leaves it false.
        System.setProperty("play.updateAvailable", "true");
        AndroidUpdateManager manager = check();
        manager.startUpdate();
        manager.completeUpdate();
        // A second manager checks again after the property was cleared, so it should report "false
        // false".
        check();
        assertEquals(List.of("true true", "downloaded", "false false"), mHeard);
    }

    @Test
    public void immediateUpdateInstallsOnStart() {
        System.setProperty("play.updateAvailable", "true");
        AndroidUpdateManager manager = check();
        // For an immediate update the stub installs inside startUpdate, so no "downloaded" entry
        // is expected.
        manager.setUpdateTypeImmediate();
        manager.startUpdate();
        check();
        assertEquals(List.of("true true", "false false"), mHeard);
    }
}
