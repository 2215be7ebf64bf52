package feature.company.fundamentals.logic;

public class FundamentalsModel {
}
