package feature.integratedticket;

import javax.swing.JLabel;

import jclient.Contract2;

/** The title line of an integrated ticket: the name of the ticket's contract. */
public class TicketHeader extends JLabel {
    public TicketHeader(Contract2 contract) {
        super(contract == null ? "" : contract.getDisplayName());
    }

    public String getTitle() {
        return getText();
    }
}
