package feature.error;

public class ErrorReportDialog {
}
