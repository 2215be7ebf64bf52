package feature.configure.panels.custom.monitored_panels;

public class ExtraSettingsPanel {
}
