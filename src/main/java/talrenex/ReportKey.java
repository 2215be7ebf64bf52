package talrenex;

public class ReportKey {
}
