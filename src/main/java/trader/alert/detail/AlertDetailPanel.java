/*
 * Builds and runs the detail editor for one alert. It shows an expression input, an optional
 * account chooser, a condition editor, tabs for conditions, orders and data, header and form views
 * and a row of action buttons, all stacked in two nested split panes. The constructor lays
 * everything out, restores stored settings, fills the account list, wires listeners and, for
 * editable data, schedules a deferred load of the expression. Edits reach the AlertData through
 * saveSettings, reached by commit(true), which checks the account and expression and throws
 * DetailView at the first one missing. release undoes the wiring once, storing layout and table
 * settings back into the alert's settings before the data is disposed.
 */
package trader.alert.detail;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.BaseFrame;

import veldaren.SettingsSplitPane;
import veldaren.plaf.Flags;

import jutils.Colors;
import jutils.StringUtils;

import feature.configure.AccountFilter;
import trader.action.TwsAction;
import trader.alert.Alert;
import trader.alert.AlertFrame;
import trader.alert.AlertSettings;
import trader.alert.action.AlertEditor;
import trader.alert.data.AccountInfo;
import trader.alert.data.AlertData;
import trader.alert.data.AlertDataListener;
import trader.alert.data.ChangeHandler;
import trader.alert.data.DataItem;
import trader.alert.data.DataTable;
import trader.alert.data.ExpressionBuilder;
import trader.alert.table.condition.ConditionHost;
import trader.alert.table.condition.ConditionState;
import trader.alert.table.condition.ConditionTable;
import trader.alert.table.orders.OrderKeys;
import trader.alert.table.orders.OrdersTable;
import trader.common.SwingUtils;
import trader.common.tag.TagConstants;
import trader.common.tag.TagLabel;
import trader.order.entry.OrderEntryModel;
import obtator.jutils.ColorUtils;

public class AlertDetailPanel extends JPanel implements AlertEditor, ConditionHost {

    /**
     * Tab title colours chosen by setTabHighlight. The alert pair marks tabs that carry an alert
     * condition, and NORMAL_FOREGROUND is a muted form of the alert red, so an inactive alert
     * still shows the condition, only less strongly.
     */
    public static final Color ACTIVE_FOREGROUND   = Flags.getInstance().getActiveForeground();
    public static final Color INACTIVE_FOREGROUND = Flags.getInstance().getInactiveForeground();
    public static final Color ALERT_FOREGROUND    = Colors.ALERT_RED;
    public static final Color NORMAL_FOREGROUND   = ColorUtils.muted(ALERT_FOREGROUND);

    private Alert alert;
    private AlertData alertData;

    private final TabsPanel tabs;

    private final ButtonsPanel buttons;
    private final JTabbedPane tabbedPane = new JTabbedPane();
    private final InputPanel inputPanel;
    private final JComboBox comboBox = new JComboBox();
    /**
     * Created after the layout is built and registered in bindListeners. release removes this same
     * instance, so it must stay one object for the panel's whole life.
     */
    private final AlertDataListener dataListener;

    private final SettingsSplitPane upperSplit, lowerSplit;
    /**
     * Set by the first release call and never cleared, so later calls return at once instead of
     * unbinding or disposing the data a second time.
     */
    private boolean busy;
    private final AlertFrame frame;
    /**
     * Kept as one instance so that release detaches from the condition editor's model exactly the
     * handler that bindListeners attached.
     */
    private final ChangeHandler changeHandler = new DetailChangeHandler(this);

    public ButtonsPanel getButtons() {
        return buttons;
    }

    public Alert getAlert() {
        return alert;
    }

    public AlertData getAlertData() {
        return alertData;
    }

    public TabsPanel getTabs() {
        return tabs;
    }

    public AlertSettings getAlertSettings() {
        // These settings are what the split panes and both tables read in applyAll and write in
        // scrapeAll.
        return getAlert().getSettings();
    }

    public ConditionTable getConditionModel() {
        return getTabs().getConditionTable();
    }

    public ConditionState getConditionState() {
        return getConditionModel().getState();
    }

    public DataTable getDataTable() {
        return getTabs().getDataTable();
    }

