package feature.company.fundamentals;

public interface FundamentalsListener {
}
