/*
 * Frame with an OptionTable in a scroll pane beside a DetailPanel in a horizontal split. The
 * constructor builds the components in initComponents, then finishInit places the frame through
 * restoreLayout. showTab keeps only the option contracts from a tab, loads them into the table and
 * has PortfolioSync track the tab, while a null tab empties the table. After a non-empty load the
 * first row is selected later on the event thread; an empty load clears the detail panel. Closing
 * runs only through WindowCloseListener, which ends in cleanUpAndClose.
 */
package app.portfolio;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionListener;

import ia.var.DetailPanel;

import jclient.AnalyticsModel;
import jclient.AppContext;
import jclient.BaseFrame;
import jclient.Contract2;

import veldaren.SplitPane;

import optionmodel.OptionCalculator;

import trader.common.HelpLink;

import trader.tab.TabItem;

/**
 * Window for option analytics.
 */
public class OptionAnalyticsWindow extends BaseFrame {
    private static final String TITLE = "Option Analytics Window";
    private static final Dimension DEFAULT_SIZE = new Dimension(1000, 800);

    private AnalyticsModel model;
    private AppContext desktop;
    private JScrollPane scrollPane;
    private OptionTable optionTable;
    private DetailPanel detailPanel;

    /**
     * Built during field initialisation and attached to the table's selection model in
     * initComponents.
     */
    private ListSelectionListener selectionListener = new TableSelectionListener(this);

    /**
     * Given each non-null tab passed to showTab to track.
     */
    private PortfolioSync portfolioSync = new PortfolioSync(this, null);

    /**
     * Creates the model and the GUI.
     *
     * @param contracts the contracts shown in the option table.
     * @param calculator the option calculator passed to the table.
     */
    public OptionAnalyticsWindow(Contract2[] contracts, OptionCalculator calculator,
            AnalyticsModel model, AppContext desktop) {
        // TITLE goes to the superclass but is replaced by the setTitle call in initComponents; the
        // icon is null.
        super(desktop, TITLE, null, HelpLink.INTRO_TO_OPTION_ANALYTICS);
        this.model = model;
        this.desktop = desktop;
        initComponents(contracts, calculator, model);
        finishInit();
    }


    private void initComponents(Contract2[] contracts, OptionCalculator calculator,
            AnalyticsModel model) {

        // material
        this.optionTable = new OptionTable(contracts, calculator, model);
        this.scrollPane = new JScrollPane(optionTable);
        this.detailPanel = new DetailPanel(model);

        // Preferred width of 300 for the detail side; the 800 height matches the default frame
        // height.
        this.detailPanel.setPreferredSize(new Dimension(300, 800));

        // glue
        SplitPane splitPane = new SplitPane(
            JSplitPane.HORIZONTAL_SPLIT, this.scrollPane, this.detailPanel
        );

        splitPane.setOneTouchExpandable(true);
        // With a resize weight of .75, the table side gets three quarters of any extra width when
        // the frame is resized.
        splitPane.setResizeWeight(.75);
        splitPane.setDividerLocation(.75);
        splitPane.setContinuousLayout(true);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(splitPane, BorderLayout.CENTER);

        // listeners
        this.optionTable.getSelectionModel()
          .addListSelectionListener(selectionListener);


        // misc
        setTitle("Interactive Analytics(sm), Option Analytics");
        // The frame doesn't close by itself; WindowCloseListener releases the shared calculator
        // and then calls cleanUpAndClose.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowCloseListener(this));

        // Packed before finishInit, so restoreLayout starts from the packed size.
        pack();
    }


    /**
     * Places the built window: where the last window of its kind was left, else at its default
     * size, centred (BaseFrame.restoreLayout).
     */
    public void finishInit() {
        restoreLayout();
    }


    public void showTab(TabItem tab) {
        // A null tab clears the table and, through setContracts, the detail panel, while leaving
        // PortfolioSync tracking whatever it had.
        if (tab == null)
            setContracts(new Contract2[0]);
        else {
            setContracts(extractContracts(tab));
            this.portfolioSync.track(tab);
        }
    }

    public void showContract(Contract2 selection) {
        optionTable.select(selection);
    }


    /**
     * Overrides to return {@link #DEFAULT_SIZE}.
     */
    @Override
    public Dimension getDefaultSize() { return DEFAULT_SIZE; }


    /**
     * Releases & disposes.
     */
    public void cleanUpAndClose() {
        // The table is released before dispose; calling this directly doesn't release the shared
        // calculator the way WindowCloseListener does.
        optionTable.release();
        dispose();
    }


    private void setContracts(Contract2[] contracts) {
        boolean short_circuit=ContractParameter.FALSE_FLAG;
        // The contracts go to the table first, so the deferred first-row selection sees the new
        // rows.
        optionTable.setContracts(contracts);
        if (short_circuit || contracts.length > 0) {
            // Queued with invokeLater so it runs after the current event, and the return skips
            // clearing the detail panel.
            SwingUtilities.invokeLater(new SelectFirstRowTask(this));
            if (!short_circuit) {
                return;
            }
        }
        detailPanel.clear();
    }


    private static Contract2[] extractContracts(TabItem tab) {
        boolean short_circuit=ContractParameter.FALSE_FLAG;
        Vector<Contract2> contracts = new Vector<>();
        tab.collectContracts(contracts);

        // Filter for options only

        ArrayList<Contract2> list
          = new ArrayList<>(contracts.size());
        // Keeps input order; for a tab holding a stock and two options, the result has the two
        // options.
        for (int i = 0; i < contracts.size(); ++i) {
            Contract2 c = contracts.get(i);
            if (!(short_circuit) && c.isOption()) {
                list.add(c);
            }
        }
        return list.toArray(new Contract2[list.size()]);
    }

    
    // accessors
    
    static OptionTable getTable(OptionAnalyticsWindow window) {
        return window.optionTable;
    }
    
    static DetailPanel getDetailPanel(OptionAnalyticsWindow window) {
        return window.detailPanel;
    }
    
    static AppContext getDesktop(OptionAnalyticsWindow window) {
        return window.desktop;
    }

    static PortfolioSync getPortfolioSync(OptionAnalyticsWindow window) {
        return window.portfolioSync;
    }

}
