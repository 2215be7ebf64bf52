package trader.common.ui;

public class ListComboModel {
}
