package talrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.AppContextTest;

import jfa.groups.Group;

import jfix.FixReader;

import org.junit.jupiter.api.Test;

class PositionBreakdownTest {
    private static final int CONID = 917101;

    private static void fill(AppContext context, String id, String account, char side, int qty) {
        ExecReportElement exec = new ExecReportElement(new ExecReport(FixReader.parse(("17=" + id + "|1=" + account
                + "|55=IBM|167=STK|6008=" + CONID + "|54=" + side + "|32=" + qty + "|31=10").replace("|", "\u0001"))));
        context.getRegistry().register(new ExecKey(id, Long.valueOf(qty)), exec);
    }

    @Test
    void aGroupPositionBreaksDownByTheMembersThatHoldIt() throws Exception {
        AppContext context = AppContextTest.freshContext();
        fill(context, "b1", "U1", '1', 300);
        fill(context, "b2", "U2", '1', 100);
        fill(context, "s2", "U2", '2', 100);
        Group group = new Group();
        group.getMembers().add("U1");
        group.getMembers().add("U2");

        // one line for each member that holds the position (U2 is flat)
        ReportDetails group1 = new PositionItem(CONID, new AccountSpec("G1"), false, group).getReportDetails();
        assertEquals(1, group1.size());
        assertEquals("U1", group1.getName(0));
        assertEquals(300.0, group1.getValue(0), 0);
        assertEquals(300.0, group1.getLongQuantity(), 0);
    }
}
