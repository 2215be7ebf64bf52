package talrenex;

public class ReportList {
}
