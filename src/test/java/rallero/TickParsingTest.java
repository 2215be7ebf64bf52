package rallero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jccp.MarketDataType;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;
import jclient.MarketData;
import jclient.Trade;
import jclient.TradeListener;

import jconnection.ServiceManager;
import jconnection.service.Route;
import jconnection.service.ServiceType;

import jfix.FixReader;

import jsecdef.SecDef;

import obtator.jconnection.HostAddress;

/** The market-data line's messages as its dispatcher reads them: ticks of local tags, and trade prints. */
class TickParsingTest {

    @Test
    void ticksAndPrintsReachTheContractsTheirTagsAndIdsName() throws Exception {
        AppContext context = AppContextTest.freshContext();
        ServiceManager manager = new ServiceManager(context);
        MarketDataBase base = new MarketDataBase(ServiceType.MARKET_DATA);
        base.setServiceManager(manager);
        RouteConnection route = new RouteConnection(base, new Route("md"));
        ClientConnection connection = new ClientConnection(route.getService(), new HostAddress("localhost", 1), true);
        connection.setRoute(route);
        MarketDataDispatcher dispatcher = MarketDataDispatcher.create("md", null, manager, connection, null);

        Contract2 ibm = context.getContractCache().lookup(SecDef.fromFix(FixReader.parse("6008=1001\u000155=IBM\u0001167=STK\u0001207=SMART\u0001")));
        // the request's local tags, in the order of RouteConnection.TOP_FIELDS
        List tags = tagsOf(route.addTicks(7, ibm, MarketDataType.TOP));
        final List prints = new ArrayList();
        ibm.getMarketData().addListener(new TradeListener() {
            public void onTrade(Trade trade) {
                prints.add(trade.getPrice() + "x" + trade.getSize());
            }
        });

        // a batch of ticks, an unknown tag among them, and a print, in one frame
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        ticks(frame, 3, new int[] { tag(tags, "BID"), 999, tag(tags, "LAST"), tag(tags, "VOLUME") },
                new double[] { 150.2, 1.0, 150.25, 1200 });
        print(frame, "1001,150.3,200;1001,oops;4242,1.0,5");
        dispatcher.handleData(frame.toByteArray());
        SwingUtilities.invokeAndWait(() -> { });
        MarketData md = ibm.getMarketData();
        assertEquals(150.2, md.getBidPrice());
        assertEquals(1200.0, md.getVolume());
        assertTrue(md.isTopReady(), "the batch's end tells the contract's data that its top came");
        // the print is the last trade: its price, then its size for the listeners
        assertEquals(150.3, md.getLastPrice());
        assertEquals(java.util.Arrays.asList("150.3x200"), prints);
        // an entry that cannot be read is skipped: the trades after it still print
        ByteArrayOutputStream bad = new ByteArrayOutputStream();
        print(bad, "1001,x,5;1001,150.4,100");
        dispatcher.handleData(bad.toByteArray());
        assertEquals(150.4, md.getLastPrice());

        // ticks of a cancelled request are no longer taken
        route.removeTicks(7);
        ByteArrayOutputStream late = new ByteArrayOutputStream();
        ticks(late, 3, new int[] { tag(tags, "BID") }, new double[] { 1.5 });
        dispatcher.handleData(late.toByteArray());
        assertEquals(150.2, md.getBidPrice());

        // a message cut short, or of an unknown type, is dropped without harm
        byte[] whole = late.toByteArray();
        byte[] cut = new byte[whole.length - 3];
        System.arraycopy(whole, 0, cut, 0, cut.length);
        dispatcher.handleData(cut);
        dispatcher.handleData(new byte[] { 'X', 1, 2 });
        assertFalse(md.getBidPrice() == 1.5);
    }

    private static List tagsOf(String fields) {
        List tags = new ArrayList();
        for (String field : fields.split("\u0001"))
            if (field.startsWith("278="))
                tags.add(Integer.valueOf(field.substring(4)));
        return tags;
    }

    private static int tag(List tags, String field) {
        return ((Integer) tags.get(java.util.Arrays.asList(RouteConnection.TOP_FIELDS).indexOf(field))).intValue();
    }

    private static void ticks(ByteArrayOutputStream frame, int serverTag, int[] tags, double[] values) throws Exception {
        DataOutputStream out = new DataOutputStream(frame);
        out.writeByte(DispatcherBase.TICKS);
        out.writeInt(serverTag);
        out.writeInt(tags.length);
        for (int i = 0; i < tags.length; i++) {
            out.writeInt(tags[i]);
            out.writeDouble(values[i]);
        }
    }

    private static void print(ByteArrayOutputStream frame, String text) throws Exception {
        DataOutputStream out = new DataOutputStream(frame);
        out.writeByte(DispatcherBase.LAST_INFO);
        out.writeInt(text.length());
        out.writeBytes(text);
    }
}
