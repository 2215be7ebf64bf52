package riskrtp;

public interface RiskTransporterObserverITF {
}
