/*
 * Checks how the server, environment and web addresses follow the jts.server, jts.url.type and
 * jts.web.base system properties, which each test changes between calls. The properties are
 * cleared after each test so the next one starts from the defaults.
 */
package obtator.trader.common.url;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The server and web addresses that the settings point at.
 */
class ServerRegistryTest {
    @AfterEach
    void clear() {
        System.clearProperty("jts.server");
        System.clearProperty("jts.url.type");
        System.clearProperty("jts.web.base");
    }

    @Test
    void serverComesFromTheSetting() {
        // With no property the registry returns the DEFAULT server instance itself.
        assertSame(Server.DEFAULT, ServerRegistry.getInstance().getServer());
        System.setProperty("jts.server", "gateway.local:4002");
        Server s = ServerRegistry.getInstance().getServer();
        assertEquals("gateway.local", s.getHost());
        assertEquals(4002, s.getPort());
        // A host without a port, or with a port that is not a number, keeps the default port.
        System.setProperty("jts.server", "gateway.local");
        assertEquals(Server.DEFAULT.getPort(), ServerRegistry.getInstance().getServer().getPort());
        System.setProperty("jts.server", "gateway.local:x");
        assertEquals(Server.DEFAULT.getPort(), ServerRegistry.getInstance().getServer().getPort());
    }

    @Test
    void environmentAndWebAddresses() {
        assertEquals(UrlType.PRODUCTION, UrlResolver.get().current());
        System.setProperty("jts.url.type", "test");
        assertEquals(UrlType.TEST, UrlResolver.get().current());
        // An unknown type falls back to PRODUCTION, the same as no type at all.
        System.setProperty("jts.url.type", "other");
        assertEquals(UrlType.PRODUCTION, UrlResolver.get().current());
        assertEquals("http://localhost/kb.pl", UrlFactory.getInstance().createUrl("/kb.pl"));
        // The base ends in a slash and the path starts with one, yet the result has a single slash
        // between them.
        System.setProperty("jts.web.base", "http://web.local/");
        assertEquals("http://web.local/kb.pl", UrlFactory.getInstance().createUrl("/kb.pl"));
    }
}
