/*
 * Checks that an empty registrationId makes getRegistrationId look up a non-empty id, and that an
 * id already stored is returned unchanged.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    @Test
    public void emptyRegistrationIdIsLookedUpAndAKeptOneStays() {
        AppState state = new AppState();
        state.registrationId = "";
        String id = state.getRegistrationId();
        assertFalse(TextUtils.isEmpty(id));
        // A fresh AppState yields the same id, so the looked-up value does not depend on the
        // instance it was asked through.
        assertEquals(id, new AppState().getRegistrationId());
        state.registrationId = "r1";
        assertEquals("r1", state.getRegistrationId());
    }
}
