/*
 * Builds a modal dialog over the owner with a label column beside a value column: the option, the
 * contract, both margins, equity with loan and the commission of a what-if response, plus the
 * response's text at the bottom when it is non-empty. OK and Cancel both go through close, which
 * stores a status and disposes; the title-bar close disposes directly and leaves the default.
 * Callers read getStatus after setVisible(true) returns, because the modal call blocks until the
 * dialog is disposed.
 */
package trader.order.confirm;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import jfix.WhatIfResponse;

import jutils.StringUtils;

import trader.common.tag.TagConstants;
import trader.common.tag.TagLabel;
import trader.exercise.data.SelectionData;

/**
 * Modal preview of an option exercise before it is sent: the option, and the margins and commission
 * of the what-if answer. OK gives status 0 and the exercise is sent; Cancel or closing the window
 * gives status 1 and it is not.
 */
public class OrderPreviewDialog extends JDialog {
    public static final int STATUS_OK = 0;
    public static final int STATUS_CANCEL = 1;

    /**
     * Starts as cancel because the title-bar close disposes without calling close, so that path
     * still reads as cancelled.
     */
    private int status = STATUS_CANCEL;

    public OrderPreviewDialog(Dialog owner, WhatIfResponse preview, SelectionData selection, String contractDescription) {
        // The true argument makes the dialog modal, so setVisible(true) blocks the caller until
        // dispose runs.
        super(owner, TagConstants.OPTION_EXERCISE.getText(), true);
        // Zero rows and one column let each grid grow with every add, and labels and values are
        // added in pairs so row i of both panels lines up.
        JPanel labels = new JPanel(new GridLayout(0, 1, 0, 4));
        JPanel values = new JPanel(new GridLayout(0, 1, 0, 4));
        labels.add(new TagLabel("Option"));
        values.add(new JLabel(selection.getDescription()));
        labels.add(new TagLabel("Contract"));
        values.add(new JLabel(contractDescription));
        labels.add(new TagLabel("Initial_margin"));
        values.add(new JLabel(preview.getInitMargin()));
        labels.add(new TagLabel("Maintenance_margin"));
        values.add(new JLabel(preview.getMaintMargin()));
        labels.add(new TagLabel("Equity_with_loan"));
        values.add(new JLabel(preview.getEquityWithLoan()));
        labels.add(new TagLabel("Commission"));
        // Shows the exact commission when the response has one and its range otherwise, with the
        // currency appended in both cases.
        values.add(new JLabel((preview.hasCommission() ? preview.formatCommission() : preview.formatRange())
                + " " + preview.getCurrency()));
        JPanel content = new JPanel(new BorderLayout(10, 0));
        content.setBorder(new EmptyBorder(10, 10, 10, 10));
        content.add(labels, BorderLayout.WEST);
        // With no constraint the values go to BorderLayout.CENTER and take the width the label
        // column leaves.
        content.add(values);
        // The optional text goes south inside content, above the buttons that sit south of the
        // content pane.
        if (StringUtils.isNotEmpty(preview.getText()))
            content.add(new JLabel(preview.getText()), BorderLayout.SOUTH);

        JButton okButton = new JButton(TagConstants.OK_TAG.getText());
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                close(STATUS_OK);
            }
        });
        JButton cancelButton = new JButton(TagConstants.CANCEL.getText());
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                close(STATUS_CANCEL);
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(content);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Pressing Enter activates OK and so confirms the exercise.
        getRootPane().setDefaultButton(okButton);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // pack fixes the size from the rows before the dialog is centred on the owner, and
        // centring needs that final size.
        pack();
        setLocationRelativeTo(owner);
    }

    /** STATUS_OK when the exercise is to be sent, STATUS_CANCEL otherwise. */
    public int getStatus() {
        return status;
    }

    /**
     * Sets the status before dispose so that it is already correct when the modal setVisible call
     * returns.
     */
    private void close(int result) {
        status = result;
        dispose();
    }
}
