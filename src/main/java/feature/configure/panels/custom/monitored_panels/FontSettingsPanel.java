/*
 * Builds two rows, a combo box of the installed font families and an integer field for the size,
 * each bound to the session settings' font name and size. apply records the table font before the
 * rows write and compares it afterwards; only a changed font is passed to the application context.
 */
package feature.configure.panels.custom.monitored_panels;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;

import belvalio.Settings;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

import trader.common.UiFactory;

/**
 * The Style page's font section: the family and the size of the tables' font (Settings'
 * getTableFont). Once applied, the tables that listen to the session's font notifier take it.
 */
public class FontSettingsPanel extends ConfigPanel {

    public FontSettingsPanel() {
        super(new FlowLayout(FlowLayout.LEFT, 5, 0));
        setBorder(UiFactory.groupBorder("Font_Settings"));
        addRow(new ConfigItem("Font_Name", GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()) {
            protected Object getValue() { return settings().getFontName(); }
            protected void setValue(Object value) { settings().setFontName((String) value); }
        });
        addRow(new ConfigItem("Font_Size", Integer.class, null) {
            protected Object getValue() { return Integer.valueOf(settings().getFontSize()); }
            protected void setValue(Object value) { settings().setFontSize(((Integer) value).intValue()); }
        });
    }

    private void addRow(ConfigItem item) {
        // Building the editor first puts the row's label and editor inside it before the panel
        // adds the row.
        item.getComponent();
        add(item);
        addConfigItem(item);
    }

    protected void apply(boolean force) throws ConfigNodeAction {
        Font before = settings().getTableFont();
        super.apply(force);
        // Example: changing only the size from 11 to 12 gives a different table font, so it is
        // passed on; an apply that changes nothing skips the call.
        if (!settings().getTableFont().equals(before)) {
            getAppContext().setTableFont(settings().getTableFont());
        }
    }

    static Settings settings() {
        return getAppContext().getSettings();
    }
}
