package ixnorel;

public class AccountPortfolio {
}
