package ia.var;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jclient.AnalyticsModel;
import jclient.Contract2;

/**
 * The detail side of the option analytics window: the selected contract's description, symbol and
 * expiry; empty after clear.
 */
public class DetailPanel extends JPanel {
    private final AnalyticsModel model;
    private final JLabel title = new JLabel("", SwingConstants.LEFT);
    private final JLabel details = new JLabel("", SwingConstants.LEFT);
    private Contract2 contract;

    public DetailPanel(AnalyticsModel model) {
        super(new BorderLayout());
        this.model = model;
        setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        details.setVerticalAlignment(SwingConstants.TOP);
        add(title, BorderLayout.NORTH);
        add(details, BorderLayout.CENTER);
    }

    /** Shows the contract's details; null clears the panel. */
    public void setContract(Contract2 contract) {
        this.contract = contract;
        if (contract == null) {
            title.setText("");
            details.setText("");
        } else {
            title.setText(contract.getDescription());
            details.setText("<html>Symbol: " + contract.getSymbol() + "<br>Expiry: "
                    + (contract.getExpiry() == null ? "" : contract.getExpiry()) + "</html>");
        }
        revalidate();
        repaint();
    }

    /** The contract shown; null when none is. */
    public Contract2 getContract() {
        return contract;
    }

    /** Empties the panel. */
    public void clear() {
        setContract(null);
    }

    public AnalyticsModel getModel() {
        return model;
    }
}
