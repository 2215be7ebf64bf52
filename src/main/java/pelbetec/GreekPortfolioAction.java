package pelbetec;

public class GreekPortfolioAction {
}
