package jfix;

import java.util.ArrayList;
import java.util.List;

import jalrotor.AccountSummary;

/** The account summaries of a portfolio load, in the order received. */
public class SummaryList {
    private final List summaries = new ArrayList();

    public void add(AccountSummary summary) {
        summaries.add(summary);
    }

    public int size() {
        return summaries.size();
    }

    public AccountSummary get(int index) {
        return (AccountSummary) summaries.get(index);
    }
}
