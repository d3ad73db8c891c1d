/*
 * Drives the API client against a local stub server. Services made by createService are subscribed
 * with the client's JSON subscriber, and the MMResponse each callback receives is collected into
 * one of two lists that the tests inspect. A third test feeds a connection error straight into the
 * subscriber to check how network failures are reported.
 */
package assistant.common.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talritix.assistant.c.ac.HomeConfigUpload;
import com.talritix.assistant.settings.HomeCfgContract;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @BeforeClass
    public static void server() throws Exception {
        // The stub's address is published as the app.server.url property once, before any test in
        // the class builds a service.
        System.setProperty("app.server.url", StubServer.start());
    }

    /** Runs one call through the client's JSON subscriber; [0] holds what reached success, [1] failure. */
    private static List<MMResponse>[] call(Observable<String> observable) {
        // The lists are read as soon as subscribe returns, with no wait, so these tests hold only
        // when the observable delivers on the subscribing thread.
        final List<MMResponse> ok = new ArrayList<>();
        final List<MMResponse> failed = new ArrayList<>();
        observable.subscribe(ApiClient.getInstance().subscribeJson(new ResponseFailureCallback() {
            @Override
            public void onResponseFailed(MMResponse response) {
                ok.add(response);
            }

            @Override
            public void onResponse(MMResponse response) {
                failed.add(response);
            }
        }));
        return new List[]{ok, failed};
    }

    @Test
    public void serverErrorReachesTheFailureCallbackWithItsMessage() {
        List<MMResponse>[] result = call(ApiClient.getInstance().createService(com.talritix.assistant.login.AccountLoginApi.Service.class)
                .login("{\"telephone\":\"13900000999\",\"password\":\"x\"}"));

        assertEquals(0, result[0].size());
        assertEquals(1, result[1].get(0).getErrno());
        assertEquals("账号不存在", result[1].get(0).getErrmsg());
    }

    @Test
    public void writtenConfigIsReadBack() {
        // Clearing the stub's recorded requests makes the upload the first request, which the last
        // assertion reads at index 0.
        StubServer.reset();
        List<MMResponse>[] saved = call(ApiClient.getInstance().createService(HomeConfigUpload.Api.class)
                .requestUploadHomeCfg("{\"home_cfg\":\"waybill,stock\"}"));
        assertEquals(1, saved[0].size());

        List<MMResponse>[] read = call(ApiClient.getInstance().createService(HomeCfgContract.HomeCfgApi.class).getHomeCfg("1"));

        // The body is the assertion message, so a failure shows what was read back.
        assertTrue(read[0].get(0).getData(), read[0].get(0).getData().contains("waybill,stock"));
        assertTrue(StubServer.requests().get(0).path.endsWith("/api/Login/Account/uploadHomeCfg"));
    }

    @Test
    public void lostConnectionReachesTheFailureCallbackAsUnstableNetwork() {
        List<MMResponse>[] result = call(Observable.<String>error(new java.net.ConnectException("refused")));

        assertEquals(0, result[0].size());
        assertEquals(ApiClient.CODE_NETWORK_ERROR, result[1].get(0).getErrno());
        assertEquals(ApiClient.NETWORK_UNSTABLE_MESSAGE, result[1].get(0).getErrmsg());
    }
}
