/*
 * Builds a market-scanner page: a toolbar (scan-type combo, Query, mode toggle, More, Reset and a
 * result-count combo) hosted in a ScannerSplitHost above a titled split pane that holds an
 * activity view and the result table. The constructor wires every control disabled, and
 * onParametersLoaded enables the panel and count combo once the scan session has a response,
 * filling the scan types from it. A scan-type choice goes through applyScanType into the content;
 * updateCountCombo then rebuilds the count choices from the type's size limits and calls
 * onScanEvent, which re-enables Query, Reset and the mode toggle. The location, scan-type and
 * filter permission checks each either adjust state and post their fallback task with invokeLater,
 * or run that fallback at once. Package-level static helpers give the listener and task classes,
 * which receive the tab, access to its private state and actions.
 */
package scanner;

import feature.selector.Feature;
import feature.selector.FeatureCatalog;
import feature.ui.popup.Popup;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import jclient.AccountInfo;
import jclient.PageContext;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

import belvalio.ScannerContent;

import veldaren.ComboBox;
import veldaren.ExtendedComboBox;
import veldaren.TitledSplitPane;

import jutils.UiUtils;

import renretec.RenreTecTabContent;

import scanner.filter.AbstractFilter;
import scanner.filter.FilterList;
import scanner.permission.PermissionSpec;
import scanner.permission.UserPermissions;

import trader.action.ActionGroup;
import trader.action.ActionItem;
import trader.action.ActionSupport;
import trader.action.FeatureRequest;
import trader.common.HelpLink;
import trader.common.IconRegistry;
import trader.common.SwingUtils;
import trader.common.ValidationException;
import trader.common.activity.ActivityModel;
import trader.common.activity.ActivityView;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TagConstants;
import trader.order.entry.FieldLabel;
import trader.tab.ActivationContext;
import trader.tab.TabPlacement;

import obtator.jutils.thread.DelayedRunner;

public class ScannerTab extends AbstractScannerTabable implements ActionSupport {
    /**
     * Count ceiling used when the scan type sets no finite limit; buildCountSteps(50) yields steps
     * 10, 20, 30, 40, 50.
     */
    private static final int DEFAULT_CAP = 50;
    /**
     * Label text shown before the scan-type combo, which buildToolbarItems adds only in advanced
     * mode.
     */
    private static final String SEPARATOR = TagConstants.SCAN_TYPE.textWithSuffix(":");
    /**
     * Static, so all scanner tabs share it; each showInformation call replaces it with the newest
     * popup.
     */
    private static Popup popup;

    /**
     * Field initializers run in textual order, so the three actions must be declared above the
     * buttons that call createButton on them.
     */
    private final trader.action.TabAction queryAction = new QueryAction(this, TagConstants.QUERY);
    private final trader.action.TabAction resetAction = new ResetAction(this, TagConstants.RESET);
    private final trader.action.TabAction moreAction = new MoreAction(this, TagConstants.MORE);
    protected static final Dimension SPACER = new Dimension(10, 10);

    /**
     * Created lazily by getTypeCombo; the constructor forces its creation, so later methods can
     * use the field directly.
     */
    private ExtendedComboBox typeCombo;
    /**
     * Detached while populateScanTypes refills the combo, so adding and selecting items there does
     * not reach applyScanType.
     */
    private final ItemListener typeListener = new ScanTypeItemListener(this);
    /**
     * Detached while updateCountCombo rebuilds the count choices, so filling and preselecting does
     * not fire it.
     */
    ActionListener countListener = new CountSelectionListener(this);
    private final Runnable refreshTask = new ScannerRefreshRunnable(this);

    private final ScannerSplitHost scanPanel;
    private final JButton resetButton = resetAction.createButton();
    private final JButton queryButton = queryAction.createButton();
    private final JButton moreButton = moreAction.createButton();
    private final ComboBox countCombo;

    private final Instrument2 headerPanel;

    private final ManagerContext tabContext;
    private final TitledSplitPane splitPane;
    /**
     * Saved by storeDividerLocation on deactivation and put back on the split pane by activate.
     */
    private int dividerLocation;
    private final ActivityModel activityModel;
    /**
     * The three fallbacks are run either inline or posted with invokeLater by checkLocations,
     * checkScanTypePermission and checkFilterPermissions.
     */
    private final Runnable locationsFallback = new LocationsFallbackTask(this);
    private final Runnable scanTypeFallback = new ScanTypeFallbackTask(this);
    private final Runnable filtersFallback = new FiltersFallbackTask(this);

