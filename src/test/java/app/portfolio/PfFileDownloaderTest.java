/*
 * Starts a local HTTP server on port 4164 that answers every request with 401 and points
 * riskrtp.url at it. One doRequest must reach the server four times, the first try and three after
 * authentication resets, and report 401 to its callback. A second request must reach the server
 * four more times, so a refusal is not carried over to the next request.
 */
package app.portfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.AppContext;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import riskrtp.RiskTransporter;

class PfFileDownloaderTest {

    @Test
    void eachRequestRefusedByTheRiskServerResetsTheAuthenticationThreeTimes() throws Exception {
        new AppContext().setUserInfo(new UserInfo(".", "trader", false));
        final AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 4164), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            // The request body is read in full before answering; the length -1 sends the 401 with
            // no response body.
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("riskrtp.url", "http://127.0.0.1:4164/pf");
        try {
            final int[] code = new int[1];
            PfFileDownloader.getInstance().doRequest((text, c) -> code[0] = c, Collections.singletonMap("dump", "1"));
            assertEquals(401, code[0]);
            assertEquals(4, hits.get());

            // a later request is tried afresh, not refused at once
            PfFileDownloader.getInstance().doRequest((text, c) -> code[0] = c, Collections.singletonMap("dump", "1"));
            assertEquals(401, code[0]);
            assertEquals(8, hits.get());
        } finally {
            server.stop(0);
            System.clearProperty("riskrtp.url");
            RiskTransporter.getInstance().resetAuthentication();
        }
    }
}
