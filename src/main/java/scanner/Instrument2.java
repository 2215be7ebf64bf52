package scanner;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import belvalio.ScannerContent;

import jclient.Contract2;

import jcolumn.TradingLayoutType;

import jtable.layout.LayoutTable;
import jtable.layout.LayoutTableModel;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import scanner.filter.FilterList;

import trader.common.ValidationException;
import trader.common.tag.Tag;
import trader.common.tag.TagConstants;

/**
 * The criteria panel at the top of a scanner page: its input models (instrument, scan type,
 * locations, message, query, result table and options), each showing the page's content in its
 * component, laid out one per row; the reset button sits next to the instrument.
 */
public class Instrument2 extends JPanel
{
    /** The size the scanner's criteria and result panels start at. */
    public static final Dimension PREFERRED_SIZE = new Dimension(450, 250);

    private static final Tag LOCATIONS = new Tag("Locations");
    private static final Tag EXTENDED_RESULTS = new Tag("Extended_results");

    private final ScannerTab owner;
    private final InstrumentModel instrumentModel;
    private final TypeModel typeModel;
    private final LocationModel countModel;
    private final MessageModel messageModel;
    private final QueryModel queryModel;
    private final ResultModel tableModel;
    private final OptionModel optionModel;
    private final ScannerFilterPanelBase filterPanel;
    private final JPanel primaryView = new JPanel();
    private final JPanel secondaryView = new JPanel();

    public Instrument2(ScannerTab owner, JButton resetButton)
    {
        this.owner = owner;
        instrumentModel = new InstrumentModel(owner);
        typeModel = new TypeModel(owner);
        countModel = new LocationModel(owner);
        messageModel = new MessageModel(owner);
        queryModel = new QueryModel(owner);
        tableModel = new ResultModel(owner);
        optionModel = new OptionModel(owner);

        setLayout(new BorderLayout());
        final JPanel criteria = new JPanel();
        criteria.setLayout(new BoxLayout(criteria, BoxLayout.PAGE_AXIS));
        final JPanel instrumentRow = row(TagConstants.INSTRUMENT.text(), instrumentModel.getComponent());
        instrumentRow.add(resetButton);
        criteria.add(instrumentRow);
        criteria.add(row(TagConstants.SCAN_TYPE.text(), typeModel.getComponent()));
        criteria.add(row(LOCATIONS.text(), countModel.getComponent()));
        criteria.add(row(TagConstants.OPTIONS.text(), optionModel.getComponent()));
        criteria.add(row(TagConstants.MESSAGE.text(), messageModel.getComponent()));
        criteria.add(row(TagConstants.QUERY.text(), queryModel.getComponent()));
        add(criteria, BorderLayout.CENTER);
        // beside the criteria: the filters of the scan, or the view of the page's link mode
        // (ScannerFilterToggle shows one of them)
        final JPanel views = new JPanel();
        views.setLayout(new BoxLayout(views, BoxLayout.PAGE_AXIS));
        filterPanel = new ScannerFilterToggle(this, tableModel, owner);
        primaryView.setVisible(false);
        secondaryView.setVisible(false);
        views.add(filterPanel);
        views.add(primaryView);
        views.add(secondaryView);
        add(views, BorderLayout.EAST);
        // the results are shown in the page's table panel, below the criteria
        owner.getTablePanel().add(tableModel.getListPanel());
    }

    private static JPanel row(String label, Component component)
    {
        final JPanel row = new JPanel(new FlowLayout(FlowLayout.LEADING));
        row.add(new JLabel(label));
        row.add(component);
        return row;
    }

    public ScannerTab getOwner()
    {
        return owner;
    }

    public ScannerModel instrumentModel()
    {
        return instrumentModel;
    }

    public ScannerModel typeModel()
    {
        return typeModel;
    }

    public ScannerModel countModel()
    {
        return countModel;
    }

    public ScannerModel messageModel()
    {
        return messageModel;
    }

    public ScannerModel queryModel()
    {
        return queryModel;
    }

    public ResultModel tableModel()
    {
        return tableModel;
    }

    public ScannerModel optionModel()
    {
        return optionModel;
    }

    /** The filters of the page's scan (shown while the page is in no link mode and not in advanced search). */
    public ScannerFilterPanelBase getFilterPanel()
    {
        return filterPanel;
    }

