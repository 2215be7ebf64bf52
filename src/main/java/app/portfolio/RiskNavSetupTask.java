package app.portfolio;

public class RiskNavSetupTask {
}
