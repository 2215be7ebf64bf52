package app.portfolio;

public class ContractWatcher {
}
