package talrenex;

public class ExecReportTableModel {
    public static enum ReportSourceEnum {
    }
}