    public ManagerContext getContext() {
        return tabContext;
    }

    public Instrument2 getHeaderPanel() {
        return headerPanel;
    }

    public ScannerSplitHost getScanPanel() {
        return scanPanel;
    }

    public JButton getResetButton() {
        return resetButton;
    }

    public JButton getQueryButton() {
        return queryButton;
    }

    public ComboBox getCountCombo() {
        return countCombo;
    }

    /**
     * Decides whether the separator label and scan-type combo appear in the toolbar.
     */
    protected boolean isPermitted() {
        return getContent().isAdvancedMode();
    }

    @Override
    public ActivityModel getActivityModel() {
        return activityModel;
    }

    @Override
    public Component getMainComponent() {
        return scanPanel;
    }

    @Override
    public boolean isScannerTab() {
        return true;
    }

    /**
     * The model getters all delegate to the header panel, which owns the page's models.
     */
    public ScannerModel getInstrumentModel() {
        return getHeaderPanel().instrumentModel();
    }

    public ScannerModel getTypeModel() {
        return getHeaderPanel().typeModel();
    }

    public ScannerModel getCountModel() {
        return getHeaderPanel().countModel();
    }

    public ScannerModel getMessageModel() {
        return getHeaderPanel().messageModel();
    }

    public ScannerModel getQueryModel() {
        return getHeaderPanel().queryModel();
    }

    public ScannerModel getTableModel() {
        return getHeaderPanel().tableModel();
    }

    public ScannerModel getOptionModel() {
        return getHeaderPanel().optionModel();
    }

    @Override
    public FeatureRequest createFeatureRequest(Runnable onContinueDelegate) {
        // The request names the MarketScanner feature with the scanner icon; its handler comes
        // from a fresh PricingSettings built with a null argument.
        final jclient.action.PricingSettings pricingSettings = new jclient.action.PricingSettings(null);
        return new FeatureRequest(null, pricingSettings.getHandler(), null, FeatureCatalog.MarketScanner, IconRegistry.SCANNER.getIcon());
    }

    /**
     * Width is 225 in the normal layout and 180 in the compact one; the maximum size is pinned to
     * the preferred size so a box layout cannot stretch the combo.
     */
    private ComboBox getTypeCombo() {
        if (typeCombo == null) {
            typeCombo = new ScanTypeCombo(this);
            if (!getMainWindow().getSettings().getLayoutSettings().isCompact()) {
                SwingUtils.setWidth(typeCombo, 180 + 45);
            } else {
                SwingUtils.setWidth(typeCombo, 180);
            }
            typeCombo.setMaximumSize(typeCombo.getPreferredSize());
            typeCombo.setRenderer(new ScanTypeRenderer(this, null));
        }
        return typeCombo;
    }

    public ScannerTab(final ScannerContent contents, boolean autoStart) {
        super(contents, HelpLink.CREATE_MARKET_SCANNER, autoStart);
        // Reset stays hidden at first; the header panel receives the same button instance.
        resetButton.setVisible(false);

        // Creating the combo here, before buildToolbarItems, guarantees the field is set whether
        // or not advanced mode later adds it to the toolbar.
        getTypeCombo().setEditable(false);
        headerPanel = new Instrument2(this, resetButton);
        countCombo = new ComboBox();
        countCombo.setEnabled(false);

        // The toolbar list is copied into an array because ScannerSplitHost takes the items as
        // Component[].
        final List items = buildToolbarItems();
        final Component[] tempComponents = new Component[items.size()];
        items.toArray(tempComponents);
        scanPanel = new ScannerSplitHost(this, headerPanel, tempComponents);
        // Query, Reset and the panel start disabled; onParametersLoaded enables the panel and
        // onScanEvent the buttons.
        queryAction.setEnabled(false);
        // the mode toggle follows Query (onScanEvent): off until the scan can be queried
        getModeToggle().setEnabled(false);
        resetButton.setEnabled(false);
        scanPanel.setEnabled(false);
        scanPanel.setVisible(isPanelVisible());
        scanPanel.addPanelListener(new ScannerPanelListener(this));
        getSplitPane().setTopComponent(scanPanel);
        getSplitPane().validate();

        setTabTitle(TagConstants.SCANNER.text());

        // The context is built only after the scan panel exists, and it supplies the activity
        // factory, selection provider and hotkey handler used below.
        tabContext = new ManagerContext(this);
        final ActionItem[] specificActions = new ActionItem[] {
            tabContext.getTabActions().primary(),
            tabContext.getTabActions().secondary()
        };
        final ActivityView view = tabContext.getActivityFactory().createView(this, getMainWindow().getConfiguration().getActivitySettings().getDefaults().getActivityOptions(), specificActions);

        // The activity view sits on top and the result table below inside the outer split pane's
        // bottom half.
        splitPane = new TitledSplitPane(this, JSplitPane.VERTICAL_SPLIT, view, getTablePanel(), 0);
        splitPane.setTitle(TagConstants.ACTIVITY.text());
        // The listener is registered before the divider is positioned, so it receives these
        // initial moves.
        splitPane.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY,  new DividerChangeListener(this, view));
        splitPane.setDividerLocation(70);
        // The divider ends at 0, so the activity view starts collapsed.
        splitPane.setDividerLocation(0);
        getSplitPane().setBottomComponent(splitPane);
        activityModel = new ActivityModel(splitPane, tabContext.getActivityFactory().getActionGroup());

