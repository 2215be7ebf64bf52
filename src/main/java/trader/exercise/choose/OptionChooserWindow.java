/*
 * Builds a modal list of the descriptions of the exercise window's option rows, in row order, and
 * answers an exercise request once a button is pressed. The rows are read from the owner's data
 * model when the window is built. Choose later maps the picked list index back to the same row and
 * takes its conid. It feeds the request every matching execution report from the registry's
 * orders, then finishes it, while Cancel clears the request instead.
 */
package trader.exercise.choose;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import jclient.AppContext;

import talrenex.ExecReportElement;
import talrenex.ExecRequest;
import talrenex.Registry;

import trader.common.tag.TagConstants;
import trader.exercise.ExerciseWindow;
import trader.exercise.data.SelectionData;

/**
 * The window in which the option of an exercise request is chosen among the window's option
 * positions: OK hands the request the execution reports of the chosen option, Cancel clears it.
 */
public class OptionChooserWindow extends JDialog {
    private final ExecRequest request;
    private final List rows;
    private final JList list;

    public OptionChooserWindow(ExerciseWindow owner, ExecRequest request, SelectionData selection, boolean autoSelect) {
        // The true flag makes the dialog modal, so showing it blocks the caller until choose hides
        // it.
        super(owner, TagConstants.OPTION_EXERCISE.getText(), true);
        this.request = request;
        this.rows = owner.getController().getDataModel().getRows();
        String[] names = new String[rows.size()];
        // Stays -1 when no row shares the given selection's conid; if several rows share it, the
        // last one wins.
        int selected = -1;
        for (int i = 0; i < names.length; i++) {
            SelectionData row = (SelectionData) rows.get(i);
            names[i] = row.getDescription();
            if (selection != null && row.getConid() == selection.getConid())
                selected = i;
        }
        list = new JList(names);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Auto select preselects the given option, or the only one when a single option is listed.
        if (autoSelect)
            list.setSelectedIndex(selected >= 0 ? selected : names.length == 1 ? 0 : -1);
        JButton ok = new JButton(TagConstants.OK.getText());
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // With nothing selected, getSelectedIndex gives -1, so OK then clears the request
                // just as Cancel does.
                choose(list.getSelectedIndex());
            }
        });
        JButton cancel = new JButton(TagConstants.CANCEL.getText());
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                choose(-1);
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(new JScrollPane(list));
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }

    /** Answers the request for the option at the index; -1 clears it. The window closes. */
    void choose(int index) {
        setVisible(false);
        dispose();
        if (index < 0) {
            request.onCleared();
            return;
        }
        // The list index is also the row index, since names was filled from rows in the same
        // order.
        int conid = ((SelectionData) rows.get(index)).getConid();
        Registry registry = AppContext.getInstance().getRegistry();
        List reports = registry.getOrders();
        // Every report with the chosen conid goes to the request, and onFinished follows even when
        // none matched.
        for (int i = 0; i < reports.size(); i++) {
            ExecReportElement report = (ExecReportElement) reports.get(i);
            if (report.getConid() == conid)
                request.onReport(report, false);
        }
        request.onFinished();
    }
}
