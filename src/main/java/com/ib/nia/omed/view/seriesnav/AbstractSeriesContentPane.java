/*
 * Keeps one SeriesPanel per key and shows them either as tabs or as a list beside a card panel,
 * rebuilding the layout whenever the view type changes. Subclasses supply the data service, panel
 * creation, key extraction, the pane name and close handling. addOrUpdate creates a panel for a
 * new key or updates the existing one, and panelMap stays the one store of panels that each
 * rebuild re-adds into the current view. The saved view type is restored in the constructor and
 * written back on each change, and more than 20 panels force list view. Frame window events
 * register or unregister the service subscription.
 */
package com.ib.nia.omed.view.seriesnav;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import com.ib.jolt.ref.time.TimeData;
import com.ib.nia.omed.model.control.ViewSettings;
import com.ib.nia.refstore.RefData;
import com.ib.nia.service.ServiceClient;
import com.ib.nia.service.ServiceManager;

abstract public class AbstractSeriesContentPane<T extends TimeData> extends JPanel
{
    /**
     * Defaults to tabs; the constructor replaces this with the saved type when ViewSettings has
     * one.
     */
    private SeriesContentPane.SeriesPanelType panelType       = SeriesContentPane.SeriesPanelType.TABBED;
    private JMenuBar        menuBar         = null;
    private JFrame          frame           = null;
    /**
     * Maps getKey results to panels whatever the current view, so rebuild can re-add every panel
     * after a view switch.
     */
    private Map             panelMap        = null;
    private WindowListener  windowListener  = null;

    /**
     * Tracks whether the subscription is registered, so setActive only acts on a real change.
     */
    private boolean         active          = false;
    private ServiceClient   subscription    = null;

    // Tabbed view
    private JTabbedPane     tabbedPane      = null;

    // List view
    private JPanel          cardPanel       = null;
    private CardLayout      cardLayout      = null;
    private JList           seriesList      = null;
    private JLabel          underlyingLabel = null;
    /**
     * Maps a panel title to its panel, because the list holds titles and selection must resolve
     * back to a panel; two panels with the same title share one entry.
     */
    private Map             listPanelMap    = null;


    /**
     * Key passed to selectKey before its panel existed; addOrUpdate retries it after each arrival.
     */
    private Object          pendingKey      = null;

    public AbstractSeriesContentPane(JFrame frame)
    {
        this.frame = frame;
        panelMap = new HashMap();
        // Runs inside the base constructor, before any subclass constructor body.
        subscription = createService();
        // The subscription is only registered through this listener's window events, not here.
        frame.addWindowListener(getWindowListener());
        setLayout(new BorderLayout());

        // last panelType view state
        SeriesContentPane.SeriesPanelType tmpPanelType = ViewSettings.getInstance().getPanelType(getPaneName());
        if (tmpPanelType != null)
            panelType = tmpPanelType;

        // The menu is built after the saved view type is read, so its radio selection reflects
        // the restored view.
        frame.setJMenuBar(getMenuBar());

        // panelMap is still empty at this point, so this only builds the empty view for the
        // restored type.
        rebuild();
    }