    /** What the page shows in place of its filters while it is linked as a primary scanner. */
    public JPanel getPrimaryView()
    {
        return primaryView;
    }

    /** What the page shows in place of its filters while it is linked as a secondary scanner. */
    public JPanel getSecondaryView()
    {
        return secondaryView;
    }

    /** The instruments of the scanner parameters; the choice is the content's instrument. */
    static class InstrumentModel extends ScannerPanelModel implements ActionListener
    {
        private final ScannerTab owner;
        private final JComboBox combo = new JComboBox();
        private boolean updating;

        InstrumentModel(ScannerTab owner)
        {
            this.owner = owner;
            combo.addActionListener(this);
        }

        public void refresh()
        {
            if (combo.getItemCount() == 0)
            {
                reload();
                return;
            }
            updating = true;
            combo.setSelectedItem(find(owner.getContent().getInstrument()));
            updating = false;
        }

        public void reload()
        {
            updating = true;
            combo.removeAllItems();
            final ScanParameterResponse parameters = owner.getScanParameters();
            if (parameters != null)
            {
                for (Iterator it = parameters.getItems().iterator(); it.hasNext();)
                {
                    combo.addItem(it.next());
                }
            }
            combo.setSelectedItem(find(owner.getContent().getInstrument()));
            updating = false;
        }

        private Object find(Instrument instrument)
        {
            for (int i = 0; instrument != null && i < combo.getItemCount(); i++)
            {
                if (instrument.getCode().equals(((Instrument) combo.getItemAt(i)).getCode()))
                {
                    return combo.getItemAt(i);
                }
            }
            return null;
        }

        public Component getComponent()
        {
            return combo;
        }

        public void checkInput(boolean postAmbleEnabled) throws ValidationException
        {
            if (owner.getContent().getInstrument() == null)
            {
                throw new ValidationException(TagConstants.INVALID_INSTRUMENT, combo);
            }
            if (owner.getContent().getScanType() == null)
            {
                throw new ValidationException(TagConstants.INVALID_SCAN_TYPE, combo);
            }
        }

        /** Another instrument clears the scan (the last query's location with it) and re-chooses the scan type. */
        public void actionPerformed(ActionEvent e)
        {
            final Instrument selected = (Instrument) combo.getSelectedItem();
            if (updating || selected == null || selected.equals(owner.getContent().getInstrument()))
            {
                return;
            }
            owner.getContent().setInstrument(selected);
            owner.getContent().setLocationLabel(null);
            owner.clearScan(true);
        }
    }

    /** The scan types offered for the content's instrument (hidden ones left out). */
    static class TypeModel extends ScannerModel implements ActionListener
    {
        private final ScannerTab owner;
        private final JComboBox combo = new JComboBox();
        private boolean updating;

        TypeModel(ScannerTab owner)
        {
            this.owner = owner;
            combo.addActionListener(this);
        }

        public void refresh()
        {
            reload();
        }

        public void reload()
        {
            updating = true;
            combo.removeAllItems();
            final ScannerContent content = owner.getContent();
            final ScanParameterResponse parameters = owner.getScanParameters();
            if (parameters != null && content.getInstrument() != null)
            {
                for (Iterator it = parameters.getScanTypes().iterator(); it.hasNext();)
                {
                    final ScanType type = (ScanType) it.next();
                    if (type.getInstruments().contains(content.getInstrument().getCode()) && !type.getPermission().isHidden())
                    {
                        combo.addItem(type);
                    }
                }
            }
            // a scan type the list does not offer shows no choice
            combo.setSelectedIndex(-1);
            combo.setSelectedItem(content.getScanType());
            // in advanced mode the toolbar's type box chooses the scan type
            combo.setEnabled(!content.isAdvancedMode());
            updating = false;
        }

        public Component getComponent()
        {
            return combo;
        }

        public void checkInput(boolean postAmbleEnabled) throws ValidationException
        {
            if (owner.getContent().getScanType() == null)
            {
                throw new ValidationException(TagConstants.INVALID_SCAN_TYPE, combo);
            }
        }

        public void actionPerformed(ActionEvent e)
        {
            if (updating || combo.getSelectedItem() == null)
            {
                return;
            }
            owner.getContent().setScanType((ScanType) combo.getSelectedItem());
            owner.updateCountCombo();
            // the message and query lines name the picked scan type
            owner.getMessageModel().refresh();
            owner.refreshQuery();
        }
    }