        // Selections come from the current group selection, the activity's action group and this
        // tab's own selection source.
        tabContext.getSelectionProvider().addSource(feature.group.GroupSelection.current());
        tabContext.getSelectionProvider().addSource(tabContext.getActivityFactory().getActionGroup().getSelectionSource());
        tabContext.getSelectionProvider().addSource(getSelectionSource());
        // the result row the user selects is the session's selected contract, as a page row is (the tools act on it);
        // an emptied selection (a new response replacing the rows) leaves it as it is
        tabContext.getSelectionProvider().addListener(s -> {
            if (s.getOrders().length > 0)
                getMainWindow().getContext().setSelectedContract(s.getOrders()[0].getTicker());
        });

        // Runs the refresh task through UiUtils.execute instead of inline.
        scheduleRefresh();
        // Captures the location just set so the first activate restores it even if the tab was
        // never deactivated.
        storeDividerLocation(); // update local divider location variable

    }

    /**
     * Called at construction and on deactivation; activate writes the value back.
     */
    public void storeDividerLocation() {
        dividerLocation = splitPane.getDividerLocation();
    }

    @Override
    public HotkeyHandler getHotkeyHandler() {
        return tabContext.getHotkeyHandler();
    }
    @Override
    public SelectionProvider getSelectionProvider() {
        return tabContext.getSelectionProvider();
    }


    @Override
    public void resetPanel() {
        getScanPanel().reset();
    }

    @Override
    public PageContext createPageContext() {
        // The page context combines the tab key, the session's profiles, the content and the
        // SCANNER_PAGE context.
        return new PageContext(getTabKey(), getMainWindow().getSession().getProfiles(), getContent(), Context.SCANNER_PAGE);
    }

    /**
     * Called at construction and again by refreshToolbar, reusing the same button and combo
     * instances, so each rebuild moves them into the new list. The order is: spacer, the scan-type
     * group in advanced mode, Query, the mode toggle unless the mode is fixed, More, Reset, then
     * the labelled count combo.
     */
    protected List buildToolbarItems() {
        // limit the buttons to their preferred sizes
        queryButton.setMaximumSize(queryButton.getPreferredSize());
        resetButton.setMaximumSize(resetButton.getPreferredSize());
        moreButton.setMaximumSize(moreButton.getPreferredSize());

        final List items = new ArrayList();

        items.add(Box.createRigidArea(SPACER));

        if (isPermitted()) {
            items.add(new JLabel(SEPARATOR));
            items.add(Box.createRigidArea(SPACER));
            items.add(getTypeCombo());
            items.add(Box.createRigidArea(SPACER));
        }
        items.add(Box.createRigidArea(SPACER));
        items.add(queryButton);
        items.add(Box.createRigidArea(SPACER));
        if (!getContent().hasFixedMode()) {
            items.add(getModeToggle());
            items.add(Box.createRigidArea(SPACER));
        }
        items.add(moreButton);

        items.add(resetButton);
        items.add(Box.createRigidArea(SPACER));

        final FieldLabel amLabel = new FieldLabel(countCombo, TagConstants.RESULT_COUNT.text());
        // show the number of requested results
        final JPanel panel = SwingUtils.createBoxPanel(BoxLayout.LINE_AXIS);
        panel.add(amLabel);
        panel.add(SwingUtils.createSeparator());
        panel.add(countCombo);
        items.add(panel);

        return items;
    }

    @Override
    protected void scheduleRefresh() {
        // The refresh task calls back into updateRows to reload the table.
        UiUtils.execute(refreshTask);
    }

    /**
     * Outside advanced mode the call does nothing. A null type is still stored and the count
     * choices rebuilt, but no decoration is attempted.
     */
    private void applyScanType(ScanType type) {
        if (!getContent().isAdvancedMode()) {
            return;
        }
        getContent().setScanType(type);
        updateCountCombo();
        if (type == null) {
            return;
        }
        updateDecoration(type);
    }

    /**
     * Decoration runs only when the type's policy asks for it statically or dynamically for the
     * user's permissions; the work goes to a DecorationTask.
     */
    private void updateDecoration(ScanType type) {
        final UserPermissions permission = UserPermissions.of(getScanSession());
        final PermissionSpec s = type.getPermission();
        if (!s.getPolicy().decoration() && !s.getPolicy().dynamicDecoration(permission)) {
            return;
        }

        UiUtils.execute(new DecorationTask(this, s, type, permission));
    }

    public void refreshQuery() {
        getQueryModel().refresh();
    }

    @Override
    protected boolean isPanelVisible() {
        return true;
    }

    @Override
    public void resetControls() {
        // Order matters: the type model refreshes before updateControls copies the combo selection
        // into the content, and the count combo is rebuilt last from that type.
        super.resetControls();
        getTypeModel().refresh();
        updateControls(false);
        updateCountCombo();
    }

    @Override
    public void updateControls(boolean controlsChanged) {
        // The combo selection is written to the content before super runs, so the base class sees
        // the current scan type.
        if (getContent().isAdvancedMode()) {
            getContent().setScanType((ScanType) typeCombo.getSelectedItem());
        }
        super.updateControls(controlsChanged);
        // The toolbar is rebuilt because advanced mode and fixed mode decide which items it holds.
        refreshToolbar();
    }

    /**
     * Replaces the scan panel's toolbar with a fresh list from buildToolbarItems.
     */
    private void refreshToolbar() {
        final List items = buildToolbarItems();
        final Component[] tempComponents = new Component[items.size()];
        items.toArray(tempComponents);
        scanPanel.setToolbarItems(tempComponents);
    }

    @Override
    public void onParametersLoaded() {
        // A disposed tab ignores late parameter responses.
        if (super.isDisposed()) {
            return;
        }
        populateScanTypes(false);
        // When no pending state is restored, the panel is cleared and the layout is not applied.
        final boolean restored = super.applyPendingState();

        scanPanel.setEnabled(true);
        countCombo.setEnabled(true);

        updateCountCombo();

        // activate the feature if the scan contains the bond instrument
        boolean containsFutures = false;
        final ScanParameterResponse response = getScanSession().getResponse();
        if (response != null) {
            // Each response item is cast to Instrument; the loop stops at the first item whose
            // code matches the bond instrument.
            for (final ScannerListItem listItem : response.getItems()) {
                final Instrument instrument = (Instrument)listItem;
                if (Instrument.BOND.getCode().equals(instrument.getCode())) {
                    containsFutures = true;
                    break;
                }
            }
        }
        if (containsFutures) {
            final Feature futures = getMainWindow().getFeatures().getCatalog().getFeature(FeatureCatalog.Bonds);
            // The Bonds feature is enabled only if the catalog has it and it is currently
            // disabled.
            if (futures != null && !futures.isEnabled()) {
                getMainWindow().getFeatures().enable(futures.getRule());
            }
        }
        if (!restored) {
            clearPanel();
            futuresOnly = true;
            return;
        }
        // Reached only when pending state was restored; the layout comes from the display
        // settings.
        scanPanel.applyLayout(getMainWindow().getConfiguration().getDisplaySettings().getScannerLayout());
    }

    /**
     * Lists only scan types whose instruments include the selected instrument's code and that are
     * not hidden, and marks each one continuous or not from the content. Selection order: the
     * content's current type if it is listed and switchInstrument is false; otherwise the last
     * search-default type in list order, which is also written to the content; otherwise none.
     * With no instrument selected the combo is left empty but enabled.
     */
    private void populateScanTypes(boolean switchInstrument) {
        typeCombo.removeItemListener(typeListener);
        typeCombo.removeAllItems();
        final ScanTypeList availableTypes = getScanSession().getResponse().getScanTypes();

        final ScanTypeList inclusiveTypes = new ScanTypeList();
        ScanType selectedType = null;
        final Instrument selectedInstrument = getContent().getInstrument();
        if (selectedInstrument != null) {
            for (final ScanType scanType : availableTypes) {
                // do not add this scan type if the containing list does not hold our selected instrument
                if (!scanType.getInstruments().contains(selectedInstrument.getCode())) {
                    continue;
                }
                // do not add hidden scan types
                if (scanType.getPermission().isHidden()) {
                    continue;
                }

                typeCombo.addItem(scanType);
                inclusiveTypes.add(scanType);
                scanType.setContinuous(getContent().isContinuous());
                // remember the default scan type of the list
                if (scanType.isSearchDefault()) {
                    selectedType = scanType;
                }
            }
            final ScanType scanType = getContent().getScanType();
            if (scanType != null && inclusiveTypes.contains(scanType) && !switchInstrument) {
                typeCombo.setSelectedItem(scanType);
            } else if (selectedType != null) {
                typeCombo.setSelectedItem(selectedType);
                getContent().setScanType(selectedType);
            } else {
                typeCombo.setSelectedItem(null);
            }
        }
        // Re-attached only after the selection is set, so the selections above do not trigger
        // applyScanType.
        typeCombo.addItemListener(typeListener);
        typeCombo.setEnabled(true);
    }

    @Override
    protected void updateQueryState(boolean isEnabled, boolean clear) {
        super.updateQueryState(isEnabled, clear);
        // The UI refresh is queued after the base class has updated the query state.
        UiUtils.execute(new RefreshUiTask(this, clear));
    }

    public void clearPanel() {
        scanPanel.clear();
    }

    @Override
    public boolean validateSelection() {
        boolean canProceed = true;

        // warn users when the selected instrument or scan type cannot be used
        final Instrument instrument = getContent().getInstrument();
        if (instrument == null) {
            UiUtils.showError(getTypeModel().getComponent(), TagConstants.INVALID_INSTRUMENT.text());
            canProceed = false;
        } else if (!instrument.isSupported()) {
            UiUtils.showError(getTypeModel().getComponent(), TagConstants.INVALID_INSTRUMENT.text());
            canProceed = false;
        } else if (getContent().getScanType() == null) {
            UiUtils.showError(getMessageModel().getComponent(), TagConstants.INVALID_SCAN_TYPE.text());
            canProceed = false;
        } else if (!getContent().getScanType().hasScanCode()) {
            UiUtils.showError(getMessageModel().getComponent(), TagConstants.INVALID_SCAN_TYPE.text());
            canProceed = false;
        } else if (getScanSession().getResponse() == null) {
            UiUtils.showError(scanPanel, TagConstants.INVALID_SCAN_TYPE.text());
            canProceed = false;
        } else if (UiUtils.isEmpty(getScanParameters().getLocations()
                .find(getContent().getInstrument().getLocationCode()))) {
            UiUtils.showError(getCountModel().getComponent(), TagConstants.INVALID_LOCATION.text());
            canProceed = false;
        }
        if (!canProceed) {
            onValidationFailed();
        }
        return canProceed;
    }

    /**
     * Shows the tab's information text in a popup.
     */
    @Override
    public void showInformation() {
        final String information = getInformationText();
        // An empty information text shows no popup.
        if (UiUtils.isEmpty(information)) {
            return;
        }

        final JTextPane pane = new JTextPane();
        pane.setEditable(false);
        pane.setBackground(SwingUtils.getInfoBackground());
        pane.setText(information);

        final Font font = pane.getFont();
        // The font grows by a factor of 1.4, so 12 points becomes 16.8.
        pane.setFont(font.deriveFont(font.getSize() * 1.4f));
        final Window window = SwingUtilities.getWindowAncestor(getScanPanel());
        final AccountInfo account = getMainWindow().getAccountManager().getActive();
        // The listener, bound to the active account, is registered on the session's profiles
        // before the popup is shown.
        final ProfileListener listener = new ProfileListener(this, account);
        popup = new ScannerPopup(this, (RootPaneContainer)window, getScanPanel(), pane, new Point(200, 20), false, 8, listener);
        getMainWindow().getSession().getProfiles().addListener(listener);
        popup.showPopup();
    }

    @Override
    public final void onScanEvent(ScanEvent scanEvent) {
        // Reset follows canReset; Query and the mode toggle need a queryable session whose content
        // is not locked.
        boolean enabled = canReset();
        resetButton.setEnabled(enabled);
        enabled = getScanSession().canQuery() && !getScanSession().getContent().isLocked();
        queryAction.setEnabled(enabled);
        getModeToggle().setEnabled(enabled);
    }

    private void runLater() {
        // EnableTask is posted to the event thread so it runs after the current event finishes.
        SwingUtilities.invokeLater(new EnableTask(this));
    }

    @Override
    protected boolean canReset() {
        // Beyond the base rule, only advanced mode allows a reset, and only when the saved filter
        // differs from the current advanced filter.
        if (super.canReset()) {
            return true;
        } else if (!getContent().isAdvancedMode()) {
            return false;
        }
        else if (!getSavedState().getFilter().equals(getAdvancedFilter())) {
            return true;
        }
        return false;
    }

    @Override
    protected void refreshTypeModel() {
        getTypeModel().refresh();
    }

    @Override
    protected void clearScan(boolean forceClear) {
        // The session is initialized first because the model refreshes below read from it.
        if (!getScanSession().isInitialized()) {
            getScanSession().initialize();
        }
        getCountModel().refresh();
        getInstrumentModel().refresh();
        getQueryModel().refresh();
        getMessageModel().refresh();
        // forceClear is passed as switchInstrument, so a forced clear drops the previously chosen
        // scan type.
        populateScanTypes(forceClear);
        getOptionModel().refresh();
        getTableModel().refresh();
        scanPanel.reset();
        getActivityPanel().clear();
        applyContent(getContent());
        updateCountCombo();
    }


    /**
     * The ceiling starts at 50. With a scan type, continuous mode uses the response size limit if
     * finite, otherwise 250 in advanced mode; snapshot mode uses the snapshot limit if finite. The
     * default entry comes first and the steps follow in descending order. A stored count of -1 or
     * one above the top step selects the default entry and leaves the content unchanged. Otherwise
     * the count snaps to a step that is written back, e.g. with steps 10 to 50, 34 becomes 30, 35
     * becomes 40 (ties go up), and 5 becomes 10.
     */
    public void updateCountCombo() {
        countCombo.removeActionListener(countListener);
        countCombo.removeAllItems();
        int maximum = DEFAULT_CAP;
        boolean continuous;

        if (getContent().getScanType() != null) {
            continuous = getContent().isContinuous();
            if (continuous) {
                if (getContent().getScanType().getRespSizeLimit() != Integer.MAX_VALUE) {
                    maximum = getContent().getScanType().getRespSizeLimit();
                } else if (getContent().isAdvancedMode()) {
                    maximum = 250;
                }
            } else if (getContent().getScanType().getSnapshotSizeLimit() != Integer.MAX_VALUE) {
                maximum = getContent().getScanType().getSnapshotSizeLimit();
            }
        }
        countCombo.addItem(TagConstants.DEFAULT_COUNT.text());
        final int[] steps = buildCountSteps(maximum);

        // update values and defaults
        boolean lessThanSmallest = false;
        boolean greaterThanLargest = false;
        int previouslySelectedCount = -1;
        int closest = 0;
        for (int i = steps.length - 1; i >= 0; --i) {
            countCombo.addItem(new Integer(steps[i]));
        }
        closest = getContent().getMaxItems();
        previouslySelectedCount = closest;
        // steps[steps.length - 1] is the largest step, because steps ascend.
        if (previouslySelectedCount == -1 || previouslySelectedCount > steps[steps.length - 1]) {
            countCombo.setSelectedItem(TagConstants.DEFAULT_COUNT.text());
        } else {
            // A count at or below the smallest step snaps to that step.
            if (previouslySelectedCount <= steps[0]) {
                closest = steps[0];
                greaterThanLargest = true;
            } else if (previouslySelectedCount == steps[steps.length - 1]) {
                lessThanSmallest = true;
            }
            // Finds the pair with steps[i] <= count <= steps[i + 1] and picks the nearer step; the
            // upper step wins when both are equally near.
            for (int i = 0; !greaterThanLargest && !lessThanSmallest && i < steps.length - 1; ++i) {
                if (previouslySelectedCount < steps[i]) {
                    continue;
                } else if (previouslySelectedCount > steps[i + 1]) {
                    continue;
                } else {
                    final boolean isSmallerDifferenceLower = previouslySelectedCount - steps[i] < steps[i + 1] - previouslySelectedCount;
                    closest = isSmallerDifferenceLower ? steps[i] : steps[i + 1];
                    break;
                }
            }
            getContent().setMaxItems(closest);
            countCombo.setSelectedItem(new Integer(closest));
        }
        countCombo.addActionListener(countListener);
        countCombo.setEnabled(true);
        // synchronize the advanced options dialog with the values of the main panel
        getScanPanel().getAdvancedDialog().syncValues();
        // the scan type or mode changed: Query, Reset and the mode toggle follow
        onScanEvent(new ScanEvent());
    }

    /**
     * Divides maximum into equal steps, with a factor that grows by 5 from 10 while maximum /
     * factor stays at least 10. Examples: 50 gives 10 to 50 by 10, 100 gives 10 to 100 by 10, 250
     * gives 25 to 250 by 25, and 5 gives 1 to 5. Integer division drops a remainder, so the top
     * step can fall below maximum.
     */
    protected static int[] buildCountSteps(int maximum) {
        int factor = maximum > 10 ? 10 : 1;
        for (int i = 10; maximum / i >= 10; i += 5) {
            factor = i;
        }
        final int[] returnable = new int[maximum / factor];

        for (int i = 1; i <= returnable.length; i++) {
            returnable[i - 1] = i * factor;
        }
        return returnable;
    }

    public AdvancedFilter getAdvancedFilter() {
        // In advanced mode the filter lives in the instrument model, which is cast to
        // ScannerPanelModel; otherwise it is the content's own filter.
        if (getContent().isAdvancedMode()) {
            return ((ScannerPanelModel)getHeaderPanel().instrumentModel()).getAdvancedFilter();
        }
        return getContent().getFilter();
    }

    @Override
    public void runQuery() {
        // A validation failure is only logged, and the query is not started.
        try {
            validateModels(false);
            prepareQuery();
            super.startQuery();
        } catch (ValidationException ex) {
            UiUtils.logError("Validation error: " + ex.getMessage());
        }
    }

    /**
     * Only one model is checked: the instrument model in advanced mode, otherwise the query model;
     * the flag is passed through to checkInput.
     */
    public void validateModels(boolean postAmbleEnabled) throws ValidationException {
        if (getContent().isAdvancedMode()) {
            getInstrumentModel().checkInput(postAmbleEnabled);
            return;
        }
        getQueryModel().checkInput(postAmbleEnabled);
    }

    @Override
    protected void onDeactivate() {
        storeDividerLocation();
    }

    @Override
    protected void activate(ActivationContext activationContext) {
        super.activate(activationContext);
        // Restores the divider saved on deactivation; the scroll task is deferred through
        // DelayedRunner rather than run inline.
        splitPane.setDividerLocation(dividerLocation);
        DelayedRunner.schedule(50, new ScrollTask(this));
    }

    private void onQuery() {
        try {
            // Snapshot mode is the opposite of the mode toggle, which selects continuous querying.
            getScanSession().getContent().setSnapshot(!getModeToggle().isSelected());
            updateQueryState(getModeToggle().isSelected(), false);
            validateModels(true);
            // A RenreTec scan resets the controls and opens a RenreTec tab instead of running
            // here.
            if (getScanSession().getContent().isRenreTec()) {
                resetControls();
                getMainWindow().getTabManager().openTab(true, new RenreTecTabContent(), TabPlacement.DEFAULT);
            } else {
                final QueryState state = checkQuery(getScanSession().getContent());
                // PROHIBITED stops without touching Reset; CLEAR_AND_PROCEED posts a panel reset
                // and stops as well.
                if (state == QueryState.PROHIBITED) {
                    return;
                } else if (state == QueryState.CLEAR_AND_PROCEED) {
                    SwingUtilities.invokeLater(new ResetPanelTask(this));
                    return;
                }
                // The criteria panel collapses only when auto-collapse is on and the user has not
                // pinned it.
                if (isAutoCollapse() && !scanPanel.isPinned()) {
                    scanPanel.setExpanded(false);
                }
                scanPanel.reset();
                getActivityPanel().prepare();
                runLater();
            }
            // Reached after a RenreTec hand-off or a started query, but not after the early
            // returns above.
            resetButton.setEnabled(false);
        } catch (ValidationException ex) {
            // A validation failure is shown next to the query model's component.
            final Component component = getQueryModel().getComponent();
            ex.display(component);
        }
    }

    @Override
    protected void checkLocations() {
        // With no scan parameters or no location filter, the fallback runs at once. With no
        // selected locations it also runs at once. Otherwise every selected location is
        // deselected, the count and query models refresh, and the fallback is posted for later.
        if (getScanParameters() != null && getContent().hasLocationFilter()) {
            final List<Location> locations = new ArrayList<>();
            getScanParameters().getLocations().collectSelected(locations, (Map) null);
            if (locations.isEmpty()) {
                locationsFallback.run();
                return;
            }
            for (Location location : locations) {
                location.setSelected(false);
            }
            getCountModel().reload();
            getQueryModel().refresh();
            SwingUtilities.invokeLater(locationsFallback);
            return;
        }
        locationsFallback.run();
    }

    private void checkScanTypePermission() {
        // make sure the currently selected scan type can be run with the user's permissions
        final UserPermissions permission = UserPermissions.of(getScanSession());
        // A scan type the user's permissions do not enable leads to a message refresh and a combo
        // refill, with the fallback posted for later; otherwise the fallback runs at once.
        if (getContent().getScanType() != null && !getContent().getScanType().getPermission().getPolicy().isScanTypeEnabled(permission)) {
            getMessageModel().refresh();
            populateScanTypes(false);
            SwingUtilities.invokeLater(scanTypeFallback);
            return;
        }
        scanTypeFallback.run();
    }

    private void checkFilterPermissions() {
        // For each filter the user's permissions do not enable, every restricted key is set to
        // null in the content's filter. If any key was cleared, the query and instrument models
        // refresh and the fallback is posted; otherwise, including when there are no scan
        // parameters, it runs at once.
        final UserPermissions permission = UserPermissions.of(getScanSession());
        final AdvancedFilter advancedFilter = getContent().getFilter();
        if (getScanParameters() != null) {
            boolean cleared = false;
            
            final FilterList list = getScanParameters().getFilters(getContent().getInstrument(), advancedFilter);
            if (list != null && !list.isEmpty()) {
                for (AbstractFilter filter : list) {
                    if (filter.getPermission().getPolicy().isFilterEnabled(permission)) {
                        continue;
                    }
                    // strip keys from the filter that the user's permissions do not allow
                    final List removables = filter.getRestrictedKeys(getScanParameters());
                    if (removables != null) {
                        for (Iterator iter = removables.iterator(); iter.hasNext();) {
                            // remove the key/value pair from the filter
                            advancedFilter.setValue((String) iter.next(), null);
                            cleared = true;
                        }
                    }
                }
            }
            if (cleared) {
                getQueryModel().refresh();
                getInstrumentModel().refresh();
                SwingUtilities.invokeLater(filtersFallback);
                return;
            }
        }
        filtersFallback.run();
    }

    public ActionGroup getActionGroup() {
        return tabContext.getActivityFactory().getActionGroup();
    }

    /**
     * Refreshes the rows of the result table; the refresh task runs it.
     */
    void updateRows() {
        getTableModel().refresh();
    }

    /**
     * These static bridges let the helper classes that receive the tab reach its private fields
     * and actions.
     */
    static ExtendedComboBox getTypeBox(ScannerTab tab) {
        return tab.typeCombo;
    }

    static void selectScanType(ScannerTab tab, ScanType type) {
        tab.applyScanType(type);
    }

    static void query(ScannerTab tab) {
        tab.onQuery();
    }

    static void checkScanTypes(ScannerTab tab) {
        tab.checkScanTypePermission();
    }

    static void checkFilters(ScannerTab tab) {
        tab.checkFilterPermissions();
    }

    static TitledSplitPane getSplitPane(ScannerTab tab) {
        return tab.splitPane;
    }

    static int getDividerLocation(ScannerTab tab) {
        return tab.dividerLocation;
    }

    /** The information popup the scanner tabs share; null until one was shown. */
    static Popup getPopup() {
        return popup;
    }

    /** Shows or hides the page's criteria panel. */
    static void setVisibleState(ScannerTab tab, boolean visible) {
        tab.scanPanel.setVisible(visible);
    }

    /** The host of the page's result list. */
    public ScanPanelHost getListPanel() {
        // The list host comes from the header panel's table model.
        return getHeaderPanel().tableModel().getListPanel();
    }

    /** The result rows are shown again. */
    public void reloadData() {
        updateRows();
    }

    /** The page's mode: whether it is linked as a primary or a secondary scanner. */
    public ScannerConfig getMode() {
        return (ScannerConfig) tabContext.getConfig();
    }

    /** The page's search options: its content, whose advanced flag puts the page in advanced search. */
    public ScannerContent getSearchOptions() {
        return getContent();
    }

    /** The closed page's result rows leave the table, and with it their market data. */
    public void onClose(trader.tab.TradingTab tradingFrame) {
        // The table model is reloaded before the base class closes the tab.
        getHeaderPanel().tableModel().reload();
        super.onClose(tradingFrame);
    }
}
