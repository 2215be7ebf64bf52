/*
 * Window for choosing and running simulation actions: a filterable table of the manager's actions,
 * a context label, a params field and an output area, with OK, Cancel and Clear buttons. The small
 * listener classes reach its private members through the static accessors at the end. Running an
 * action hands it the params text as its key and the frame's output logger, so the action's
 * messages land in the output area. Disposing the frame tells the manager it has no dialog.
 */
package pelbetec.privatehk;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import jclient.AppContext;
import jclient.Contract2;

import jutils.StringUtils;

import trader.common.SwingUtils;

import obtator.jutils.AppFlags;
import obtator.jutils.Logger;

class SimulationFrame extends JFrame
{
    private JLabel contextLabel;
    private JTextField filterField;
    private JTextField paramsField;
    private JTable table;
    private JTextArea outputArea;
    private ActionTableModel model;
    /**
     * Logger handed to every action run from this window; it appends to outputArea.
     */
    private final Logger outputListener;
    final SimulationMgr provider;

    public SimulationFrame(SimulationMgr manager)
    {
        super();
        contextLabel = new JLabel();
        filterField = new JTextField(10);
        paramsField = new JTextField();
        outputArea = new JTextArea(5, 60);
        outputListener = new OutputAppender(this);
        provider = manager;
        boolean active = PrivateHotkeyAction.active;
        JPanel container = SwingUtils.createPanel(BoxLayout.PAGE_AXIS);
        JPanel filterRow = SwingUtils.createPanel(BoxLayout.LINE_AXIS);
        JPanel contextRow = SwingUtils.createPanel(BoxLayout.LINE_AXIS);
        JPanel paramsRow = SwingUtils.createPanel(BoxLayout.LINE_AXIS);
        model = new ActionTableModel(manager);
        table = new JTable(model);
        // Single selection, so execute works on at most one row.
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.addMouseListener(new TableMouseListener(this, manager));
        table.setPreferredScrollableViewportSize(new Dimension(500, 200));
        contextRow.add(new JLabel("Context:"));
        contextRow.add(contextLabel);
        paramsRow.add(new JLabel("Params:"));
        paramsRow.add(paramsField);
        filterRow.add(new JLabel("Filter:"));
        filterRow.add(SwingUtils.createGap());
        filterRow.add(filterField);
        filterRow.add(SwingUtils.createGap());
        JButton resetButton = new JButton("Reset");
        filterRow.add(resetButton);
        resetButton.addActionListener(new ResetFilterAction(this, manager));
        filterField.addActionListener(new FilterAction(this));
        SwingUtils.link(filterField, resetButton);
        container.add(filterRow);
        container.add(new JScrollPane(table));
        container.add(contextRow);
        container.add(paramsRow);
        container.add(new JLabel("Output:"));
        container.add(new JScrollPane(outputArea));
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new OkAction(this));
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new CancelAction2(this));
        JButton clearButton = new JButton("Clear");
        clearButton.addActionListener(new ClearAction(this, manager));
        JPanel buttonRow = new JPanel();
        buttonRow.add(okButton);
        buttonRow.add(SwingUtils.createGap());
        buttonRow.add(cancelButton);
        buttonRow.add(SwingUtils.createGap());
        buttonRow.add(clearButton);
        container.add(buttonRow);
        getContentPane().add(container);
        // Disposing the frame also runs the override that clears the
        // manager's dialog.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        if(AppFlags.enabled)
            PrivateHotkeyAction.active = !active;
    }

    /**
     * Shows the symbol and description of the order-entry contract, or "no ec" when none is set.
     * It empties the output so that the output only holds results for the new context.
     */
    public void refreshContext()
    {
        Contract2 contract = AppContext.instance().getOrderEntry().getContract();
        contextLabel.setText(contract == null ? "no ec" : (new StringBuilder()).append(contract.getSymbol()).append(" ").append(contract.getDescription(false)).toString());
        outputArea.setText("");
    }

    /**
     * Does nothing when no row is selected, since getSelectedRow then returns -1. The view index
     * is used directly as a model index; no row sorter is set on the table, so the two agree, and
     * filtering happens inside the model. Exceptions from the action are logged, so a failing
     * action leaves the window open.
     */
    private void execute()
    {
        int row = table.getSelectedRow();
        if(row >= 0)
        {
            PrivateHotkeyAction action = (PrivateHotkeyAction)ActionTableModel.getRows(model).get(row);
            // Key and support are set on the shared action object before each run, so whatever an
            // earlier run set is replaced by the current params text and this window's logger.
            action.setKey(paramsField.getText());
            action.setSupport(outputListener);
            try
            {
                action.perform(AppContext.instance(), SimulationMgr.getOwner(provider));
            }
            catch(Exception exception)
            {
                StringUtils.logException(exception);
            }
        }
    }

    private void applyFilter()
    {
        // Trimming means whitespace-only text reaches the model as empty, and " buy " filters the
        // same as "buy".
        model.setFilter(filterField.getText().trim());
    }

    @Override
    public void dispose()
    {
        // Every close path, the Cancel button or the window's close box, ends here.
        super.dispose();
        SimulationMgr.setDialog(provider, null);
    }

    static JTextArea getOutputArea(SimulationFrame frame)
    {
        return frame.outputArea;
    }

    static void executeFrom(SimulationFrame frame)
    {
        frame.execute();
    }

    static JTextField getFilterField(SimulationFrame frame)
    {
        return frame.filterField;
    }

    static void applyFilterFrom(SimulationFrame frame)
    {
        frame.applyFilter();
    }
}