    public void applyDataItem(DataItem item) {
        getDataTable().applyItem(item);
    }

    public OrderKeys getOrdersModel() {
        return getTabs().getOrdersModel();
    }

    public OrdersTable getOrdersTable() {
        return getTabs().getOrdersTable();
    }

    /**
     * Reads the account selected in the trading session, not the value chosen in this panel's
     * account combo box.
     */
    public AccountInfo getCurrentAccount() {
        return getSession().getTradingSession().getAccountSelection().getSelected();
    }

    private boolean isOrdersEnabled() {
        return getSession().isOrdersEnabled();
    }

    private AppContext getSession() {
        return AppContext.getInstance();
    }

    public AlertFrame getFrame() {
        return frame;
    }

    /**
     * Order matters here. The tabs, buttons and input panel are built first because the layout
     * pulls components and actions from them. Settings are applied only once the split panes
     * exist, and listeners are bound last, so no event arrives before every part is in place.
     */
    public AlertDetailPanel(Alert alert, AlertData data, AlertFrame frame) {
        super();

        this.alert = alert;
        this.alertData = data;
        this.frame = frame;

        this.tabs = new TabsPanel(this);
        this.buttons = new ButtonsPanel(this);
        this.inputPanel = new InputPanel(this);

        this.tabbedPane.add( TagConstants.CONDITIONS_TAB.text()      , tabs.getConditionsTab());
        this.tabbedPane.add( TagConstants.ORDERS_TAB.text(), tabs.getOrdersTab());
        this.tabbedPane.add( TagConstants.DATA_TAB.text(), tabs.getDataTab());

        final TagLabel domainLabel = TagLabel.of( TagConstants.DOMAIN);
        final TagLabel tabLabel = TagLabel.of( TagConstants.TABS_HEADER);
        final TagLabel headerLabel = TagLabel.of( TagConstants.HEADER);
        final TagLabel formLabel = TagLabel.of( TagConstants.FORM);
        // One bold font, derived from the domain label's font, is shared by all four section
        // headings.
        final Font font = domainLabel.getFont().deriveFont(Font.BOLD);
        domainLabel.setFont(font);
        tabLabel.setFont(font);
        headerLabel.setFont(font);
        formLabel.setFont(font);

        styleHeader(domainLabel);
        styleHeader(tabLabel);
        styleHeader(headerLabel);
        styleHeader(formLabel);

        final JPanel north = new JPanel();
        north.setLayout( new BoxLayout( north, BoxLayout.LINE_AXIS));
        north.add( SwingUtils.createSectionGap());
        north.add( new TagLabel( TagConstants.EXPRESSION));
        north.add( SwingUtils.createGap() );
        north.add( inputPanel );
        // The account row appears only when the session has orders enabled; every later use of
        // comboBox checks the same flag.
        if( isOrdersEnabled()){
            north.add( SwingUtils.createSectionGap() );
            north.add( new TagLabel( TagConstants.ACCOUNT));
            north.add( SwingUtils.createGap() );
            north.add( comboBox);
        }
        north.add( Box.createHorizontalGlue());

        final TwsAction createAction = getButtons().getCreateAction();
        final TwsAction commitAction = getButtons().getCommitAction();
        final JButton createBtn = createAction.createButton();
        final JButton commitBtn = commitAction.createButton();
        // The create and commit buttons each sit in their own small panel with a trailing gap, so
        // bindPanel can tie each panel to its action's property changes.
        final JPanel createPnl = SwingUtils.createPanel(2, new Component[]{
                                                                     createBtn,
                                                                     SwingUtils.createGap() });
        final JPanel commitPnl = SwingUtils.createPanel(2, new Component[]{ commitBtn, SwingUtils.createGap() });
        final JPanel south = new JPanel();
        south.setLayout( new BoxLayout( south, BoxLayout.LINE_AXIS));
        south.add( Box.createHorizontalGlue());
        south.add( createPnl);
        south.add( commitPnl);
        south.add( getButtons().getDiscardAction().createButton());
        south.add( SwingUtils.createGap());
        south.add( getButtons().getCloseAction().createButton());
        south.add( Box.createHorizontalGlue());

        bindPanel(createAction, createPnl);
        bindPanel(commitAction, commitPnl);

        final JPanel lowerUpperPanel = new JPanel();
        lowerUpperPanel.setLayout( new BoxLayout( lowerUpperPanel, BoxLayout.PAGE_AXIS));
        lowerUpperPanel.add( headerLabel);
        lowerUpperPanel.add( SwingUtils.createGap());
        lowerUpperPanel.add( getTabs().getHeaderView());
        lowerUpperPanel.add( SwingUtils.createGap());

        final JPanel lowerLowerPanel = new JPanel();
        lowerLowerPanel.setLayout( new BoxLayout( lowerLowerPanel, BoxLayout.PAGE_AXIS));
        lowerLowerPanel.add( formLabel);
        lowerLowerPanel.add( SwingUtils.createGap());
        lowerLowerPanel.add( getTabs().getFormView());
        lowerLowerPanel.add( SwingUtils.createGap());

        final JPanel lowerLeftPanel = new JPanel();
        lowerLeftPanel.setLayout( new BoxLayout( lowerLeftPanel, BoxLayout.LINE_AXIS));
        lowerLeftPanel.add( SwingUtils.createGap());
        lowerLeftPanel.add( lowerUpperPanel);
        lowerLeftPanel.add( SwingUtils.createGap());
        lowerLeftPanel.add( lowerLowerPanel);
        lowerLeftPanel.add( SwingUtils.createGap());

        final JPanel upperRightPanel = new JPanel();
        upperRightPanel.setLayout( new BoxLayout( upperRightPanel, BoxLayout.PAGE_AXIS));
        upperRightPanel.add( SwingUtils.createGap());
        upperRightPanel.add( north);
        upperRightPanel.add( SwingUtils.createGap());
        upperRightPanel.add( domainLabel);
        upperRightPanel.add( SwingUtils.createGap());
        upperRightPanel.add( tabs.getConditionEditor());

        final JPanel lowerRightPanel = new JPanel();
        lowerRightPanel.setLayout( new BoxLayout( lowerRightPanel, BoxLayout.PAGE_AXIS));
        lowerRightPanel.add( SwingUtils.createGap());
        lowerRightPanel.add( tabLabel);
        lowerRightPanel.add( SwingUtils.createGap());
        lowerRightPanel.add( tabbedPane);

        final JPanel lowerPanel = new JPanel();
        lowerPanel.setLayout( new BoxLayout( lowerPanel, BoxLayout.PAGE_AXIS));
        lowerPanel.add( SwingUtils.createGap());
        lowerPanel.add( lowerLeftPanel);
        lowerPanel.add( SwingUtils.createSectionGap());
        lowerPanel.add( south);
        lowerPanel.add( SwingUtils.createGap());

        // Each split pane gets the alert's settings and its own key, so the two dividers are
        // stored and restored separately. upperSplit takes the expression row and condition editor
        // as its first component and lowerSplit as its second. lowerSplit pairs the tabbed pane
        // with the header, form and button rows.
        this.lowerSplit = new SettingsSplitPane( getAlert().getSettings(),
                                                LOWER_SPLIT_KEY,
                                                JSplitPane.VERTICAL_SPLIT,
                                                true,
                                                lowerRightPanel,
                                                lowerPanel,
                                                -1);

        this.upperSplit = new SettingsSplitPane( getAlert().getSettings(),
                                                UPPER_SPLIT_KEY,
                                                JSplitPane.VERTICAL_SPLIT,
                                                true,
                                                upperRightPanel,
                                                lowerSplit,
                                                -1);
        SwingUtils.applyStyle(upperSplit);

        upperSplit.setAlignmentX(0.5f);
        SwingUtils.applyStyle(lowerSplit);
        lowerSplit.setAlignmentX(0.5f);

        this.setLayout( new BorderLayout());
        this.add( upperSplit, BorderLayout.CENTER);

        // The session's default font reaches only the condition and orders tables.
        applyFont(getSession().getDefaultFont());

        // Stored table and divider state is restored before reloadFeatures fills the account list.
        applyAll();
        reloadFeatures();

        this.dataListener = new DetailDataListener(this);
        bindListeners();
        // For data that is not editable no expression is loaded, and for editable data the load is
        // deferred rather than run inside the constructor.
        if( this.alertData.isEditable()){
            StringUtils.runLater( new LoadExpressionTask(this));
        }
    }

