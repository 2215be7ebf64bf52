package trader.configuration.data;

public class HotkeysEditor {
}
