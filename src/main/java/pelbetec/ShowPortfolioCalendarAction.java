package pelbetec;

public class ShowPortfolioCalendarAction {
}
