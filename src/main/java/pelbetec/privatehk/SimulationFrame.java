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

/**
 * Window listing simulation actions with filter, parameters and output, bound to one
 * SimulationMgr.
 */
class SimulationFrame extends JFrame
{
    private JLabel contextLabel;
    private JTextField filterField;
    private JTextField paramsField;
    private JTable table;
    private JTextArea outputArea;
    private ActionTableModel model;
    private final Logger outputListener;
    final SimulationMgr provider;

    public SimulationFrame(SimulationMgr simulationmgr)
    {
        super();
        contextLabel = new JLabel();
        filterField = new JTextField(10);
        paramsField = new JTextField();
        outputArea = new JTextArea(5, 60);
        // Created before the layout so every run action logs into this frame's output area.
        outputListener = new OutputAppender(this);
        provider = simulationmgr;
        // The flag is read before the layout is built; it is written back at the end only when
        // AppFlags.enabled is set.
        boolean flag = PrivateHotkeyAction.active;
        JPanel container = SwingUtils.createPanel(BoxLayout.PAGE_AXIS);
        JPanel jpanel = SwingUtils.createPanel(BoxLayout.LINE_AXIS);
        JPanel jpanel1 = SwingUtils.createPanel(BoxLayout.LINE_AXIS);
        JPanel jpanel2 = SwingUtils.createPanel(BoxLayout.LINE_AXIS);
        model = new ActionTableModel(simulationmgr);
        table = new JTable(model);
        // Selection mode 0 is single selection, so execute works on at most one row.
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.addMouseListener(new TableMouseListener(this, simulationmgr));
        table.setPreferredScrollableViewportSize(new Dimension(500, 200));
        jpanel1.add(new JLabel("Context:"));
        jpanel1.add(contextLabel);
        jpanel2.add(new JLabel("Params:"));
        jpanel2.add(paramsField);
        jpanel.add(new JLabel("Filter:"));
        jpanel.add(SwingUtils.createGap());
        jpanel.add(filterField);
        jpanel.add(SwingUtils.createGap());
        JButton jbutton = new JButton("Reset");
        jpanel.add(jbutton);
        jbutton.addActionListener(new ResetFilterAction(this, simulationmgr));
        filterField.addActionListener(new FilterAction(this));
        // Links the filter field to the Reset button.
        SwingUtils.link(filterField, jbutton);
        container.add(jpanel);
        container.add(new JScrollPane(table));
        container.add(jpanel1);
        container.add(jpanel2);
        container.add(new JLabel("Output:"));
        container.add(new JScrollPane(outputArea));
        JButton jbutton1 = new JButton("OK");
        jbutton1.addActionListener(new OkAction(this));
        JButton jbutton2 = new JButton("Cancel");
        jbutton2.addActionListener(new CancelAction2(this));
        JButton jbutton3 = new JButton("Clear");
        jbutton3.addActionListener(new ClearAction(this, simulationmgr));
        JPanel jpanel3 = new JPanel();
        jpanel3.add(jbutton1);
        jpanel3.add(SwingUtils.createGap());
        jpanel3.add(jbutton2);
        jpanel3.add(SwingUtils.createGap());
        jpanel3.add(jbutton3);
        container.add(jpanel3);
        getContentPane().add(container);
        // Close operation 2 disposes the frame, which also runs the override that clears the
        // manager's dialog.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        if(AppFlags.enabled)
            PrivateHotkeyAction.active = !flag;
    }

    /**
     * Shows the current order entry contract, or "no ec" when there is none, and clears old
     * output.
     */
    public void refreshContext()
    {
        Contract2 contract2 = AppContext.instance().getOrderEntry().getContract();
        contextLabel.setText(contract2 == null ? "no ec" : (new StringBuilder()).append(contract2.getSymbol()).append(" ").append(contract2.getDescription(false)).toString());
        outputArea.setText("");
    }

    /**
     * With no row selected (index -1), nothing runs.
     */
    private void execute()
    {
        int i = table.getSelectedRow();
        if(i >= 0)
        {
            // The index is used directly on the model's rows; this holds because the table is
            // neither sorted nor filtered by the view.
            PrivateHotkeyAction privatehkaction = (PrivateHotkeyAction)ActionTableModel.getRows(model).get(i);
            // The Params text is passed unchecked, and an empty field is passed as it is.
            privatehkaction.setKey(paramsField.getText());
            privatehkaction.setSupport(outputListener);
            try
            {
                // Exceptions from the action are logged so the window stays open.
                privatehkaction.perform(AppContext.instance(), SimulationMgr.getOwner(provider));
            }
            catch(Exception exception)
            {
                StringUtils.logException(exception);
            }
        }
    }

    private void applyFilter()
    {
        // Trimmed, so text of only spaces counts as no filter.
        model.setFilter(filterField.getText().trim());
    }

    @Override
    public void dispose()
    {
        // Super first, then the manager's dialog reference is cleared.
        super.dispose();
        SimulationMgr.setDialog(provider, null);
    }

    static JTextArea getOutputArea(SimulationFrame simulationframe)
    {
        return simulationframe.outputArea;
    }

    static void executeFrom(SimulationFrame simulationframe)
    {
        simulationframe.execute();
    }

    static JTextField getFilterField(SimulationFrame simulationframe)
    {
        return simulationframe.filterField;
    }

    static void applyFilterFrom(SimulationFrame simulationframe)
    {
        simulationframe.applyFilter();
    }
}
