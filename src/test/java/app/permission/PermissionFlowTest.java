/*
 * Exercises PermissionManager and WindowPermissionManager. Each of their flows starts a screen
 * that either requests a permission or opens a settings page, then reports through a
 * PermissionListener and finishes. The record helper collects results into lists. startedScreen
 * builds whichever activity was started last, and returnFromSettings feeds back the settings
 * result. Two lists, first and latest, check that when a start is called twice before an answer,
 * only the listener from the later call hears the result.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import app.core.cpa.permission.callback.PermissionListener;

@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Boolean> first = new ArrayList<>();
    private final List<Boolean> latest = new ArrayList<>();

    private PermissionListener record(final List<Boolean> into) {
        return new PermissionListener() {
            @Override
            public void onPermissionResult(boolean granted) {
                into.add(granted);
            }
        };
    }

    /** Opens the screen the manager started last, as the system would. */
    private Activity startedScreen() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Cleared so that the next call sees only activities started after this one.
        shadowOf(app).clearNextStartedActivities();
        try {
            // The activity class is resolved from the intent's component and built with that
            // intent, so its extras are visible. setup runs it through create, start and resume.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Returns from the settings page the screen opened. */
    private void returnFromSettings(Activity screen) {
        ShadowActivity shadow = shadowOf(screen);
        // The result is always RESULT_OK. The outcome comes from the state the test sets before
        // returning, such as the app-op mode or overlay permission.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    @Test
    public void runtimePermissionReportsDeniedThenGrantedToLatestListener() {
        PermissionManager manager = PermissionManager.getInstance();
        for (int grant : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            manager.startRuntimePermission(app, record(first));
            // The second start before any answer replaces the listener, so the first list stays
            // empty, as checked at the end.
            manager.startRuntimePermission(app, record(latest));
            Activity screen = startedScreen();
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
            // The system's answer is simulated with one grant value. The screen finishes whether
            // the permission was denied or granted.
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grant});
            assertTrue(screen.isFinishing());
        }
        assertEquals("[false, true]", latest.toString());
        assertTrue(first.isEmpty());
    }

    /**
     * Sets the GET_USAGE_STATS app-op for this app's uid and package in the shadow AppOpsManager.
     */
    private void usageMode(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Application.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void appDevicePermissionReportsDeniedAndGranted() {
        PermissionManager manager = PermissionManager.getInstance();
        for (int mode : new int[]{AppOpsManager.MODE_DEFAULT, AppOpsManager.MODE_ALLOWED}) {
            // The mode is reset to DEFAULT before each start, so the check fails and the manager
            // opens the settings page instead of answering at once.
            usageMode(AppOpsManager.MODE_DEFAULT);
            manager.startAppDevicePermission(app, record(latest));
            Activity screen = startedScreen();
            // The mode is changed while settings is open: DEFAULT then reads as denied, and
            // ALLOWED as granted.
            usageMode(mode);
            returnFromSettings(screen);
            assertTrue(screen.isFinishing());
        }
        usageMode(AppOpsManager.MODE_DEFAULT);
        // DEFAULT mode combined with the granted manifest permission counts as granted. The screen
        // finishes without a settings round trip, which adds the third true.
        shadowOf(app).grantPermissions(Manifest.permission.PACKAGE_USAGE_STATS);
        manager.startAppDevicePermission(app, record(latest));
        assertTrue(startedScreen().isFinishing());
        assertEquals("[false, true, true]", latest.toString());
    }

    @Test
    public void windowPermissionReportsDeniedAndGrantedToLatestListener() {
        WindowPermissionManager manager = WindowPermissionManager.getInstance();
        // Overlays are not allowed by default, so this first round reports false.
        manager.startWindowPermission(app, record(latest));
        Activity screen = startedScreen();
        returnFromSettings(screen);
        assertTrue(screen.isFinishing());
        manager.startWindowPermission(app, record(first));
        manager.startWindowPermission(app, record(latest));
        screen = startedScreen();
        // Overlays are allowed while settings is open, so the round trip reports true, and only to
        // the latest listener.
        ShadowSettings.setCanDrawOverlays(true);
        returnFromSettings(screen);
        assertEquals("[false, true]", latest.toString());
        assertTrue(first.isEmpty());
    }
}