    /**
     * Discards all children and builds the components for the current panelType, nulling the other
     * view's fields so the view-dependent methods can switch on panelType alone, then re-adds
     * every stored panel. Panels come back in HashMap iteration order, not in the order they were
     * added.
     */
    private void rebuild()
    {
        removeAll();

        switch (panelType)
        {
            case TABBED:
                cardPanel = null;
                cardLayout = null;
                seriesList = null;
                listPanelMap = null;

                tabbedPane   = new JTabbedPane();
                add(tabbedPane, BorderLayout.CENTER);

                break;

            case LIST:
                tabbedPane = null;

                cardPanel = new JPanel();
                cardLayout = new CardLayout();
                cardPanel.setLayout(cardLayout);
                seriesList = new JList();
                listPanelMap = new HashMap();
                seriesList.setModel(new SeriesListModel(null));
                add(cardPanel, BorderLayout.CENTER);

                JScrollPane listScrollPane = new JScrollPane();
                listScrollPane.setPreferredSize(new Dimension(150,50));
                listScrollPane.setViewportView(seriesList);

                JPanel listPanel = new JPanel(new BorderLayout());
                listPanel.add(listScrollPane, BorderLayout.CENTER);
                JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
                underlyingLabel = new JLabel();
                panel.add(underlyingLabel);
                panel.add(new JLabel(" Underlying(s)"));
                listPanel.add(panel, BorderLayout.SOUTH);


                add(listPanel, BorderLayout.WEST);

                seriesList.getModel().addListDataListener(new SeriesListDataListener(this));

                ListSelectionModel selectionModel = seriesList.getSelectionModel();
                // Single selection means getSelectedValue names exactly one panel.
                selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                selectionModel.addListSelectionListener(new SeriesListSelectionListener(this));

                break;
        }

        for (Iterator iter = panelMap.entrySet().iterator(); iter.hasNext();)
        {
            Map.Entry entry = (Map.Entry) iter.next();
            SeriesPanel seriesPanel = (SeriesPanel) entry.getValue();
            addPanel(seriesPanel);
        }

        // Needed after removeAll and the adds so Swing lays out and redraws the new components.
        revalidate();
        repaint();
    }

    abstract protected ServiceClient createService();
    /**
     * Returning null rejects the data: addOrUpdate then returns false and stores nothing.
     */
    abstract protected SeriesPanel createPanel(T timeData, RefData refData);
    abstract protected Object getKey(T timeData);
    abstract protected String getPaneName();
    abstract protected void onClose();

    /**
     * Returns true only when a new panel was created and added; for a known key the panel's series
     * model is updated in place. Either way a pending selectKey request is retried afterwards.
     */
    protected synchronized boolean addOrUpdate(T timeData, RefData refData)
    {
        SeriesPanel seriesPanel = (SeriesPanel) panelMap.get( getKey(timeData));
        boolean added = false;
        if (seriesPanel == null)
        {
           seriesPanel = createPanel(timeData, refData);
           if (seriesPanel == null)
               return false;

           // getKey runs again here, so it must give the same key for the same data.
           panelMap.put(getKey(timeData), seriesPanel);

           addPanel(seriesPanel);
           added = true;
        }
        else
            seriesPanel.getSeriesModel().update(timeData, refData);

        if (pendingKey != null)
            selectKey(pendingKey);

        return added;
    }

    /**
     * Passes new reference data to an existing panel; an unknown key is ignored.
     */
    protected synchronized void update(Object key, RefData refData)
    {
        SeriesPanel seriesPanel = (SeriesPanel) panelMap.get(key);
        if (seriesPanel == null)
            return;
        seriesPanel.updateRefData(refData);
    }



    /**
     * Registers or unregisters only on a transition, so open followed by activate registers once.
     */
    private synchronized void setActive(boolean on)
    {
        if (active == on)
            return;

        active = on;
        if (active)
            ServiceManager.getInstance().register(subscription);
        else
            ServiceManager.getInstance().unregister(subscription);
    }

    private WindowListener getWindowListener()
    {
        if (windowListener == null)
            windowListener = new WindowActivityListener(this);
        return windowListener;
    }

