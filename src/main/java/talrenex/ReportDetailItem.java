package talrenex;

public class ReportDetailItem {
}
