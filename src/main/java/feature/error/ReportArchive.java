package feature.error;

public class ReportArchive {
}
