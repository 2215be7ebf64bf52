package ixnorel;

public class PortfolioCatalog {
}