    /**
     * Adds a PanelEnabledListener to the action's property changes, so the panel wrapping the
     * action's button can follow the action.
     */
    public static void bindPanel(final TwsAction action, final JPanel panel){
        action.addPropertyChangeListener( new PanelEnabledListener(panel));
    }

    /**
     * scrapeAll and applyAll touch the same four parts in the same order: condition table, orders
     * table, then the upper and lower split.
     */
    public void scrapeAll(){
        getConditionModel().scrapeSettings();
        getOrdersTable().scrapeSettings();
        upperSplit.scrapeSettings();
        lowerSplit.scrapeSettings();
    }

    public void applyAll(){
        getConditionModel().applySettings();
        getOrdersTable().applySettings();
        upperSplit.applySettings();
        lowerSplit.applySettings();
    }

    private static final String LOWER_SPLIT_KEY   = "split2";
    private static final String UPPER_SPLIT_KEY   = "split1";

    private static void styleHeader(final TagLabel label){
        label.setHorizontalAlignment(SwingConstants.LEFT);
        SwingUtils.applyStyle(label);
        label.setAlignmentX( 0.5f);
    }

    /**
     * Pushes the data's current active flag to the tabs and, when orders are enabled, locks the
     * account chooser unless the data is editable.
     */
    public void refreshTabState(){
        tabs.setAlertActive(isAlertActive());
        if( isOrdersEnabled()){
            comboBox.setEnabled( getAlertData().isEditable());
        }
    }

