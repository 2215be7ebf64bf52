package trader.common.data.table;

/** The settings a table of rows is made with; they host the symbols typed into its rows. */
public interface TableSettings extends TableHost {
}
