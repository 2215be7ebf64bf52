package app.portfolio;

public class PositionParameter extends ContractParameter {
}
