package veldaren.table;

public class AccountPortfolio {
}
