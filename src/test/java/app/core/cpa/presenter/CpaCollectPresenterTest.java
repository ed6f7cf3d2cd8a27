/*
 * Drives CpaCollectPresenter against the Backend rule and records every FollowView call as a
 * string in shown. Each scenario runs through answer, which clears shown, makes the call, waits
 * for an ending line, and returns the list as text. The cases are an invalid ad rejected locally,
 * success, a server error code, and a stopped backend. The last one reports -1 and is never
 * followed by complete.
 */
package app.core.cpa.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.promo.FollowView;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class CpaCollectPresenterTest {
    @Rule
    public Backend backend = new Backend();

    private final List<String> shown = new ArrayList<>();
    private final CpaCollectPresenter presenter = new CpaCollectPresenter();
    private final FollowView view = new FollowView() {
        public void showFollowLoadingView() { shown.add("loading"); }
        public void showFollowLoadingView(boolean full) { shown.add("loading " + full); }
        public void showFollowError(int errCode, String reason) { shown.add(errCode + " " + reason); }
        public void showCollectSuccess() { shown.add("collected"); }
        public void showCollectStatus(String bCollect) { shown.add("status " + bCollect); }
        public void complete() { shown.add("complete"); }
        public void showErrorView() { shown.add("error view"); }
    };

    /**
     * The wait ends on "complete" or on an error with code 0 or -1. Other server codes, such as 3,
     * are not ending lines, so the wait runs on to the complete that follows them.
     */
    private String answer(Runnable call) throws Exception {
        shown.clear();
        call.run();
        Backend.await(() -> shown.stream().anyMatch(s -> s.equals("complete") || s.matches("(0|-1) .*")));
        return shown.toString();
    }

    @Test
    public void collectAdAnswersEachOutcome() throws Exception {
        presenter.attachView(view);
        backend.answer("collect/add", "{\"code\":1,\"msg\":\"ok\"}");
        // An empty first argument fails with code 0 before any loading call, and the loading flag
        // stays false.
        assertEquals("[0 广告属性不合法]", answer(() -> presenter.collectAd("", "1", true)));
        assertFalse(presenter.isLoading());
        // The third argument is passed through to showFollowLoadingView. true here gives "loading
        // true", and false below gives "loading false".
        assertEquals("[loading true, collected, complete]", answer(() -> presenter.collectAd("7", "1", true)));
        backend.answer("collect/add", "{\"code\":3,\"msg\":\"已收藏过\"}");
        assertEquals("[loading false, 3 已收藏过, complete]", answer(() -> presenter.collectAd("7", "1", false)));
        backend.stop();
        // With the backend stopped, the transport error gives the -1 network message and no
        // complete.
        assertEquals("[loading false, -1 请求失败,请检查网络连接状态]", answer(() -> presenter.collectAd("7", "1", false)));
    }

    @Test
    public void queryCollectStatusHandsStateToView() throws Exception {
        presenter.attachView(view);
        backend.answer("collect/status", "{\"code\":1,\"data\":{\"state\":\"1\"}}");
        // The status query uses the no-argument loading call and passes data.state to the view as
        // a string.
        assertEquals("[loading, status 1, complete]", answer(() -> presenter.queryCollectStatus("7", "1")));
    }
}
