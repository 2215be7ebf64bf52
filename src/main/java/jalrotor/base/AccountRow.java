package jalrotor.base;

import jalrotor.TitlePane;
import jalrotor.def.AccountSpec;

import jutils.StringUtils;

/**
 * A row of an account table: the value it shows (title) for one account. Rows are equal when title
 * and account are, so the table's caches find the values stored for an equal row.
 */
public class AccountRow {
    private final TitlePane title;
    private final AccountSpec spec;
    private final boolean qualified;

    public AccountRow(TitlePane title, AccountSpec spec, boolean qualified) {
        this.title = title;
        this.spec = spec;
        this.qualified = qualified;
    }

    public TitlePane getTitle() {
        return title;
    }

    public AccountSpec getSpec() {
        return spec;
    }

    /**
     * A qualified row shows its account's model after the title.
     */
    public boolean isQualified() {
        return qualified;
    }

    public boolean equals(Object o) {
        if (!(o instanceof AccountRow)) {
            return false;
        }
        AccountRow r = (AccountRow) o;
        return StringUtils.areEqual(title.getName(), r.title.getName()) && StringUtils.areEqual(spec, r.spec);
    }

    public int hashCode() {
        return StringUtils.hashOf((Object) title.getName()) ^ StringUtils.hashOf((Object) spec);
    }

    public String toString() {
        return title.getName();
    }
}
