package talrenex;

public class ColumnCustomizeDialog {
}
