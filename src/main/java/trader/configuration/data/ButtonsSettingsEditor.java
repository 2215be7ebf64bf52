package trader.configuration.data;

public class ButtonsSettingsEditor {
}
