package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    @Test
    public void registrationIdIsKeptOnceNonEmpty() {
        AppState.instance = new AppState();
        SharedPreferences push = RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush_stub", Context.MODE_PRIVATE);
        push.edit().putString("registration_id", "").commit();
        assertEquals("", AppState.getInstance().getRegistrationId());
        push.edit().putString("registration_id", "r1").commit();
        assertEquals("r1", AppState.getInstance().getRegistrationId());
        push.edit().putString("registration_id", "r2").commit();
        assertEquals("r1", AppState.getInstance().getRegistrationId());
    }
}
