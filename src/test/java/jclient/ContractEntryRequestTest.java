package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import jfix.FundamentalsView;
import jfix.OrderType;

import jsecdef.SecDef;
import jsecdef.SecDefResponse;

import org.junit.jupiter.api.Test;

class ContractEntryRequestTest {
    private static final char SOH = '\u0001';

    private static FundamentalsView entered(OrderType type, String expiry, double strike, char right) {
        FundamentalsView view = new FundamentalsView();
        view.setSymbol("IBM");
        view.setSecType(type);
        view.setExchange("SMART");
        view.setExpiry(expiry);
        view.setStrike(strike);
        view.setRight(right);
        return view;
    }

    @Test
    void anEnteredContractIsRequestedWithTheFieldsItsTypeHasAndTheAnswerReachesItsHandler() throws Exception {
        AppContext context = AppContextTest.freshContext();
        FixSubmitTest.RecordingSession session = new FixSubmitTest.RecordingSession();
        context.connection = new jconnection.Connection(session);
        final List answers = new ArrayList();
        SecDefHandler handler = new SecDefHandler() {
            public void process(SecDefResponse secDefs, AppContext ctx, Requester requester) {
                answers.add(secDefs.secDefs().get(0));
            }

            public Window getWindow() {
                return null;
            }
        };

        // a stock has no expiry, strike or right: what the fields hold is not sent
        context.secDefService().request(entered(OrderType.STOCK, "20241220", 150, 'P'), handler);
        assertTrue(session.sent.contains("55=IBM" + SOH + "167=STK" + SOH), session.sent);
        assertFalse(session.sent.contains(SOH + "200="), session.sent);
        assertFalse(session.sent.contains(SOH + "202="), session.sent);
        assertFalse(session.sent.contains(SOH + "201="), session.sent);

        context.secDefService().request(entered(OrderType.OPTION, "20241220", 150, '0'), handler);
        assertTrue(session.sent.contains("167=OPT" + SOH + "200=20241220" + SOH + "202=150.0" + SOH + "201=0" + SOH),
                session.sent);

        // the option's definition answers the option request only
        SecDef option = new SecDef();
        option.setSymbol("IBM");
        option.setSecType(OrderType.OPTION);
        option.setExchange("SMART");
        context.getSecDefService().onDefinition(option);
        assertEquals(1, answers.size());
        assertSame(option, answers.get(0));
    }
}
