package feature.company.fundamentals.types;

public enum FundamentalsType {
}
