package veldaren;

/** A filter over a list of items checked one by one, with an optional ALL row on top. */
public class SelectAllFilter {
    private boolean showAllRow;

    static boolean showsAllRow(SelectAllFilter filter) {
        return filter.showAllRow;
    }
}
