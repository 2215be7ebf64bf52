package app.portfolio;

public class RetryTask {
}
