package trader.order;

public class ScaleProgressDialog {
}
