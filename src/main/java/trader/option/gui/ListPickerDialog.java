/*
 * Shows the list of a panel in a modal dialog; when the user confirms, it writes the selection
 * back to the panel and hands the picked values to a callback. The constructor lays out the list
 * and OK button, wires the listeners and shows the dialog. Because the dialog is modal, setVisible
 * does not return until the dialog is disposed. The OK button and the close key both lead to
 * onClose. The list's mouse listener and the window listener are also given the dialog.
 */
package trader.option.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import veldaren.BaseDialog;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;

/**
 * Modal dialog that lets the user pick values from the list of a panel
 */
public class ListPickerDialog extends BaseDialog
{
    private static final int PADDING = 14;
    private LogicChangeListener panel;
    private ValuesCallback callback;
    private JButton okButton;

    public ListPickerDialog(LogicChangeListener panel, ValuesCallback callback, String title) {
        // The owner is the window that holds the panel, and the cast requires that window to be a
        // JFrame.
        super((JFrame) SwingUtilities.windowForComponent(panel), title, true); // modal
        this.panel = panel;
        this.callback = callback;

        JScrollPane pane = new JScrollPane(panel.getList());
        okButton = new JButton(TagConstants.OK.getText());

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(pane, BorderLayout.CENTER);
        getContentPane().add(okButton, BorderLayout.SOUTH);
        Dimension dim = pane.getPreferredSize();
        // The scroll pane is at least 145 wide and 200 high; for example, a list preferring 100 by
        // 300 becomes 145 by 314.
        dim.width = Math.max(dim.width + PADDING, 145);
        dim.height = Math.max(dim.height + PADDING, 200);
        pane.setPreferredSize(dim);
        // Listeners are wired after pack and before setVisible, because on a modal dialog
        // setVisible blocks until the dialog closes.
        pack();
        setupListeners();
        setLocationRelativeTo(this.panel);
        setVisible(true);
    }

    /**
     * Wires the button, the list and the window so that they close the dialog
     */
    private void setupListeners() {
        okButton.addActionListener(new DialogOkListener(this));
        panel.getList().addMouseListener(new DoubleClickListener(this));
        addWindowListener(new WindowCloseListener(this));

        // The title bar's close button does not dispose the dialog by itself; closing goes through
        // the window listener registered above.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        getRootPane().setDefaultButton(okButton);
        SwingUtils.bindCloseKey((RootPaneContainer) this, (ActionListener) new DialogCloseListener(this));
    }

    /**
     * Applies the selection, closes the dialog and passes the selected values to the callback
     */
    private void onClose() {
        Object[] values = panel.getList().getSelectedValues();
        // When mode is 0, a null selection counts as 0 values.
        int count = (OptionTraderTab.mode == 0 && values == null) ? 0 : values.length;
        // The panel converts the raw values to its own selection form before storing it.
        panel.setSelection(panel.toSelection(values));
        if (OptionTraderTab.mode == 0) {
            // When mode is 0, an empty selection reaches the callback as null, not as an empty
            // array, and the dialog is disposed before the callback runs.
            if (count == 0) values = null;
            this.dispose();
        }
        // With no callback, only the panel's selection changes.
        if (OptionTraderTab.mode == 0 && callback == null) return;
        callback.valuesSelected(values);
    }

    /**
     * Gives the listener classes of this package a way to reach the private onClose.
     */
    static void accessOnClose(ListPickerDialog dialog) {
        dialog.onClose();
    }

}