    public void reloadFeatures(){
        tabs.reloadFeatures();
        if( isOrdersEnabled()){
            // The list is rebuilt from scratch on each call: NO_ACCOUNT first, then one
            // AccountFilter per registered account name. With two names, for example, the box ends
            // up with three items. The stored account is then selected through
            // AccountFilter.resolve.
            comboBox.removeAllItems();
            final AccountFilter[] values = AccountFilter.fromNames( getSession().getAccountRegistry().names());
            final List<Object> items = new ArrayList<Object>();
            items.add( OrderEntryModel.NO_ACCOUNT);
            items.addAll( Arrays.asList(values));
            for( int i = 0; i < items.size(); i ++) {
                comboBox.addItem( items.get(i));
            }
            final AccountFilter template = AccountFilter.resolve( getAlertData().getAccount());
            comboBox.setSelectedItem( template);
            comboBox.setEnabled( getAlertData().isEditable());
        }
    }

    /**
     * Writes the panel's values into the alert data in a fixed order: account, tab edits, then the
     * expression. The first failed check throws DetailView, together with the component that
     * caused it.
     */
    public void saveSettings() throws DetailView {
        if( isOrdersEnabled()){
            final String account = AccountFilter.nameOf(comboBox.getSelectedItem());
            // Leaving the NO_ACCOUNT placeholder selected is rejected, and the combo box is handed
            // to DetailView as the offending component.
            if( OrderEntryModel.NO_ACCOUNT.equals( account)){
                throw DetailView.create( getAlertData(),  TagConstants.ACCOUNT_REQUIRED.text(), comboBox);
            }
            getAlertData().setAccount(account);
        }

        // Tab edits are committed before the expression check. If that check throws, the account
        // and tab changes are already in the data.
        tabs.commit();
        // The typed expression is only taken over while the alert has none
        if( StringUtils.isEmpty( getAlertData().getExpression())){
            final String expression = inputPanel.getText();
            // Typed text counts as missing when StringUtils.isNotEmpty is false for it, and the
            // input panel is then the component passed to DetailView.
            if( !StringUtils.isNotEmpty( expression)){
                throw DetailView.create(getAlertData(),
                                    TagConstants.EXPRESSION_REQUIRED.text(), inputPanel);
            } else{
                getAlertData().setExpression( expression );
            }
        }
    }

