package talrenex;

public class ContractStore {

    /** The contract of an execution report as the trades view names it: the report's display name. */
    public static String getDescription(ExecReportElement report) {
        return report.getDisplayName();
    }
}
