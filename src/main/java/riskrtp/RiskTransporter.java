package riskrtp;

public class RiskTransporter {
}
