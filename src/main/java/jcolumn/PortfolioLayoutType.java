package jcolumn;

public class PortfolioLayoutType {
}
