package riskrtp;

public interface RiskTransporterITF {
}
