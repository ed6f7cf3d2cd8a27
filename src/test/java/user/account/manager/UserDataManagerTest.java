/*
 * Tests UserDataManager against the local Backend: loading user info stores the user, an empty
 * token keeps the old one, the stored user survives a new instance, and clearUser empties it while
 * keeping the WeChat app id. Server errors and dropped connections must reach onFailure, and the
 * device id falls back from oaid to ANDROID_ID.
 */
package user.account.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.welrivio.user.bean.UserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.util.PreferenceStore;
import testsupport.Backend;
import user.sign.view.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class UserDataManagerTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * The first %s is raw JSON for the token, so a test passes "\"tk\"" or "\"\""; the second is
     * the nickname.
     */
    static final String USER = "{\"code\":1,\"data\":{\"userid\":\"7\",\"usertoken\":%s,\"nickname\":\"%s\","
            + "\"phone\":\"138\",\"bind_wx\":{\"wx_bind\":\"0\",\"appid\":\"wa\"},\"partake_task\":\"1\"}}";

    /**
     * Records whichever callback arrives; done() is true once either success or failure has come.
     */
    static class Answer implements ResultCallback {
        Object data;
        Integer code;
        String msg;

        public void onSuccess(Object d) {
            data = d;
        }

        public void onFailure(int c, String m) {
            code = c;
            msg = m;
        }

        boolean done() {
            return data != null || code != null;
        }
    }

    @Before
    public void freshManager() {
        // Dropping the singleton makes getInstance build a new manager that loads from what was
        // stored.
        UserDataManager.instance = null;
    }

    private Answer await(Answer a) throws Exception {
        Backend.await(a::done);
        return a;
    }

    @Test
    public void fetchUserInfoStoresUserKeepsTokenOnEmptyAndClearUserEmptiesIt() throws Exception {
        UserDataManager m = UserDataManager.getInstance();
        assertFalse(m.isLoggedIn());
        backend.answer("user/info", String.format(USER, "\"tk\"", "A"));
        // The instance initializer of an anonymous Answer starts the request and passes itself as
        // the callback.
        assertTrue(await(new Answer() {{ m.fetchUserInfo("7", this); }}).data instanceof UserInfo);
        assertEquals("7", m.getUserId());
        assertEquals("tk", m.getLoginToken());
        assertEquals("1", m.getPartakeTask());
        assertEquals("wa", PreferenceStore.getInstance().getString("bind_wx_appid"));
        assertTrue(m.isLoggedIn());

        // An empty token in the reply must not overwrite the saved "tk".
        backend.answer("user/info", String.format(USER, "\"\"", "B"));
        await(new Answer() {{ m.refreshUserInfo(this); }});
        assertEquals("B", m.getNickname());
        assertEquals("tk", m.getLoginToken());

        UserDataManager.instance = null;
        // A new instance still knows nickname, phone and login, so they were persisted rather than
        // held only in memory.
        UserDataManager loaded = UserDataManager.getInstance();
        assertEquals("B", loaded.getNickname());
        assertEquals("138", loaded.getPhoneNum());
        assertTrue(loaded.isLoggedIn());

        m.clearUser();
        assertFalse(m.isLoggedIn());
        assertEquals("", m.getUserId());
        assertEquals("", m.getLoginToken());
        assertEquals("", m.getPartakeTask());
        assertEquals("", new UserDataManager().phoneNum);
        // clearUser leaves the WeChat app id saved under bind_wx_appid.
        assertEquals("wa", PreferenceStore.getInstance().getString("bind_wx_appid"));
    }

    @Test
    public void serverErrorAndDroppedConnectionReachOnFailure() throws Exception {
        UserDataManager m = UserDataManager.getInstance();
        backend.answer("sign/status", "{\"code\":0,\"msg\":\"no\"}");
        // A reply with code 0 reaches onFailure with that code and its msg.
        Answer err = await(new Answer() {{ m.fetchSignStatus("g", this); }});
        assertEquals(Integer.valueOf(0), err.code);
        assertEquals("no", err.msg);

        backend.answer("user/info", String.format(USER, "\"tk\"", "A"));
        // The answer file exists, but with the server stopped the request cannot connect.
        backend.stop();
        Answer dropped = await(new Answer() {{ m.fetchUserInfo("7", this); }});
        // A failed connection gives code -1 and no data, and no user is stored.
        assertEquals(Integer.valueOf(-1), dropped.code);
        assertNull(dropped.data);
        assertFalse(m.isLoggedIn());
    }

    @Test
    public void deviceIdFallsBackToOaidThenAndroidIdAndIdentifierNeedsLongOaid() {
        UserDataManager m = UserDataManager.getInstance();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "aid");
        // With no oaid set the oaid reads "0", and the device id falls back to ANDROID_ID.
        assertEquals("0", m.getOaid());
        assertEquals("aid", m.getDeviceId());
        assertEquals("aid", m.getDeviceIdentifier());
        m.setOaid("oa123");
        assertEquals("oa123", m.getDeviceId());
        // A five-character oaid becomes the device id but is left out of the identifier.
        assertEquals("aid", m.getDeviceIdentifier());
        m.setOaid("oaid12");
        // A six-character oaid is joined before ANDROID_ID with a comma.
        assertEquals("oaid12,aid", m.getDeviceIdentifier());
    }
}
