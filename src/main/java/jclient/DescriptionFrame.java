/*
 * Window showing the description of a contract row, or of its legs, built from an entry list held
 * by a PanelOwner content panel. The constructor builds the menus, restores the stored
 * configuration, fills the panel from the session's selected contract and registers a session
 * property listener, which close removes again. Visibility drives the panel's updater: hiding
 * stores the bounds and pauses it, while showing resumes it, lays the panels out and refreshes
 * them. The static ...Of accessors let the package's listener classes reach the frame's private
 * state and methods.
 */
package jclient;

import feature.description.DescriptionWindowContent;
import feature.description.EntryList;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.plaf.RootPaneUI;

import jalrorio.ConidExchangeComboKey;

import jfix.ConidExchangePair;

import ji18n.Language;

import belvalio.AbstractContent;
import belvalio.IContentProvider;
import belvalio.WindowConfiguration;

import veldaren.plaf.JtsRootPaneUI;

public class DescriptionFrame extends feature.group.GroupedFrame
        implements trader.common.factory.FactoryWindow, IContentProvider {
    public static final String ROW_TITLE = "Row Description";
    public static final String ROW_LEG_TITLE = "Row Leg Description";
    public static final String DESCRIPTION_KEY = "Description";
    /**
     * Translation key for the title of the legs variant; DESCRIPTION_KEY is used for the row
     * variant.
     */
    private static final String LEG_DEFINITION_KEY = "Leg_definition";
    private final JMenuBar menuBar = new JMenuBar();
    private final jutils.ToggleMenuItem toggleButton;
    /**
     * Contract of the entry list last passed to applyDescription.
     */
    private Contract2 currentRow;
    private static final Dimension DEFAULT_SIZE = new Dimension(400, 300);
    private final trader.action.SimpleAction toggleAction = new DescriptionToggleAction(this,
            trader.common.tag.Tags.TOGGLE_TAG);
    private final PanelOwner content;
    /**
     * Queued on the event thread after every setSize call.
     */
    private final Runnable sizeUpdater = new SizeChangeTask(this);
    /**
     * Added to the session's change support in the constructor and removed only in close, so a
     * frame keeps receiving session events until it is closed.
     */
    private final PropertyChangeListener sessionListener = new DescriptionPropertyListener(this);

    public void setLegsShown(final boolean show) {
        content.showLegs(show);
    }

    public boolean acceptsRow(final RowContext row) {
        return content.accepts(row);
    }

    public void setDescription(final EntryList descr) {
        content.setEntries(descr);
    }

    private AppContext getSession() {
        return AppContext.getInstance();
    }

    /**
     * isRow true gives the row title and the Description key; false gives the leg title and the
     * Leg_definition key.
     */
    public DescriptionFrame(final boolean isRow) {
        super(AppContext.getInstance(),
                isRow ? ROW_TITLE : ROW_LEG_TITLE,
                trader.common.IconRegistry.DESCRIPTION_ICON, trader.common.HelpLink.HELP_TOPIC_N);
        setWindowTitle(getSession().formatTitle(
                Language.translate(isRow ? DESCRIPTION_KEY : LEG_DEFINITION_KEY)));
        content = new PanelOwner(this);
        setContentPane(content);
        final veldaren.PopupOwner mainMenu = trader.common.tag.Tags.MAIN_MENU_TAG.createMenu();
        final JMenuItem copyItem = new trader.common.tag.TagMenuItem(
                trader.common.tag.Tags.MENU_ITEM_TAG);
        mainMenu.add(copyItem);
        mainMenu.finishItems();
        toggleButton = new jutils.ToggleMenuItem(toggleAction);
        toggleButton.addActionListener(new ToggleButtonListener(this));
        final veldaren.PopupOwner toggleMenu = trader.common.tag.Tags.TOGGLE_MENU_TAG.createMenu();
        toggleMenu.add(toggleButton);
        menuBar.add(mainMenu);
        menuBar.add(toggleMenu);
        setJMenuBar(menuBar);
        pack();
        // Restores the saved toggle state and requests the stored pair before the panel is filled
        // from the session's selected contract.
        applyConfiguration();
        // The session's selected contract must be non-null here, since populateFromRow calls
        // getEntryList on it.
        populateFromRow(getSession().getSelectedContract());
        copyItem.addActionListener(new MenuItemListener(this));
        trader.common.SwingUtils.bindAction((RootPaneContainer) this,
                (ActionListener) new RootPaneActionListener(this));
        addComponentListener(new DescriptionResizeListener(this));
        getSession().getChangeSupport().addListener(sessionListener);
    }

    /**
     * With branchFlag 0 a null entry list sets currentRow to null; with another flag descr must be
     * non-null. The result is whatever the panel reports for the entries.
     */
    public boolean applyDescription(final EntryList descr) {
        currentRow = (AppContext.branchFlag == 0) ? ((descr == null) ? null : descr.getContract()) : descr
                .getContract();
        return content.applyEntries(descr);
    }

    @Override
    public Dimension getDefaultSize() {
        return DEFAULT_SIZE;
    }

    /**
     * With branchFlag 0 the repaint is skipped when the root pane UI is not a JtsRootPaneUI; with
     * another flag the cast requires it to be one.
     */
    private void updateRootPaneUi() {
        RootPaneUI ui = getRootPane().getUI();
        if (AppContext.branchFlag == 0) {
            if (!(ui instanceof JtsRootPaneUI))
                return;
            ui = getRootPane().getUI();
        }
        ((JtsRootPaneUI) ui).repaintTitlePanel(true);
    }

    @Override
    public void setSize(final Dimension size) {
        // The size task runs later on the event thread, after the superclass has applied the new
        // size.
        super.setSize(size);
        SwingUtilities.invokeLater(sizeUpdater);
    }

    @Override
    public void applyConfiguration() {
        // Copies the toggle state saved in the window content into the menu item, then mirrors it
        // in the panel.
        super.applyConfiguration();
        ((DescriptionWindowContent) getContent()).restoreToggle(toggleButton);
        content.setToggleSelected(toggleButton.isSelected());
        loadDescriptionPair();
    }

    /**
     * With branchFlag 0 nothing is requested when pair loading is disabled or the pair is null; a
     * combo key goes to the combo manager, and any other valid pair goes to the contract service.
     */
    private void loadDescriptionPair() {
        if (AppContext.branchFlag == 0 && !content.isPairLoadEnabled())
            return;
        final ConidExchangePair pair = ((DescriptionWindowContent) getContent())
                .getPair();
        if (AppContext.branchFlag == 0 && pair instanceof ConidExchangeComboKey) {
            getSession().getComboManager()
                    .requestCombo((ConidExchangeComboKey) pair, false, new ComboPairCallback(this));
            if (AppContext.branchFlag == 0)
                return;
        }
        if (AppContext.branchFlag == 0 && pair == null)
            return;
        if (pair.isValid()) {
            getSession().getContractService().request(pair, false, new PairCallback(this));
        }
    }

    private void populateFromRow(final Contract2 row) {
        applyDescription(row.getEntryList());
    }

    /**
     * Bounds are stored before hiding, setVisible(false) stores them again and pauses the updater,
     * and only then is the panel released.
     */
    public void onSessionExit() {
        storeBounds();
        setVisible(false);
        content.release();
    }

    /**
     * Hiding stores the bounds and pauses updates, and with branchFlag 0 stops there. Showing
     * resumes updates, lays out and refreshes the panel, and brings the window to the front.
     */
    @Override
    public void setVisible(final boolean visible) {
        if (!visible) {
            super.setVisible(visible);
            storeBounds();
            content.getUpdater().pause();
            if (AppContext.branchFlag == 0)
                return;
        }
        super.setVisible(visible);
        content.getUpdater().resume();
        content.layoutPanels();
        content.refresh();
        toFront();
    }

    @Override
    public trader.common.tag.DescriptionTag getWindowTag() {
        return trader.common.tag.Tags.DESCRIPTION_WINDOW_TAG;
    }

    /**
     * With branchFlag 0 the window is saved as open only if stored is true and it is visible; for
     * example, stored true with the window hidden is saved as closed. With another flag stored is
     * saved as given.
     */
    public void saveConfiguration(final boolean stored) {
        storeBounds();
        WindowConfiguration conf = getConfiguration();
        boolean visible = stored;
        if (AppContext.branchFlag == 0 && visible)
            visible = isVisible();
        conf.setOpen(visible);
        final DescriptionWindowContent content = (DescriptionWindowContent) getContent();
        content.storeToggle(toggleButton);
        content.setSplitPosition(this.content.getSplitter().getPosition());
    }

    /**
     * The panel is destroyed and the configuration saved before dispose; the frame list is then
     * updated and the session listener removed.
     */
    public void close(final boolean stored) {
        content.destroy();
        saveConfiguration(stored);
        dispose();
        getSession().getFrameManager().getDescriptionFrames().update();
        getSession().getChangeSupport().removeListener(sessionListener);
    }

    public void onCloseHook() {
    }

    public void onOpenHook(final boolean storeLocation) {
    }

    /**
     * The content object from the window's stored configuration; applyConfiguration and
     * saveConfiguration cast it to DescriptionWindowContent.
     */
    @Override
    public AbstractContent getContent() {
        return getConfiguration().getContent(
                AbstractContent.class);
    }

    public void setDescriptionFont(final Font font) {
        content.setDescriptionFont(font);
    }

    // Accessors used by the frame's listener classes.
    static PanelOwner contentOf(final DescriptionFrame frame) {
        return frame.content;
    }

    static void updateRootPaneUiOf(final DescriptionFrame frame) {
        frame.updateRootPaneUi();
    }

    static Contract2 currentRowOf(final DescriptionFrame frame) {
        return frame.currentRow;
    }

    static void populateFromRowOf(final DescriptionFrame frame, final Contract2 row) {
        frame.populateFromRow(row);
    }

    static jutils.ToggleMenuItem toggleButtonOf(final DescriptionFrame frame) {
        return frame.toggleButton;
    }
}
