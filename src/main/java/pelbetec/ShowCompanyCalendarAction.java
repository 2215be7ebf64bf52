package pelbetec;

public class ShowCompanyCalendarAction {
}
