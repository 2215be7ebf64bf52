package talrenex.ui;

public class CellLabelUI {
}
