/*
 * Builds a Swing dialog that lists security definitions, each drawn as one line of text from
 * describe, and lets the user pick one or several. create fills the list model from a SecDefList,
 * selects the first row and sizes the window over its parent. OK, which is also the default
 * button, runs choose: it copies the selection into a new SecDefList, disposes the dialog and
 * hands the list to the listener. Cancel only disposes. The list the dialog was created from also
 * serves as its content.
 */
package jsecdef;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import jclient.RequestFactory;

import trader.common.tag.TagConstants;

/**
 * The definitions a request found, for the user to choose from: OK hands the selected ones to the
 * selection listener and closes the dialog, Cancel closes it.
 */
public class SecDefDialog extends JDialog {
    private final SecDefContent content;
    private final DefaultListModel definitions = new DefaultListModel();
    final JList list = new JList(definitions);
    private final JButton okButton = new JButton(TagConstants.OK.getText());
    private final JButton cancelButton = new JButton(TagConstants.CANCEL.getText());
    /**
     * Set only by create; while null, choose closes the dialog and tells no one.
     */
    private SecDefSelectionListener listener;

    /**
     * Builds only the layout; the list stays empty and the listener null until create fills them,
     * so a dialog built directly shows no rows.
     */
    public SecDefDialog(Window a_parent, SecDefContent a_content) {
        super(a_parent, TagConstants.MULTIPLE_SELECTION.getText());
        content = a_content;
        list.setCellRenderer(new DefinitionRenderer());
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                choose();
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Pressing Enter in the dialog presses OK, so it runs choose just as a click does.
        getRootPane().setDefaultButton(okButton);
    }

    /**
     * A dialog over the parent window (none for null) that offers the definitions; with single only
     * one may be chosen at a time. The listener gets the chosen ones.
     */
    public static SecDefDialog create(Window a_parent, SecDefList a_definitions, boolean single, SecDefSelectionListener a_listener) {
        // The definitions double as the dialog's content, since SecDefList implements
        // SecDefContent.
        SecDefDialog dialog = new SecDefDialog(a_parent, a_definitions);
        dialog.listener = a_listener;
        dialog.list.setSelectionMode(single ? ListSelectionModel.SINGLE_SELECTION : ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        for (int i = 0; i < a_definitions.size(); i++) {
            dialog.definitions.addElement(a_definitions.get(i));
        }
        // Selecting the first row lets OK work at once; an empty list leaves nothing selected, and
        // OK then does nothing.
        if (a_definitions.size() > 0) {
            dialog.list.setSelectedIndex(0);
        }
        // pack sizes the window to the list and buttons before it is centred over the parent.
        dialog.pack();
        dialog.setLocationRelativeTo(a_parent);
        return dialog;
    }

    /** The selected definitions, in the dialog's order, go to the listener; with none selected the dialog stays. */
    protected void choose() {
        // getSelectedValues returns the values in ascending row order, so chosen keeps the order
        // the dialog shows.
        Object[] selected = list.getSelectedValues();
        if (selected.length == 0) {
            return;
        }
        SecDefList chosen = new SecDefList();
        for (int i = 0; i < selected.length; i++) {
            chosen.add(selected[i]);
        }
        // The dialog is gone before the listener runs, whether the listener returns or throws.
        dispose();
        if (listener != null) {
            // The listener always gets RequestFactory.DEFAULT and a null item; only the list
            // carries the choice.
            listener.onSecDefChosen(RequestFactory.DEFAULT, chosen, null);
        }
    }

    /** The text of a definition in the list: symbol, type, exchange and currency, then the terms it has. */
    static String describe(SecurityDefinition definition) {
        // For example, symbol ABC, no security type, exchange X and currency USD give "ABC X USD".
        // Expiry, strike and right are added only when the type says it has them.
        StringBuilder sb = new StringBuilder();
        append(sb, definition.getSymbol());
        append(sb, definition.getSecType() == null ? null : definition.getSecType().getCode());
        append(sb, definition.getExchange());
        append(sb, definition.getCurrency());
        if (definition.getSecType() != null && definition.getSecType().hasExpiry()) {
            append(sb, definition.getExpiry());
        }
        if (definition.getSecType() != null && definition.getSecType().hasStrike()) {
            // The strike is shown as String.valueOf prints a double, so 50 appears as "50.0".
            append(sb, String.valueOf(definition.getStrike()));
        }
        // getRight() is compared with char zero, not '0', so a put stored as '0' passes and shows
        // P; '1' shows C, and any other nonzero char shows P.
        if (definition.getSecType() != null && definition.getSecType().hasRight() && definition.getRight() != 0) {
            append(sb, definition.getRight() == '1' ? "C" : "P");
        }
        // getText may return null when no names were added, and append then skips it.
        if (definition.getLongNames() != null) {
            append(sb, definition.getLongNames().getText());
        }
        return sb.toString();
    }

    /**
     * Skips null or empty parts and puts one space only between parts, so the text never starts
     * with or doubles a space.
     */
    private static void append(StringBuilder sb, String part) {
        if (part == null || part.length() == 0) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(' ');
        }
        sb.append(part);
    }

    /**
     * Draws SecurityDefinition values as describe text and leaves any other value to the default
     * renderer.
     */
    private static class DefinitionRenderer extends DefaultListCellRenderer {
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            Object text = value instanceof SecurityDefinition ? describe((SecurityDefinition) value) : value;
            return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
        }
    }
}
