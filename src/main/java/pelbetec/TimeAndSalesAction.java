package pelbetec;

public class TimeAndSalesAction {
}
