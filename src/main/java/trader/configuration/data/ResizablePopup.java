package trader.configuration.data;

public class ResizablePopup {
}
