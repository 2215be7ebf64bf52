package jutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import jclient.selectmenu.MenuItemMarker;

import jfix.ContractReply;

class UiRulesTest {

    @Test
    void numberDocumentTakesOnlyNumberText() throws Exception {
        NumberDocument doc = new NumberDocument(NumberFormat.getIntegerInstance(Locale.US));
        doc.insertString(0, "-1,234", null);
        doc.insertString(doc.getLength(), "5a", null);
        doc.insertString(doc.getLength(), ".5", null);
        doc.insertString(1, "-", null);
        assertEquals("-1,234", doc.getText(0, doc.getLength()));

        NumberDocument decimals = new NumberDocument(NumberFormat.getNumberInstance(Locale.US));
        decimals.insertString(0, "12.5", null);
        decimals.insertString(decimals.getLength(), ".1", null);
        assertEquals("12.5", decimals.getText(0, decimals.getLength()));
    }

    @Test
    void trackerSendsOnceAndAnswersEveryWaiter() {
        RequestTracker tracker = new RequestTracker();
        tracker.setVerbose(false);
        List replies = new ArrayList();
        MenuItemMarker marker = new MenuItemMarker() {
            public void onReply(ContractReply reply) {
                replies.add(reply.getName());
            }

            public void onError(String key, String message) {
            }
        };
        assertFalse(tracker.addPending("IBM", marker));
        assertTrue(tracker.addPending("IBM", marker));
        assertTrue(tracker.complete(new ContractReply(" ibm ")));
        assertEquals(2, replies.size());
        assertFalse(tracker.complete(new ContractReply("IBM")));

        assertFalse(tracker.addPending("MSFT", marker));
        tracker.remove("MSFT");
        assertFalse(tracker.addPending("MSFT", marker));
    }

    @Test
    void stackLayoutGivesTheRoomLeftToGlue() {
        javax.swing.JPanel panel = new javax.swing.JPanel(new obtator.veldaren.StackLayout(1, 2, 0));
        javax.swing.JLabel top = new javax.swing.JLabel("top");
        top.setPreferredSize(new java.awt.Dimension(30, 10));
        top.setMaximumSize(new java.awt.Dimension(30, 10));
        java.awt.Component glue = javax.swing.Box.createVerticalGlue();
        panel.add(top);
        panel.add(glue);
        panel.setSize(50, 100);
        panel.doLayout();
        assertEquals(new java.awt.Rectangle(0, 0, 50, 10), top.getBounds());
        assertEquals(new java.awt.Rectangle(0, 12, 50, 88), glue.getBounds());
    }
}
