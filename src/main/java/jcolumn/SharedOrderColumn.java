package jcolumn;

import jclient.AppContext;

/**
 * A contract description column that order rows and ticker rows both show, on the order side.
 * Whether it shows the underlying or the symbol follows its layout (m_symbolMode).
 */
public class SharedOrderColumn extends OrderColumn {
    protected transient Layout m_symbolMode;

    public SharedOrderColumn(int id) {
        super(id, id, ColumnTypes.ContractDescriptionType);
    }

    @Override
    public void init(AppContext context, Layout layout, int id) {
        super.init(context, layout, id);
        m_symbolMode = layout;
    }
}
