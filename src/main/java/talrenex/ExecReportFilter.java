package talrenex;

public class ExecReportFilter {
}
