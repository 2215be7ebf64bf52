package talrenex;

public class ReportDetails {
}
