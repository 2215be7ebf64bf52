package feature.company.fundamentals.logic;

import feature.description.DescriptionEntry;
import feature.description.EntryList;

import jclient.TopView;

/** The company's description entries as the description page lays them out (FundamentalsModel.getDescriptions). */
public class DescriptionSet {
    private final EntryList entries;

    DescriptionSet(EntryList entries) {
        this.entries = entries == null ? EntryList.EMPTY : entries;
    }

    /** The entries the view shows: no file shows a description that differs by view, so all of them. */
    public DescriptionSet forView(TopView view) {
        return this;
    }

    public DescriptionEntry[] getEntries() {
        return (DescriptionEntry[]) entries.toArray(new DescriptionEntry[entries.size()]);
    }
}
