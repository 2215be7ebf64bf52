package riskfeed.api;

public class ContractParameterDescriptors {
    public static class CouponType {
    }

    public static class Optionality {
    }

    public static class SettlementMethod {
    }
}
