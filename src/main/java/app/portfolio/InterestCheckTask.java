package app.portfolio;

public class InterestCheckTask {
}