    /**
     * Built once and reused. Each View radio item's component name is the matching SeriesPanelType
     * constant name, and both items share one ResizablePopup listener.
     */
    private JMenuBar getMenuBar()
    {
        if (menuBar == null)
        {
            menuBar = new JMenuBar();

            JMenu jm = new JMenu("File");
            menuBar.add(jm);
            jm.add(new HoverHandler(this, "Refresh"));
            jm.add(new JSeparator());
            jm.add(new MenuContext(this, "Close"));

            jm = new JMenu("View");
            menuBar.add(jm);
            final JRadioButtonMenuItem tabbedViewItem = new JRadioButtonMenuItem("Tabbed view");
            tabbedViewItem.setName(SeriesContentPane.SeriesPanelType.TABBED.name());
            final JRadioButtonMenuItem listViewItem = new JRadioButtonMenuItem("List view");
            listViewItem.setName(SeriesContentPane.SeriesPanelType.LIST.name());
            ButtonGroup bg = new ButtonGroup();
            bg.add(tabbedViewItem);
            bg.add(listViewItem);
            // The initial radio selection mirrors the panelType restored in the constructor.
            if (panelType == SeriesContentPane.SeriesPanelType.TABBED)
                tabbedViewItem.setSelected(true);
            else
                listViewItem.setSelected(true);

            ResizablePopup l = new ResizablePopup(this);
            tabbedViewItem.addActionListener(l);
            listViewItem.addActionListener(l);

            jm.add(tabbedViewItem);
            jm.add(listViewItem);
        }
        return menuBar;
    }

    ///////////////////// others ////////////////////////////

    public void refreshAll()
    {
        // Iterates over a copy, so changes to panelMap during a refresh cannot disturb the loop.
        List panels = new ArrayList();
        panels.addAll(panelMap.values());
        for (Iterator iter = panels.iterator(); iter.hasNext();)
        {
            SeriesPanel panel = (SeriesPanel)iter.next();
            panel.getSeriesModel().refresh();
        }

    }

    public SeriesContentPane.SeriesPanelType getPanelType()
    {
        return panelType;
    }


    /**
     * Captures the selected panel, rebuilds for the new type, reselects that panel and saves the
     * type actually applied.
     */
    public void setPanelType(SeriesContentPane.SeriesPanelType pt)
    {
        // With 21 panels a request for TABBED becomes LIST, and if the pane is already in list
        // view the next check returns with nothing changed.
        if (panelMap.size() > 20)
            pt = SeriesContentPane.SeriesPanelType.LIST;
        if (pt == panelType)
            return;

        SeriesPanel seriesPanel = getSelectedPanel();
        panelType = pt;

        rebuild();

        selectPanel(seriesPanel);

        ViewSettings.getInstance().setPanelType(getPaneName(), pt);
    }

    protected void updateSymbols(Set symbols)
    {

       // Hands the symbols to SymbolUpdateTask on the Swing event thread and returns at once.
       SwingUtilities.invokeLater(new SymbolUpdateTask(this, symbols));
    }

    /**
     * Reorders panels to follow keys, skipping keys with no panel, then restores the previous
     * selection. In tabbed view each listed panel is removed and re-added in key order, so
     * unlisted tabs stay in front: tabs A, B, C with keys [C, A] become B, C, A. In list view the
     * model gets the titles of the listed keys in order.
     */
    protected void updateList(List keys)
    {
        SeriesPanel seriesPanel = getSelectedPanel();

        if ( seriesList == null)
         {
            List removedPanels = new ArrayList();
            for (Iterator iter = keys.iterator(); iter.hasNext();)
            {
                Object key = iter.next();
                SeriesPanel panel = (SeriesPanel) panelMap.get(key);
                boolean toreAdd = false;
                if ( panel != null)
                {
                    removePanel(panel);
                    toreAdd = true;
                }
                if ( toreAdd)
                    removedPanels.add(panel);
            }

            for (Iterator iter = removedPanels.iterator(); iter.hasNext();)
            {
                SeriesPanel panel = (SeriesPanel) iter.next();
                addPanel(panel);
            }

            selectPanel(seriesPanel);
            return;
        }

        SeriesListModel model = (SeriesListModel) seriesList.getModel();

        List names = new ArrayList();
        for (Iterator iter = keys.iterator(); iter.hasNext();)
        {
            Object key = iter.next();
            SeriesPanel panel = (SeriesPanel) panelMap.get(key);
            if ( panel != null)
                names.add(panel.getTitle());
        }
        // Only titles of keys that have a panel reach the model.
        model.setNames(names);

        selectPanel(seriesPanel);
    }


