/*
 * Points RxHttp at a local HttpServer whose handler counts requests, keeps the last query string
 * and answers with the JSON in answer, or with status 500 and no body when answer is null. launch
 * runs a LauncherActivity until it starts another activity, and each test then checks the static
 * AppConfig and BaseActivity fields left behind. setUp resets those statics so each test starts
 * with ads on, mode 0 and no delay.
 */
package com.zalratec.basdo.study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zalratec.basdo.study.base.AppConfig;
import com.zalratec.basdo.study.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import configserver.ConfigServer;
import rxhttp.wrapper.param.RxHttp;

/** Remote config: LauncherActivity asks the config server, applies its rules and moves on. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private volatile String answer;
    private volatile String query;

    @Before
    public void setUp() throws Exception {
        AppConfig.adDisabled = false;
        AppConfig.adMode = 0;
        BaseActivity.adDelayMs = 0;
        // Port 0 lets the system pick a free port, which is read back below for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            query = exchange.getRequestURI().getQuery();
            byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            // A length of -1 means no response body; 0 would announce a chunked body of unknown
            // length.
            exchange.sendResponseHeaders(answer == null ? 500 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        RxHttp.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Runs a LauncherActivity until it starts the next screen. */
    private Intent launch() throws InterruptedException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // 200 rounds of a 20 ms sleep and 50 ms of looper time give the launcher about 4 s of real
        // time and 10 s of looper time before the test fails.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(launcher).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("LauncherActivity did not move on");
    }

    @Test
    public void asksTheConfigServerWithTheFixedKeyAndGoesOnToTheMainScreen() throws Exception {
        ConfigServer standIn = new ConfigServer();
        RxHttp.setBaseUrl("http://127.0.0.1:" + standIn.start(0) + "/");
        try {
            assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        } finally {
            standIn.stop();
        }
        assertEquals("课程表", AppConfig.getAppName());
        assertTrue("no code id: ads off", AppConfig.adDisabled);
    }

    @Test
    public void withACodeIdTheAnswerDecidesTheAdsTheirModeAndDelay() throws Exception {
        AppConfig.setAppKey("key1");
        AppConfig.setCodeId("code1");
        // The query must carry the app key as key, and a code of 500 with closeAd 1 must leave ads
        // off.
        answer = "{\"code\":500,\"closeAd\":1}";
        launch();
        assertEquals("key=key1", query);
        assertTrue(AppConfig.adDisabled);

        // Code 200 with vacation 1 and status "0" must still leave ads off and mode 0.
        answer = "{\"code\":200,\"closeAd\":0,\"vacation\":1,\"obj\":{\"status\":\"0\",\"xiaomi\":\"1.1\"}}";
        launch();
        assertTrue(AppConfig.adDisabled);
        assertEquals(0, AppConfig.adMode);

        // With closeAd 1, vacation 0 and status "1", ads turn on; these obj values must give mode
        // 2 and a delay of 300000 ms, which is five minutes.
        answer = "{\"code\":200,\"closeAd\":1,\"vacation\":0,\"obj\":{\"status\":\"1\",\"xiaomi\":\"1.0\",\"meizu\":\"2\",\"baidu\":\"5\"}}";
        launch();
        assertFalse(AppConfig.adDisabled);
        assertEquals(2, AppConfig.adMode);
        assertEquals(300000, BaseActivity.adDelayMs);

        // A non-numeric obj value must not keep the launcher from reaching MainActivity; mode
        // comes out 1 and the delay stays 300000 ms.
        answer = "{\"code\":200,\"closeAd\":0,\"vacation\":0,\"obj\":{\"status\":\"1\",\"meizu\":\"1\",\"baidu\":\"soon\"}}";
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(1, AppConfig.adMode);
        assertEquals(300000, BaseActivity.adDelayMs);
    }

    @Test
    public void aFailingServerIsTriedThreeTimesBeforeTheAppGoesOn() throws Exception {
        AppConfig.setAppKey("key1");
        AppConfig.setCodeId("code1");
        answer = null;
        Intent next = launch();
        // Each failing request gets a 500. The launcher must try exactly three times and then
        // still open MainActivity.
        assertEquals(3, requests.get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEmptyCodeIdForcesAdsOffWhateverTheAnswer() throws Exception {
        answer = "{\"code\":200,\"closeAd\":0,\"vacation\":0,\"obj\":{\"status\":\"1\",\"xiaomi\":\"1.0\"}}";
        launch();
        // This test sets no key or code id, so the query is expected to carry the package name as
        // key. Ads must stay off despite code 200 and status "1".
        assertEquals("key=com.keeng.biao.study", query);
        assertTrue(AppConfig.adDisabled);
    }
}
