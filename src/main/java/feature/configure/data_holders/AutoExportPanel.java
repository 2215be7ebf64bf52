/*
 * Binds five auto-export settings to configuration items. Each anonymous ConfigItem reads its
 * value from the system settings in getValue and writes the edited value back in setValue. Every
 * read and write goes through settings(), which looks the system settings up again on each call
 * rather than holding a reference.
 */
package feature.configure.data_holders;

import belvalio.SystemSettings;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel2;

/**
 * The AutoExport page: the settings that the executions' auto export reads (talrenex.AutoExporter):
 * on or off, the folder, format and file name of the export, and its interval.
 */
public class AutoExportPanel extends ConfigPanel2 {

    public AutoExportPanel() {
        addItem(new ConfigItem("AutoExport_Enabled", Boolean.class, null) {
            protected Object getValue() { return Boolean.valueOf(settings().isAutoExportEnabled()); }
            // Boolean.TRUE.equals turns a null value into false instead of failing on unboxing.
            protected void setValue(Object value) { settings().setAutoExportEnabled(Boolean.TRUE.equals(value)); }
        });
        addItem(new ConfigItem("AutoExport_Directory") {
            protected Object getValue() { return settings().getAutoExportDirectory(); }
            protected void setValue(Object value) { settings().setAutoExportDirectory((String) value); }
        });
        addItem(new ConfigItem("AutoExport_Format") {
            protected Object getValue() { return settings().getAutoExportFormat(); }
            protected void setValue(Object value) { settings().setAutoExportFormat((String) value); }
        });
        addItem(new ConfigItem("AutoExport_File_Name") {
            protected Object getValue() { return settings().getAutoExportFileName(); }
            protected void setValue(Object value) { settings().setAutoExportFileName((String) value); }
        });
        addItem(new ConfigItem("AutoExport_Interval", Integer.class, null) {
            protected Object getValue() { return new Integer(settings().getAutoExportInterval()); }
            // The cast and intValue throw if the value is null or not an Integer.
            protected void setValue(Object value) { settings().setAutoExportInterval(((Integer) value).intValue()); }
        });
    }

    /**
     * Static and package-private, so other classes in this package reach the same system settings.
     */
    static SystemSettings settings() {
        return getAppContext().getSettings().getSystemSettings();
    }
}
