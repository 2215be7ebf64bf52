package chart.settings;

public class SettingsPanel {
}
