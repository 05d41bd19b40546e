/*
 * Robolectric tests of the payment flow. Each test starts a local OrderServer, points the app at
 * it through the vivo.order.url system property, creates Wel, calls VivoPaySDK.pay and waits for a
 * toast, whose text shows which branch the flow took. The static paid flag on VivoUnionSDK is set
 * by reflection to choose the billing answer, and it is reset after every test. The last two tests
 * call the sign and JSON helpers directly.
 */
package demo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import demo.ui.activity.Wel;
import vivo.server.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private OrderServer server;

    @Before
    public void startServer() throws Exception {
        server = new OrderServer();
        // Set for each test because every OrderServer binds a new free port (port 0 in its
        // constructor).
        System.setProperty("vivo.order.url", server.url());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty("vivo.order.url");
        // Resets the static flag, which would otherwise carry a paid answer into later tests in
        // the same JVM.
        answerPaid(false);
    }

    /** The billing stand-in answers unpaid; only this test's own call makes it answer paid. */
    private static void answerPaid(boolean paid) throws Exception {
        // The field is private and static, so setAccessible opens it and setBoolean writes it with
        // a null target.
        Field field = VivoUnionSDK.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.setBoolean(null, paid);
    }

    private String pay(String amount) throws InterruptedException {
        // Creating Wel runs VivoPaySDK.initActivity before pay is called.
        Robolectric.buildActivity(Wel.class).setup();
        VivoPaySDK.getInstance().pay("openid-1", amount);
        // Polls up to 200 times at 50 ms, about ten seconds. The sleep lets work on other threads
        // progress, and idle() runs what has been posted to the main looper, such as payV2's
        // result.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null if no toast appeared within the limit, which then fails the caller's assertEquals.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void paidOrderShowsSuccess() throws Exception {
        answerPaid(true);
        assertEquals("支付成功", pay("600"));
        // lastOrder holds the decoded form of the single request this test sent, so the fields are
        // checked as the app posted them.
        Map<String, String> order = server.lastOrder;
        assertEquals("600", order.get("orderAmount"));
        // Only the shape of 32 lowercase hex digits, as md5 produces, is checked; OrderServer only
        // requires the signature to be non-empty.
        assertTrue(order.get("signature").matches("[0-9a-f]{32}"));
        assertEquals("MD5", order.get("signMethod"));
    }

    @Test
    public void unpaidOrderShowsFailure() throws Exception {
        // Without answerPaid(true), payV2 reports -1, the unpaid code.
        assertEquals("支付失败", pay("600"));
    }

    @Test
    public void refusedOrderShowsOrderError() throws Exception {
        // An empty amount makes OrderServer answer respCode 400, because orderAmount is one of its
        // required fields.
        assertEquals("获取订单错误", pay(""));
    }

    @Test
    public void unreachableServerShowsParamError() throws Exception {
        // Stopping before pay leaves nothing listening on the port, so the order request cannot
        // connect.
        server.stop();
        assertEquals("获取参数错误", pay("600"));
    }

    @Test
    public void signLeavesOutSignatureAndEmptyValues() {
        Map<String, String> params = new HashMap<>();
        params.put("appId", "105");
        params.put("cpId", "20");
        params.put("orderAmount", "100");
        params.put("extInfo", "");
        params.put("signature", "x");
        params.put("signMethod", "MD5");
        // Trace: the sorted keys are appId, cpId, extInfo, orderAmount, signMethod, signature.
        // extInfo is empty and the last two are excluded, so the string hashed is
        // appId=105&cpId=20&orderAmount=100& followed by the MD5 hex of abc.
        assertEquals("cb5a0dfc024f6bda577537382535c777", VivoSignUtils.getVivoSign(params, "abc"));
    }

    @Test
    public void jsonParserGivesEmptyForNullOrMissingKey() throws Exception {
        assertEquals("", JsonParser.getString(null, "respCode"));
        assertEquals("", JsonParser.getString(new JSONObject("{\"a\":\"1\"}"), "respCode"));
    }
}