    /**
     * Picks one of four colours. With an alert condition it is red for an active alert and muted
     * red otherwise; without one it is the active or inactive foreground. tabName must equal one
     * of the titles added in the constructor, because the index found is used as it is.
     */
    public void setTabHighlight(final String tabName, final boolean alertCondition) {
        final int index = this.indexOfTab(tabName);

        final Color color;
        if( alertCondition){
            color = isAlertActive() ? ALERT_FOREGROUND : NORMAL_FOREGROUND;
        } else {
            color = isAlertActive() ? ACTIVE_FOREGROUND : INACTIVE_FOREGROUND;
        }
        this.tabbedPane.setForegroundAt(index, color);
    }

    /**
     * Linear search by exact title that returns the first match, or -1 when no tab has that title.
     */
    private int indexOfTab(final String name) {
        int index = -1;
        for (int i = 0; i < this.tabbedPane.getTabCount(); i++) {
            if (name.equals(this.tabbedPane.getTitleAt(i))) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * The condition editor must be a MenuEntry, since its model is reached through a cast here, in
     * release and in loadFromData.
     */
    private void bindListeners() {
        tabs.bind();
        buttons.bind();
        inputPanel.bind();
        alertData.addListener(dataListener);
        ((MenuEntry) tabs.getConditionEditor() ).getModel().addChangeHandler(changeHandler);
    }

    /**
     * Detaches from the same parts bindListeners attached to, then disposes the data. The closing
     * DisposeTask is queued on the event thread, so it runs after the current event finishes.
     */
    public void release() {
        if (busy) {
            return;
        }
        busy = true;
        // the next alert window of the session takes the column widths and dividers this one leaves
        scrapeAll();
        tabs.unbind();
        buttons.unbind();
        inputPanel.unbind();
        // Removing the panel's listener before dispose keeps this panel off the data's listener
        // list during teardown.
        alertData.removeListener(dataListener);
        alertData.dispose();
        ((MenuEntry) tabs.getConditionEditor() ).getModel().removeChangeHandler(changeHandler);
        SwingUtilities.invokeLater( new DisposeTask(this));
    }

    public void applyFont(final Font font) {
        getConditionModel().setFont(font);
        getOrdersTable().setFont(font);
    }

    /**
     * The active state lives in the alert data; isDataActive is the static form for callers that
     * hold only the data.
     */
    public boolean isAlertActive() {
        return isDataActive( getAlertData());
    }

    public static boolean isDataActive( final AlertData data){
        return data.isActive();
    }

    public BaseFrame getFrameHandle(){
        return frame;
    }

    /**
     * Lets other parts listen to the same AlertData this panel edits; release removes only the
     * panel's own listener, not these.
     */
    public void addDataListener( final AlertDataListener listener){
        alertData.addListener( listener);
    }

    public void removeDataListener( final AlertDataListener listener){
        alertData.removeListener( listener);
    }

    public boolean isEditable() {
        return alertData.isEditable();
    }

    public boolean isReadOnly() {
        return alertData.isReadOnly();
    }

    public void setTabsEnabled(final boolean enabled){
        tabs.setEditorsEnabled( enabled);
    }

    /**
     * Fills the input with text built from the condition editor's model by ExpressionBuilder,
     * passed through StringUtils.nonNull. Data that is not editable leaves the input untouched.
     */
    public void loadFromData() {
        if( !alertData.isEditable()){
            return ;
        }
        final String expr;
        // Prefill the input only while the alert has no expression yet
        if( !StringUtils.isEmpty( alertData.getExpression())){
            return;
        }
        expr = ExpressionBuilder.build(((MenuEntry) tabs.getConditionEditor() ).getModel());
        inputPanel.setText( StringUtils.nonNull( expr));
    }

    public void setInputText(final String text){
        inputPanel.setText(text);
    }

    /**
     * With save false nothing is checked or written and the data is returned as it stands. With
     * save true, the checks in saveSettings may throw first.
     */
    public AlertData commit(boolean save) throws DetailView{
        if( save){
            saveSettings();
        }
        return getAlertData();
    }

    /**
     * The frame given to the constructor also serves as this editor's window.
     */
    public Window getWindow() {
        return getFrameHandle();
    }

}
