package jalrotor.summary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

import jtable.basic.TableConfig;

/**
 * Columns of the account summary table: the account values (tags) it asks the feed for, and the
 * listener told when the selection of accounts changes.
 */
public class SummaryLayout extends TableConfig implements Observer {
    public static final String LAYOUT_KEY = "SUMMARY_LAYOUT";
    /** Configuration page that edits these columns. */
    public static final int COLUMNS = 1;

    private static final String[] DEFAULT_TAGS = {
        "NetLiquidation", "EquityWithLoanValue", "BuyingPower", "AvailableFunds",
        "ExcessLiquidity", "InitMarginReq", "MaintMarginReq", "Cushion"
    };

    private final ArrayList tags = new ArrayList();
    private transient SummaryUpdateListener updateListener;

    public static SummaryLayout createDefault() {
        SummaryLayout layout = new SummaryLayout();
        layout.initialize();
        return layout;
    }

    /**
     * Starts again from the default tags when none are set, then adds the special keys.
     */
    public void initialize() {
        if (tags.isEmpty()) {
            tags.addAll(Arrays.asList(DEFAULT_TAGS));
        }
        ArrayList special = getSpecialKeys();
        for (int i = 0; i < special.size(); i++) {
            if (!tags.contains(special.get(i))) {
                tags.add(special.get(i));
            }
        }
    }

    public String getLayoutName() {
        return LAYOUT_KEY;
    }

    /**
     * The tags asked for; callers may add to the list in place.
     */
    public ArrayList getTags() {
        return tags;
    }

    /**
     * Keys shown by this layout that are not account values of the feed.
     */
    public ArrayList getSpecialKeys() {
        return new ArrayList();
    }

    /**
     * The summary table's columns: the account first, as the market value summary has it, then
     * one per tag asked for.
     */
    public TableConfig createColumns() {
        TableConfig columns = new TableConfig();
        columns.add(new SummaryColumn(null, "Account", true, false));
        for (int i = 0; i < tags.size(); i++) {
            columns.add(new SummaryColumn((String) tags.get(i), (String) tags.get(i), false, false));
        }
        return columns;
    }

    public void setUpdateListener(SummaryUpdateListener listener) {
        this.updateListener = listener;
    }

    /**
     * The shared selection changed; the update listener handles it.
     */
    public void update(Observable o, Object arg) {
        if (updateListener != null) {
            updateListener.onUpdate();
        }
    }

    /**
     * The tags are asked for again.
     */
    public void reload() {
        if (updateListener != null) {
            updateListener.onUpdate();
        }
    }

    /**
     * Shows a hidden tag again, or hides a shown one, by its position among the tags.
     */
    public void toggleColumn(int columnID) {
        if (columnID >= 0 && columnID < DEFAULT_TAGS.length) {
            String tag = DEFAULT_TAGS[columnID];
            if (!tags.remove(tag)) {
                tags.add(tag);
            }
            reload();
        }
    }
}
