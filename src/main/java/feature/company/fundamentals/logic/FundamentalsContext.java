package feature.company.fundamentals.logic;

import trader.action.ActionSource;

public class FundamentalsContext implements ActionSource {
}