    /** The locations the content's instrument is scanned in; each box selects one. */
    static class LocationModel extends ScannerModel
    {
        private final ScannerTab owner;
        private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        private final List boxes = new ArrayList();

        LocationModel(ScannerTab owner)
        {
            this.owner = owner;
        }

        public void refresh()
        {
            for (Iterator it = boxes.iterator(); it.hasNext();)
            {
                final LocationBox box = (LocationBox) it.next();
                box.setSelected(box.location.isSet());
            }
        }

        public void reload()
        {
            panel.removeAll();
            boxes.clear();
            final ScanParameterResponse parameters = owner.getScanParameters();
            if (parameters != null && parameters.getLocations() != null)
            {
                final LocationTree tree = parameters.getLocations().filterFor(owner.getContent().getInstrument(), false);
                for (Iterator it = tree.iterator(); it.hasNext();)
                {
                    final LocationBox box = new LocationBox((Location) it.next());
                    boxes.add(box);
                    panel.add(box);
                }
            }
            refresh();
            panel.revalidate();
            panel.repaint();
        }

        public Component getComponent()
        {
            return panel;
        }

        public void checkInput(boolean postAmbleEnabled) throws ValidationException
        {
            if (owner.getContent().hasLocationFilter() && boxes.isEmpty())
            {
                throw new ValidationException(TagConstants.INVALID_LOCATION, panel);
            }
        }
    }

    static class LocationBox extends JCheckBox implements ActionListener
    {
        final Location location;

        LocationBox(Location location)
        {
            super(location.getDisplayName());
            this.location = location;
            addActionListener(this);
        }

        public void actionPerformed(ActionEvent e)
        {
            location.setSelected(isSelected());
        }
    }

    /** What the chosen scan type needs: the permission it lacks, else its name. */
    static class MessageModel extends ScannerModel
    {
        private final ScannerTab owner;
        private final JLabel label = new JLabel();

        MessageModel(ScannerTab owner)
        {
            this.owner = owner;
        }

        public void refresh()
        {
            final ScanType type = owner.getContent().getScanType();
            if (type == null)
            {
                label.setText("");
            }
            else if (!type.getPermission().getPolicy().isScanTypeEnabled(scanner.permission.UserPermissions.of(owner.getScanSession())))
            {
                label.setText(type.getDisplayName(true) + ": " + TagConstants.REQUIRES_PERMISSION.getText());
            }
            else
            {
                label.setText(type.getDisplayName(true));
            }
        }

        public void reload()
        {
            refresh();
        }

        public Component getComponent()
        {
            return label;
        }

        public void checkInput(boolean postAmbleEnabled) throws ValidationException
        {
            final ScanType type = owner.getContent().getScanType();
            if (type == null || !type.hasScanCode())
            {
                throw new ValidationException(TagConstants.INVALID_SCAN_TYPE, label);
            }
        }
    }

    /** The query the page would send, as text; it checks the whole query before a run. */
    static class QueryModel extends ScannerModel
    {
        private final ScannerTab owner;
        private final JLabel label = new JLabel();

        QueryModel(ScannerTab owner)
        {
            this.owner = owner;
        }

        public void refresh()
        {
            label.setText(owner.getInformationText().replace("\n", ", "));
        }

        public void reload()
        {
            refresh();
        }

        public Component getComponent()
        {
            return label;
        }

        public void checkInput(boolean postAmbleEnabled) throws ValidationException
        {
            final ScannerContent content = owner.getContent();
            if (content.getInstrument() == null)
            {
                throw new ValidationException(TagConstants.INVALID_INSTRUMENT, label);
            }
            if (content.getScanType() == null || !content.getScanType().hasScanCode())
            {
                throw new ValidationException(TagConstants.INVALID_SCAN_TYPE, label);
            }
        }
    }

    /**
     * The rows of the last scan result: a ScanRow for each contract of the response, in the scanner
     * layout's columns. It is the scan context of its rows: their panel model binds each row to the
     * session's contract of its result.
     */
    public static class ResultModel extends ScannerModel implements ScanContext
    {
        private final ScannerTab owner;
        private final ResultRows rows = new ResultRows(this);
        private final ResultTable table = new ResultTable(rows);
        private final JScrollPane pane = new JScrollPane(table);
        private final ScanPanelHost listPanel = new ScanPanelHost(pane);
        private final PanelModel panelModel = new PanelModel();
        private List results = new ArrayList();
        private ScanResponse response;
        private boolean changed;
        private boolean busy;

