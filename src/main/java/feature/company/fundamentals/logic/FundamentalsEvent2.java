package feature.company.fundamentals.logic;

import jclient.TopView;

/** A change of the fundamentals model as its listeners receive it. */
public class FundamentalsEvent2 extends FundamentalsEvent {
    public FundamentalsEvent2(int id, TopView topView) {
        super(id, topView);
    }
}
