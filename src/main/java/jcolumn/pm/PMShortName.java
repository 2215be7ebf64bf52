/*
 * Defines the short name identifier column (column id 80, tip id 1038) under the PM_IDENTIFIER
 * flag. It is left-aligned and keeps the base width of 40. Like the CUSIP column, it is a key
 * column holding static data with no tick tags. Its value is the snapshot contract's short name,
 * requested with false.
 */
package jcolumn.pm;

import generictick.TickTag;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.BuildFlags;
import jcolumn.FlagFilter;
import jcolumn.Layout;

import ji18n.Language;

public class PMShortName extends AbstractPMColumn {

    /**
     * One shared empty array, so no tick tags are supplied for this column.
     */
    private static final TickTag[] emptyTickTags = new TickTag[0];

    @Override
    public boolean isKeyColumn() {
        return true;
    }

    @Override
    public TickTag[] getTickTags(final Layout layout) {
        return PMShortName.emptyTickTags;
    }

    public PMShortName() {
        super(80, 1038, new FlagFilter(BuildFlags.PM_IDENTIFIER));
        // Overrides the right alignment set by the base constructor.
        m_alignment = SwingConstants.LEFT;
    }

    @Override
    public void init(final AppContext appContext, final Layout layout, final int id) {
        // Always uses 80, ignoring the id argument.
        super.init(appContext, layout, 80);
        m_header = Language.getString("Parm_Short_Name");
    }

    @Override
    public Object getValue(final RowContext context) {

        int flag = AbstractPMColumn.pmFlag;
        Contract2 contract = context.getSnapshot();
        // With pmFlag zero, a missing snapshot or invalid short name info gives null.
        if (flag == 0) {
            if (contract == null) {
                return null;
            }
            contract = context.getSnapshot();
        }
        if (flag == 0) {
            if (!contract.getShortNameInfo().isValid()) {
                return null;
            }
            contract = context.getSnapshot();
        }

        return contract.getShortName(false);
    }

    @Override
    protected boolean isStaticData() {
        return true;
    }
}
