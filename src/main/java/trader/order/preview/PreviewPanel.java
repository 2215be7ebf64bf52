package trader.order.preview;

public class PreviewPanel {
}
