// Play Core stand-in.
package com.google.android.play.core.install;

public record InstallState(int installStatus) {
}
