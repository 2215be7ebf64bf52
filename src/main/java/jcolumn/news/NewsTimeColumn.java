/*
 * Shows each news row's time as text from LogicChangeListener.formatTime and sorts rows by news
 * date through a single shared NewsTimeComparator.
 */
package jcolumn.news;

import feature.rss.LogicChangeListener;

import java.util.Comparator;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.DataRow;
import jclient.RowContext;

import jcolumn.Layout;
import jcolumn.sort.SortContext;

import ji18n.Language;

import trader.common.tag.TagConstants;

public class NewsTimeColumn extends AbstractNewsColumn {
    
    private static final Comparator COMPARATOR = new NewsTimeComparator();
    
    public NewsTimeColumn() {
        super(368, 1050);
        m_alignment = SwingConstants.LEFT;
        m_width = 60;
    }

    @Override
    public void init(AppContext a_ctx, Layout a_layout, int a_columnId) {
        // The fixed id 368, which matches the constructor's default index, is used in place of
        // a_columnId.
        super.init(a_ctx, a_layout, 368);
        m_header = TagConstants.NEWS_TIME_TAG.build();
        m_toolTip = Language.translate("Column_Tip_News_Time");
    }
    
    @Override
    public final Object getValue(RowContext row) {
        Contract2 contract = row.getSnapshot();
        // While sortToggle is zero, a row without a snapshot returns null and shows an empty cell.
        if (sortToggle == 0 && contract == null) return null;
        return LogicChangeListener.formatTime(
                contract);
    }

    @Override
    public Comparator getComparator(SortContext a_sortContext) {
        return COMPARATOR;
    }
}
