package feature.company.fundamentals.logic;

import jclient.TopView;

/**
 * A change of the fundamentals model, by id: 1 the company changed, 2 the summary items changed,
 * 10-13 report data arrived, 14 news, 15 chart, 20-26 the selected item changed, 30-32 and 51 the
 * shown data needs a refresh, 50 data is loading.
 */
public class FundamentalsEvent {
    private final int id;
    private final TopView topView;

    public FundamentalsEvent(int id, TopView topView) {
        this.id = id;
        this.topView = topView;
    }

    public int getId() {
        return id;
    }

    /** The view the event's page is shown for; null for the default. */
    public TopView getTopView() {
        return topView;
    }

    @Override
    public String toString() {
        return "FundamentalsEvent: [" + id + "]";
    }
}
