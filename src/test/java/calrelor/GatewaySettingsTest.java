package calrelor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvalio.IniFile;
import obtator.belvalio.SettingsBase;
import obtator.jclient.login.DefaultLoginSettings;
import obtator.jclient.login.LoginSettings;
import obtator.jconnection.HostAddress;
import obtator.trader.common.url.Server;

/**
 * The gateway's login settings as the login dialog stores them in jts.ini: the endpoint it falls
 * back to, the values it reads again, and the endpoints it counts as known.
 */
class GatewaySettingsTest {
    @TempDir
    Path dir;

    private LoginSettings previous;

    @BeforeEach
    void pointAtTempDir() {
        previous = SettingsBase.getProvider();
        DefaultLoginSettings login = new DefaultLoginSettings();
        login.setValue(dir.toString());
        SettingsBase.setProvider(login);
        System.clearProperty("jts.server");
    }

    @AfterEach
    void restore() {
        SettingsBase.setProvider(previous);
    }

    @Test
    void defaultEndpointFollowsTheStoredPeer() {
        assertEquals(Server.DEFAULT.getHost(), DefaultEndpoint.getHost(), "no ini: the default server");
        assertEquals(Server.DEFAULT.getPort(), DefaultEndpoint.getPort());

        assertTrue(new IniFile().save(IniFile.getDefaultPath()), "the login dialog writes into an existing jts.ini");
        IniFile.storeEndpoint(new HostAddress("gateway-host", 4011));
        assertEquals("gateway-host", DefaultEndpoint.getHost());
        assertEquals(4011, DefaultEndpoint.getPort());

        IniFile ini = IniFile.getDefault();
        ini.setString("Communication", "Peer", "other-host:x");
        ini.save(IniFile.getDefaultPath());
        assertEquals("other-host", DefaultEndpoint.getHost());
        assertEquals(Server.DEFAULT.getPort(), DefaultEndpoint.getPort(), "a port that is no number");
    }

    @Test
    void valuesTheDialogSavedComeBack() {
        IniFile ini = new IniFile();
        ini.setBoolean("CalreLor", "ApiOnly", true);
        ini.setInt("CalreLor", "LocalServerPort", 4002);
        ini.setBoolean("CalreLor", "WriteDebug", true);
        ini.setString("CalreLor", "RemoteHostOrderRouting", "orders-host");
        ini.setInt("CalreLor", "RemotePortOrderRouting", 4100);
        assertTrue(ini.save(IniFile.getDefaultPath()));

        GatewaySettings settings = GatewaySettings.load(IniFile.getDefault());
        assertTrue(settings.isApiOnly());
        ConnectionSettings orders = settings.getOrderRoutingConnection();
        assertEquals(4002, orders.getLocalPort());
        assertTrue(orders.isVerbose());
        assertEquals("orders-host", orders.getEndpoint().getHost());
        assertEquals(4100, orders.getEndpoint().getPort());
        assertEquals(Server.DEFAULT.getHost(), settings.getMarketDataConnection().getHost());

        GatewaySettings empty = GatewaySettings.load(new IniFile());
        assertFalse(empty.isApiOnly());
        assertFalse(empty.getOrderRoutingConnection().isVerbose());
        assertSame(empty.getMarketDataConnection(), empty.getMarketDataConnection().getEndpoint());
    }

    @Test
    void knownEndpointsAndConfiguredOnes() {
        assertTrue(ConnectionSettings.contains(new HostAddress(Server.DEFAULT.getHost(), Server.DEFAULT.getPort())));
        assertFalse(ConnectionSettings.contains(new HostAddress(Server.DEFAULT.getHost(), Server.DEFAULT.getPort() + 1)));
        assertFalse(ConnectionSettings.contains(new HostAddress("custom-host", 4000)));
        assertFalse(ConnectionSettings.contains(null));

        System.setProperty("jts.server", "registry-host:4200");
        try {
            assertTrue(ConnectionSettings.contains(new HostAddress("REGISTRY-HOST", 4200)), "the registry's server");
        } finally {
            System.clearProperty("jts.server");
        }

        ConnectionSettings connection = new ConnectionSettings();
        assertFalse(connection.isConfigured());
        connection.setEndpoint("custom-host", 0);
        assertFalse(connection.isConfigured(), "no port");
        connection.setEndpoint("custom-host", 4300);
        assertTrue(connection.isConfigured());
    }
}
