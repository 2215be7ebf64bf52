package app.portfolio;

public class ContractParameter {
}
