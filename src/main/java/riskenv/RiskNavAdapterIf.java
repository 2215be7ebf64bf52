package riskenv;

public interface RiskNavAdapterIf {
}
