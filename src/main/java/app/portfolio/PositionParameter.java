package app.portfolio;

public abstract class PositionParameter extends ContractParameter {
}