    /**
     * The title serves as tab label, card name and listPanelMap key. addOrUpdate stores the panel
     * in panelMap first, so adding the 21st panel already counts it and switches the pane to list
     * view, which rebuilds and re-adds everything.
     */
    private void addPanel(SeriesPanel seriesPanel)
    {
        String name = seriesPanel.getTitle();

        switch (panelType)
        {
            case TABBED:
                tabbedPane.add(name,seriesPanel);
                break;
            case LIST:
                SeriesListModel model = (SeriesListModel) seriesList.getModel();
                model.addName(name);
                cardPanel.add(seriesPanel, name);
                listPanelMap.put(name, seriesPanel);
                // A list that has just gained its first entry gets that entry selected.
                if (seriesList.getModel().getSize() == 1)
                    seriesList.setSelectedIndex(0);
                break;
        }

        if (panelMap.size() > 20)
        {
            setPanelType(SeriesContentPane.SeriesPanelType.LIST);
            return;
        }
    }


    /**
     * Only detaches the panel from the current view: in list view it leaves the layout and the
     * list names but stays in cardPanel's children, listPanelMap and panelMap, and in tabbed view
     * panelMap also keeps it.
     */
    private void removePanel(SeriesPanel seriesPanel)
    {
        String name;
        switch (panelType)
        {
            case TABBED:
                tabbedPane.remove(seriesPanel);
                break;
            case LIST:
                cardLayout.removeLayoutComponent(seriesPanel);
                name = seriesPanel.getTitle();
                SeriesListModel model = (SeriesListModel) seriesList.getModel();
                model.removeName(name);
                seriesList.revalidate();
                seriesList.repaint();
                break;
        }
    }


    /**
     * Returns null when nothing is selected; in list view the selected title is looked up in
     * listPanelMap.
     */
    private SeriesPanel getSelectedPanel()
    {
        switch (panelType)
        {
            case TABBED:
                return (SeriesPanel) tabbedPane.getSelectedComponent();
            case LIST:
                return (SeriesPanel) listPanelMap.get(seriesList.getSelectedValue());
        }
        return null;
    }

    /**
     * Ignores null, selects by title in list view (scrolling it into view) or by component in
     * tabbed view, and then tells the panel through onSelected.
     */
    private void selectPanel(SeriesPanel seriesPanel)
    {
        if (seriesPanel == null)
            return;

        switch (panelType)
        {
            case LIST:
                String name = seriesPanel.getTitle();
                seriesList.setSelectedValue(name, true);
                break;
            case TABBED:
                tabbedPane.setSelectedComponent(seriesPanel);
                break;
        }
        seriesPanel.onSelected();
    }

    /**
     * An unknown key is kept as pending and the selection happens once addOrUpdate sees that key;
     * a known key clears any pending one.
     */
    public void selectKey(Object key)
    {
        SeriesPanel panel  = (SeriesPanel) panelMap.get(key);
        if (panel == null)
        {
            pendingKey = key;
            return;
        }
        pendingKey = null;

        selectPanel(panel);
    }

    // Accessors for the helper classes of this package

    static JList getSeriesList(AbstractSeriesContentPane pane)
    {
        return pane.seriesList;
    }

    static JLabel getUnderlyingLabel(AbstractSeriesContentPane pane)
    {
        return pane.underlyingLabel;
    }

    static JPanel getCardPanel(AbstractSeriesContentPane pane)
    {
        return pane.cardPanel;
    }

    static CardLayout getCardLayout(AbstractSeriesContentPane pane)
    {
        return pane.cardLayout;
    }

    static void setActive(AbstractSeriesContentPane pane, boolean on)
    {
        // WindowActivityListener reaches the private setActive through this.
        pane.setActive(on);
    }

    static JFrame getFrame(AbstractSeriesContentPane pane)
    {
        return pane.frame;
    }

    static Map getPanelMap(AbstractSeriesContentPane pane)
    {
        return pane.panelMap;
    }

    static void removePanel(AbstractSeriesContentPane pane, SeriesPanel seriesPanel)
    {
        pane.removePanel(seriesPanel);
    }
}
