package feature.company.fundamentals;

public interface FundamentalsResultHandler {
}
