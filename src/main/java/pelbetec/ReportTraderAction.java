package pelbetec;

public class ReportTraderAction {
}
