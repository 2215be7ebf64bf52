/*
 * Shows each news row's title as formatted by LogicChangeListener, and takes its filtering,
 * selection and colouring from AbstractNewsColumn.
 */
package jcolumn.news;

import feature.rss.LogicChangeListener;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.DataRow;
import jclient.RowContext;

import jcolumn.Layout;

import ji18n.Language;

import jxmlable.DontObfuscate;

import trader.common.tag.TagConstants;

import obtator.jutils.AppFlags;

public class NewsTitleColumn extends AbstractNewsColumn 
    implements DontObfuscate {
	private static final long serialVersionUID = 1L;

	public NewsTitleColumn() {
        super(369, 1060);
        m_alignment = SwingConstants.LEADING;
        m_width = 110;
    }

    @Override
    public void init(AppContext a_ctx, Layout a_layout, int a_columnId) {
        // The fixed id 369 is used in place of a_columnId.
        super.init(a_ctx, a_layout, 369);
        m_header = TagConstants.NEWS_TITLE_TAG.build();
        m_toolTip = Language.translate("Column_Tip_News_Title");

        // Each init that runs while AppFlags.invertSort is set raises the shared sortToggle, which
        // moves every news column and NewsTimeComparator off their guarded paths.
        if (AppFlags.invertSort) ++sortToggle;
    }

    @Override
    public final Object getValue(RowContext row) {
        Contract2 contract = row.getSnapshot();
        if (sortToggle == 0 && contract == null) return null;
        return LogicChangeListener.formatTitle(contract);
    }
}
