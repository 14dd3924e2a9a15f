// Play Core stand-in.
package com.google.android.play.core.install.model;

public interface InstallStatus {
    int DOWNLOADED = 11;
}
