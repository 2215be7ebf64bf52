package jsecdef;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.ClientApp;
import jclient.ComboRow;
import jclient.ManagedFrame;
import jclient.ProcessCallback;
import jclient.RequestFactory;
import jclient.WelcomeHandler;

import jfix.FixReader;
import jfix.OrderType;
import jfix.SecDefRequest;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

class SecDefClientTest {

    /** Keeps the request and definitions of the answer it was given. */
    static class Answer implements SecDefListener {
        RequestFactory request;
        SecDefList definitions;

        public void onAccountSelected(RequestFactory request, SecDefList definitions, ComboRow row) {
            this.request = request;
            this.definitions = definitions;
        }
    }

    private static SecDef definition(String symbol, int conid) {
        SecDef definition = new SecDef();
        definition.setSymbol(symbol);
        definition.setSecType(OrderType.STOCK);
        definition.setConid(conid);
        return definition;
    }

    /**
     * A finished lookup hands its contracts to the session's lookup callback, which gives them to the
     * security definition client: the listener waiting for that page row gets them once.
     */
    @Test
    void aFinishedLookupReachesTheListenerWaitingForItsRowOnce() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                context.setLoggedIn(true);
                context.start();
                new WelcomeHandler().onReady();
            }
        });
        SecDefClient client = ClientApp.getInstance().getSecDefClient();
        Answer row = new Answer();
        Answer otherRow = new Answer();
        Answer session = new Answer();
        client.setListener(session);
        client.addListener(new RequestFactory(7, 0), row);
        client.addListener(new RequestFactory(7, 1), otherRow);

        LookupResults found = new LookupResults();
        found.add(definition("ABC", 4711));
        context.getLookupCallback().onLookupComplete(new RequestFactory(7, 0), found, null);
        assertEquals(4711, ((SecurityDefinition) row.definitions.get(0)).getConid());
        assertNull(otherRow.definitions);
        assertNull(session.definitions);

        // the row's listener took its one answer: the next one goes to the client's listener
        row.definitions = null;
        context.getLookupCallback().onLookupComplete(new RequestFactory(7, 0), found, null);
        assertNull(row.definitions);
        assertEquals(0, session.request.getSecondaryId());
    }

    /** An answer (35=d) from the server in the tags of the request it answers reaches that request as a definition. */
    @Test
    void anAnswerInTheTagsOfItsRequestAnswersThatRequest() throws Exception {
        AppContext context = AppContextTest.freshContext();
        SecDefRequest request = new SecDefRequest();
        request.setSymbol("ABC");
        request.setSecType(OrderType.OPTION);
        request.setStrike(50);
        request.setCategory('P');
        request.setExchange("CBOE");
        final SecDefResponse[] answer = new SecDefResponse[1];
        context.getSecDefService().request(request, new ProcessCallback() {
            public void process(SecDefResponse response, AppContext client, ManagedFrame window) {
                answer[0] = response;
            }
        });
        // the server's answer, handed on as the login's session hands each message: to the loaded connection handler
        FixLogonHandlers.getFactory().getHandler().onFixMessage(new FixMessage("35=d\u0001" + request.toFixString() + "6008=4711\u0001"));

        SecDef found = (SecDef) answer[0].getDefinitions().get(0);
        assertEquals(4711, found.getConid());
        assertEquals(OrderType.OPTION, found.getType());
        assertEquals("CBOE", found.getExchange());
        assertEquals(50.0, found.getStrike());
        assertEquals('P', found.getRight());
        assertEquals('C', SecDef.fromFix(FixReader.parse("201=1\u0001")).getRight());
        assertEquals(0, SecDef.fromFix(FixReader.parse("55=ABC\u0001")).getRight());
    }
}
