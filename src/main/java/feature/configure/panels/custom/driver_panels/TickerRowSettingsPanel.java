package feature.configure.panels.custom.driver_panels;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import feature.configure.ConfigureException;
import feature.configure.panels.custom.TickerColorPanel;
import feature.configure.panels.custom.TickerFontPanel;
import feature.configure.panels.custom.TickerHeaderPanel;
import feature.configure.panels.custom.TickerSizePanel;
import feature.configure.panels.custom.TickerSymbolPanel;
import feature.configure.panels.generic.OptionGroup;
import feature.configure.panels.generic.SettingsPanel;
import feature.selector.Selectors;
import feature.ui.SelectorPanel;

import trader.common.UiFactory;

/**
 * Combines an option group with ticker sub-panels for header, font, symbol, color and size. Each
 * load and save call goes to the base class first and then to every sub-panel. The symbol and
 * color panels are always built, loaded and saved, even when the client hides them.
 */
public class TickerRowSettingsPanel extends SettingsPanel {

    public TickerRowSettingsPanel() {
        tickerHeaderPanel = new TickerHeaderPanel();
        tickerSymbolPanel = new TickerSymbolPanel();
        tickerColorPanel = new TickerColorPanel();
        tickerFontPanel = new TickerFontPanel();
        // The options come first, then a spacer, then the wrapped column of sub-panels.
        OptionGroup optionGroup = new TickerRowOptionGroup();
        optionGroup.setBorder(UiFactory.groupBorder("Ticker_Row_Settings"));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        addGroup(optionGroup);
        // The sub-panels are stacked along the page axis; the spacers keep them apart.
        JPanel rowPanel = UiFactory.createPanel(BoxLayout.PAGE_AXIS);
        rowPanel.add(tickerHeaderPanel);
        rowPanel.add(tickerFontPanel);
        // The symbol panel is shown only when the client enables it.
        if(client().isTickerSymbolEnabled()) {
            rowPanel.add(UiFactory.createSpacer());
            rowPanel.add(tickerSymbolPanel);
        }
        // This spacer goes into this panel, between the option group and the wrapped column, not
        // into the column.
        add(UiFactory.createSpacer());

        // The column sits at the north of wrapPanel. When color is enabled, the refresh panel goes
        // at its south.
        JPanel wrapPanel = UiFactory.wrap(rowPanel, "North");
        // tickerRefreshPanel is created only in this case. The listener gets this panel so it can
        // reach the color panel through getColorPanel. update runs once at build time.
        if(client().isTickerColorEnabled()) {
            rowPanel.add(UiFactory.createSpacer());
            rowPanel.add(tickerColorPanel);
            tickerRefreshPanel = new SelectorPanel();
            tickerRefreshPanel.selector().addListener(Selectors.TICKER_COLOR, new TickerColorListener(this));
            tickerRefreshPanel.selector().update();
            wrapPanel.add(tickerRefreshPanel, "South");
        }
        // The size panel always comes last in the column.
        rowPanel.add(UiFactory.createSpacer());
        tickerSizePanel = new TickerSizePanel();
        rowPanel.add(tickerSizePanel);
        add(wrapPanel);
    }

    @Override
    protected void loadFromSettings() {
        super.loadFromSettings();
        tickerHeaderPanel.load();
        tickerSymbolPanel.load();
        tickerColorPanel.load();
        tickerFontPanel.load();
        tickerSizePanel.load();
    }

    @Override
    protected void authenticationContext(boolean force)
            throws ConfigureException {
        super.authenticationContext(force);
        tickerHeaderPanel.save();
        tickerSymbolPanel.save();
        tickerColorPanel.save();
        tickerFontPanel.save();
        tickerSizePanel.save();
    }

    /**
     * tickerRefreshPanel is null when ticker color is disabled, so the check skips the selector
     * update in that case.
     */
    @Override
    public void refresh() {
        super.refresh();
        if(tickerRefreshPanel != null)
            tickerRefreshPanel.selector().update();
    }

    /**
     * Static accessor for classes in this package that need the color panel, such as the color
     * listener.
     */
    static TickerColorPanel getColorPanel(TickerRowSettingsPanel tickerSettingsPanel) {
        return tickerSettingsPanel.tickerColorPanel;
    }

    private final TickerHeaderPanel tickerHeaderPanel;
    private final TickerSymbolPanel tickerSymbolPanel;
    private final TickerColorPanel tickerColorPanel;
    private TickerSizePanel tickerSizePanel;
    private final TickerFontPanel tickerFontPanel;
    private SelectorPanel tickerRefreshPanel;
}
