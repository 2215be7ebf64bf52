package pelbetec;

public class ProblemReportDialog {
}
