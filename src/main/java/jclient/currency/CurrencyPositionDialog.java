/*
 * Shows a modal dialog for one currency contract, with fields for a new position and average cost.
 * The position field starts with the default account's current position total. OK parses both
 * fields and submits a position adjustment for the default account. A parse failure or a refused
 * submission writes a message to the status label and keeps the dialog open; Cancel disposes it.
 */
package jclient.currency;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ji18n.Language;
import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.Contract2;
import jfix.PositionAdjustRequest;
import jutils.StringUtils;

/**
 * Adjusts the session account's position in a currency and its average cost: the values entered
 * go to the server as a position adjustment.
 */
public class CurrencyPositionDialog extends JDialog {
    private final Contract2 currency;
    private final JTextField position = new JTextField(12);
    private final JTextField cost = new JTextField(12);
    private final JLabel status = new JLabel(" ");

    public CurrencyPositionDialog(ClientMenuOwner frame, Contract2 currency) {
        super(frame, Language.get("Adjust_Position_and_Cost"), true);
        this.currency = currency;
        AppContext context = AppContext.getInstance();
        // The held amount is read from the default account's position book by the contract's id.
        // It is shown only when StringUtils.isValid accepts it; otherwise the field starts empty.
        double held = context.getPositionBooks().getPositionBook(context.getDefaultAccountSpec())
                .getPositionTotal(currency.getConid());
        if (StringUtils.isValid(held))
            position.setText(String.valueOf(held));

        JPanel fields = new JPanel(new GridLayout(0, 2, 8, 4));
        fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 4, 8));
        fields.add(new JLabel(Language.get("Currency")));
        fields.add(new JLabel(currency.getCurrency()));
        fields.add(new JLabel(Language.get("Position")));
        fields.add(position);
        fields.add(new JLabel(Language.get("Average_Cost")));
        fields.add(cost);

        JButton ok = new JButton(Language.get("OK"));
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onOk();
            }
        });
        JButton cancel = new JButton(Language.get("Cancel"));
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);

        status.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 8));
        getContentPane().add(fields, BorderLayout.NORTH);
        getContentPane().add(status, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(frame);
        // The dialog is modal, so setVisible blocks here until the dialog is closed.
        setVisible(true);
    }

    /** Sends the adjustment when both values are numbers; the dialog stays open on an error. */
    private void onOk() {
        double newPosition;
        double newCost;
        try {
            // Both fields must parse. An empty field or text such as "1,5" throws, and the cost
            // field always starts empty, so it must be filled in.
            newPosition = Double.parseDouble(position.getText().trim());
            newCost = Double.parseDouble(cost.getText().trim());
        } catch (NumberFormatException e) {
            status.setText(Language.get("Invalid_Number"));
            return;
        }
        AppContext context = AppContext.getInstance();
        // submit reports whether the request went out. On false the dialog stays open with the
        // not-connected message, so the user can press OK again.
        if (context.submit(new PositionAdjustRequest(context.getDefaultAccount(), currency.getConid(),
                currency.getCurrency(), newPosition, newCost))) {
            dispose();
        } else {
            status.setText(Language.get("Not_Connected"));
        }
    }
}
