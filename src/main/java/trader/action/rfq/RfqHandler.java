package trader.action.rfq;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import jclient.AppContext;
import jclient.Contract2;

import pelbetec.selection.SelectionSnapshot;

import jutils.StringUtils;

import trader.common.tag.Tag;

/**
 * One item of the RFQ menu: it is judged and acts on the snapshot the menu hands it, the first
 * selected ticker, and sends its quote request to the server.
 */
abstract class RfqHandler implements ActionListener {
    private final Tag tag;
    private SelectionSnapshot context = SelectionSnapshot.EMPTY;

    RfqHandler(Tag tag) {
        this.tag = tag;
    }

    public void applyContext(SelectionSnapshot context) {
        this.context = context != null ? context : SelectionSnapshot.EMPTY;
    }

    public JMenuItem createMenuItem() {
        JMenuItem item = new JMenuItem(tag.getText());
        item.addActionListener(this);
        return item;
    }

    /** Whether the snapshot's first ticker is a complete contract that this item can act on. */
    public boolean isApplicable(SelectionSnapshot snapshot) {
        return snapshot != null && snapshot.hasFirstTicker() && accepts(snapshot.getTickers()[0].getTicker());
    }

    protected abstract boolean accepts(Contract2 contract);

    /** The side of the request; RfqRequest.CANCEL cancels the contract's request. */
    protected abstract char side();

    public void actionPerformed(ActionEvent e) {
        if (!isApplicable(context)) {
            return;
        }
        RfqRequest request = new RfqRequest(context.getTickers()[0].getTicker(), side());
        if (!AppContext.getInstance().submit(request)) {
            StringUtils.logWarning("RFQ not sent: " + request.getSummary());
        }
    }
}
