/*
 * Holds the persistent configuration of the rollover options window: its buttons and hotkey
 * managers, its layout, and a RolloverOptionsContent that the tab fills when saving settings.
 * createEditors registers a layout editor and a buttons editor. The default layout, activity
 * layout and column queries all resolve to ROLLOVER_OPTIONS_HEADER_LAYOUT.
 */
package feature.optionhedger.rollover;

import jclient.AppContext;

import jcolumn.TradingLayoutType;
import jcolumn.Columns;
import jcolumn.Layout;

import talrenex.ExecTableColumnCollection;

import pelbetec.HotkeyMgr;

import jtable.layout.LayoutMode;

import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigType;
import trader.configuration.data.SettingsEditor;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

public class RolloverOptionsConfig extends TraderConfig {

    /**
     * Created by init when absent, so it is null until init runs.
     */
    private RolloverOptionsContent m_content;

    public RolloverOptionsContent getContent() {
        return m_content;
    }

    public RolloverOptionsConfig() {
        super(ConfigType.ROLLOVER_OPTIONS, ExecTableColumnCollection.WinType.ROLLOVER_OPTIONS);
    }

    @Override
    public void init(final AppContext appContext) {
        super.init(appContext);
        // Installs this window's default buttons on each init.
        getButtonsMgr().setDefaults(getDefaultButtons());
        // Keeps content that already exists, so a second init does not discard values the tab
        // collected.
        if (RolloverPanel.guard != 0 || m_content == null) {
            m_content = new RolloverOptionsContent();
        }
    }

    @Override
    protected ButtonsMgr createButtonsMgr() {
        return new ButtonsMgr();
    }

    @Override
    protected HotkeyMgr createHotkeyMgr() {
        return new RolloverOptionsHotkeyMgr();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public String getTitle() {
        return TagConstants.ROLLOVER_OPTIONS.getText();
    }

    @Override
    public void createEditors() {
        addEditor(createLayoutEditor());
        addEditor(new trader.configuration.data.ButtonsSettingsEditor(getButtonsMgr()));
    }

    @Override
    public boolean hasLayout() {
        return true;
    }

    @Override
    public LayoutMode getLayoutMode() {
        return LayoutMode.ACTIVITY;
    }

    @Override
    public SettingsEditor createLayoutEditor() {
        return new RolloverConfigEditor(this, getAppContext(), getDefaultLayout());
    }

    /**
     * Final, so the editor, the activity view and the columns cannot be handed different layouts
     * by a subclass.
     */
    public final Layout getDefaultLayout() {
        return TradingLayoutType.ROLLOVER_OPTIONS_HEADER_LAYOUT.getLayout();
    }

    /** The activity view shows the shared layout. */
    public Layout getActivityLayout() {
        return getDefaultLayout();
    }

    public Columns getColumns() {
        return getDefaultLayout().getColumns();
    }
}
