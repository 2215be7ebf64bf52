package feature.company.fundamentals.logic;

import jclient.TopView;

/** A change of the fundamentals model's items or data. */
public class FundamentalsUpdate extends FundamentalsEvent {
    public FundamentalsUpdate(int id, TopView topView) {
        super(id, topView);
    }
}
