package pelbetec;

public class ReportMistradeAction {
}
