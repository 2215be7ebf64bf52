package app.portfolio;

public class ContractChecker {
}