        ResultModel(ScannerTab owner)
        {
            this.owner = owner;
        }

        /** The results of a scan: their rows are made at the next refresh. */
        public void setResults(List results)
        {
            this.results = results == null ? new ArrayList() : results;
            changed = true;
        }

        /** The response the next results come in: its time is the rows' time of the scan. */
        public void setResponse(ScanResponse response)
        {
            this.response = response;
        }

        /**
         * New results replace the rows: each row asks the session for its contract unless it holds
         * it, and shows it when it comes. Otherwise the rows are painted again.
         */
        public void refresh()
        {
            if (!changed)
            {
                rows.refresh();
                return;
            }
            changed = false;
            rows.reset();
            for (Iterator it = results.iterator(); it.hasNext();)
            {
                final Object result = it.next();
                if (result instanceof Contract)
                {
                    rows.updateRow((Contract) result, response);
                }
            }
        }

        /** A new scan starts without the old rows. */
        public void reload()
        {
            setResults(null);
            refresh();
        }

        public Component getComponent()
        {
            return pane;
        }

        /** The result table, the source of the page's selected contracts. */
        public ResultTable getTable()
        {
            return table;
        }

        public void checkInput(boolean postAmbleEnabled)
        {
        }

        /** The page's scan: its instrument and filter. */
        public ScanModel getModel()
        {
            final ScanModel model = new ScanModel();
            model.setInstrument(owner.getContent().getInstrument());
            model.setFilter(owner.getAdvancedFilter());
            return model;
        }

        public PanelModel getPanelModel()
        {
            return panelModel;
        }

        public ScanTable getScanModel()
        {
            return rows;
        }

        public ScanParameterResponse getParameters()
        {
            return owner.getScanParameters();
        }

        public void setModel(ScanModel model)
        {
            owner.getContent().setInstrument(model.getInstrument());
            setAdvancedFilter(model.getFilter());
        }

        public Window getWindow()
        {
            return SwingUtilities.getWindowAncestor(pane);
        }

        public void setBusy(boolean isBusy)
        {
            busy = isBusy;
        }

        public ScanModel getModelCopy()
        {
            return getModel();
        }

        public boolean isBusy()
        {
            return busy;
        }

        public void clearSelection()
        {
            table.clearSelection();
        }

        // the page shows no panels of the scanner's filter framework (ScanBasePanel)
        public ConstructorMarker getPanel()
        {
            return null;
        }

        public ConstructorMarker getFilterPanel()
        {
            return null;
        }

        /** The host of the result table, in the page's table panel. */
        public ScanPanelHost getListPanel()
        {
            return listPanel;
        }

        public AdvancedFilter getAdvancedFilter()
        {
            return owner.getAdvancedFilter();
        }

        public void setAdvancedFilter(AdvancedFilter filter)
        {
            owner.getContent().setFilter(filter);
        }

        // nothing on the page filters the rows while a filter is edited
        public void setFiltering(boolean isFiltering)
        {
        }

        /** The filters the parameters offer for the page's instrument; none before one is picked. */
        public FilterList getFilters()
        {
            return getParameters() == null || owner.getContent().getInstrument() == null ? null
                : getParameters().getFilters(owner.getContent().getInstrument(), null);
        }

        public List getItems()
        {
            return getParameters() == null ? new ArrayList() : getParameters().getItems();
        }

        public void reloadData()
        {
            reload();
        }

        // the rows keep the order of the scan's response
        public ScanSorter getSorter()
        {
            return null;
        }
    }

    /** The result rows (ScanRow), one for each contract of the scan's response, in its order. */
    public static class ResultRows extends LayoutTableModel implements ScanTable, ScanController
    {
        private final ResultModel host;

        ResultRows(ResultModel host)
        {
            super(TradingLayoutType.SCANNER_LAYOUT.getLayout(), null, false);
            this.host = host;
            // the rows follow the scanner layout: a column deleted from it leaves the table
            activate();
        }

        public ScanContext getHost()
        {
            return host;
        }

        public ScanSession getSession()
        {
            return host.owner.getScanSession();
        }

        /** The rows take the colours of the result table. */
        public Component getColors()
        {
            return host.getTable();
        }

        public void requestUpdate(ScanRow row)
        {
            refreshRow(row);
        }

