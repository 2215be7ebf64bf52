package trader.configuration.data;

public class LayoutConfigItem {
}
