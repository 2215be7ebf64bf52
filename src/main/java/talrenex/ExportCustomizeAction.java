package talrenex;

public class ExportCustomizeAction {
}