        /** The rows stay in the response's order: a row bound to its contract is painted again. */
        public void resortAndEnableValidation()
        {
            fireTableDataChanged();
        }

        public void refresh()
        {
            fireTableDataChanged();
        }

        public void addRow(TitlePane row)
        {
            appendRow(row);
        }

        public TitlePane findRow(Contract contract)
        {
            for (Iterator it = getRows().iterator(); it.hasNext();)
            {
                final ScanRow row = (ScanRow) it.next();
                if (row.getContract2() != null && row.getContract2().getContractID() == contract.getContractID())
                {
                    return row;
                }
            }
            return null;
        }

        /** The contract's row takes the result; a contract without a row gets a new one. */
        public void updateRow(Contract contract, ScanResponse response)
        {
            final ScanRow row = (ScanRow) findRow(contract);
            if (row != null)
            {
                row.attachContract(contract, response);
                return;
            }
            addRow(new ScanRow(contract, response, this));
        }

        /** The first row is selected. */
        public void select()
        {
            if (getRowCount() > 0)
            {
                host.getTable().setRowSelectionInterval(0, 0);
            }
        }

        /** True while a row waits for its contract. */
        public boolean isLoading()
        {
            for (Iterator it = getRows().iterator(); it.hasNext();)
            {
                if (((ScanRow) it.next()).getSnapshot() == null)
                {
                    return true;
                }
            }
            return false;
        }

        /** The rows leave their contracts and the table. */
        public void reset()
        {
            for (Iterator it = new ArrayList(getRows()).iterator(); it.hasNext();)
            {
                ((ScanRow) it.next()).releaseEntry();
            }
            clearRows();
        }
    }

    /** The scan's options: whether a snapshot may return the extended number of results. */
    static class OptionModel extends ScannerModel implements ActionListener
    {
        private final ScannerTab owner;
        private final JCheckBox extended = new JCheckBox(EXTENDED_RESULTS.text());

        OptionModel(ScannerTab owner)
        {
            this.owner = owner;
            extended.addActionListener(this);
        }

        public void refresh()
        {
            extended.setSelected(owner.getContent().isExtendedResults());
        }

        public void reload()
        {
            refresh();
        }

        public Component getComponent()
        {
            return extended;
        }

        public void checkInput(boolean postAmbleEnabled)
        {
        }

        public void actionPerformed(ActionEvent e)
        {
            owner.getContent().setExtendedResults(extended.isSelected());
            owner.updateCountCombo();
        }
    }

    /**
     * The result table: its selected rows that hold a contract are the page's selections. A right
     * press opens the ticker menu of the scanner page's context on the row pressed, as a page row's.
     */
    public static class ResultTable extends LayoutTable implements SelectionSource
    {
        private final ResultRows rows;
        private jclient.popup.TickerPopupMenu2 tickerMenu;

        ResultTable(ResultRows rows)
        {
            super(rows);
            this.rows = rows;
            // the header's column menu of a layout table; its layout item opens the scanner's configuration
            addColumnConfigurePopup(jclient.AppContext.getInstance().getSettings().getTraderSettings().getScannerConfig()
                .createMenuItem(columnLayout().getName()), pelbetec.selection.Context.SCANNER_PAGE);
        }

        public Selection[] getSelections(SelectionProvider provider)
        {
            final List selections = new ArrayList();
            final int[] selected = getSelectedRows();
            for (int i = 0; i < selected.length; i++)
            {
                final Contract2 value = rowModel().getRow(convertRowIndexToModel(selected[i])).getSnapshot();
                if (value != null)
                {
                    selections.add(new Selection(value, provider));
                }
            }
            return (Selection[]) selections.toArray(new Selection[selections.size()]);
        }

        /** The row pressed becomes the selection; a row that holds its contract opens the ticker menu. */
        protected void onPopupTrigger(java.awt.event.MouseEvent e)
        {
            final int row = rowAtPoint(e.getPoint());
            if (row >= 0 && !isRowSelected(row))
            {
                setRowSelectionInterval(row, row);
            }
            if (tickerMenu == null)
            {
                tickerMenu = jclient.popup.TickerPopupMenu2.create(this, rows.host.owner.getHotkeyHandler(), pelbetec.selection.Context.SCANNER_PAGE);
            }
            if (tickerMenu != null && getSelections(null).length > 0)
            {
                tickerMenu.refreshMenus();
                tickerMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }
}
