package trader.common.ui;

public class FormPanel {
}
