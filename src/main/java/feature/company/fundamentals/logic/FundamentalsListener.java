package feature.company.fundamentals.logic;

public interface FundamentalsListener {
}
