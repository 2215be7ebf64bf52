package jsecdef;

import static org.junit.jupiter.api.Assertions.assertEquals;


import jclient.AppContext;
import jclient.AppContextTest;
import jclient.ManagedFrame;
import jclient.ProcessCallback;

import jfix.FixReader;
import jfix.OrderType;
import jfix.SecDefRequest;

import obtator.jconnection.FixLogonHandlers;
import obtator.jfix.FixMessage;

import org.junit.jupiter.api.Test;

class SecDefClientTest {

    @Test
    void anAnswerInTheTagsOfItsRequestAnswersThatRequest() throws Exception {
        AppContext context = AppContextTest.freshContext();
        SecDefRequest request = new SecDefRequest();
        request.setSymbol("ABC");
        request.setSecType(OrderType.OPTION);
        request.setStrike(50);
        request.setCategory('0');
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
        assertEquals('0', found.getRight());
        assertEquals('1', SecDef.fromFix(FixReader.parse("201=1\u0001")).getRight());
        assertEquals(0, SecDef.fromFix(FixReader.parse("55=ABC\u0001")).getRight());
    }
}
