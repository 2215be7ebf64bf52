package feature.rss;

/** Told when a news model changed. */
public interface NewsModelListener {
    /** Items of another model were merged in. */
    void modelChanged(ItemModelBase source);

    /** An item arrived. */
    void itemChanged(ManagerContext context);

    void refresh();
}
