/*
 * Filter model for the topic chooser. The source, type and category columns get TopicFilter menus,
 * and a text box is placed before them. Typing or clearing lower-cases the text into m_filter and
 * hands the first filter-group entry to the dialog's selectFilter. isMatch keeps the base column
 * match and, while text is set, also requires that some dialog column contain that text. refresh()
 * re-initializes the text box after the base refresh.
 */
package belvalio;

import feature.ui.ManagedAccount;

import jfix.OrderType;

import jsecdef.AccessTag;
import jsecdef.ColumnIdEnum;
import jsecdef.FilterGroup;
import jsecdef.FilterHolder;
import jsecdef.HoverHandler;
import jsecdef.MenuSelectionHandler;
import jsecdef.TopicFilterModel;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

public class TopicFilters extends TopicFilterModel {
    @Override
    protected ColumnIdEnum[] getFilterableColumns() {
        return FILTERABLE;
    }

    @Override
    public FilterGroup getFilterGroup() {
        return m_filterGroup;
    }

    public TopicFilters(TopicChooserDlg tc) {
        m_topicChooser = tc;
        // Text changes and clearing both go to applyFilter; a reset does nothing.
        m_textFilter = new ManagedAccount(12) {
            @Override
            protected void onReset() {
            }

            @Override
            protected String getPlaceholder() {
                return TagConstants.FILTER_PLACEHOLDER.getTag();
            }

            @Override
            protected void onTextChanged(String text) {
                applyFilter(text);
            }

            @Override
            protected void onClear() {
                // Clearing passes an empty text, so isMatch skips the text test.
                applyFilter("");
            }
        };
        m_textFilter.initialize();
    }

    protected void applyFilter(String text) {
        // Stored lower-cased; isMatch lower-cases column values too, so the comparison ignores
        // case.
        m_filter = text.toLowerCase();
        // With the flag off and an empty filter group, the text is stored but nothing is
        // reselected. With the flag on, the first entry is taken without a size check.
        if (!Settings.bypassFlag && getFilterGroup().size() <= 0) {
            return;
        }
        m_topicChooser.selectFilter((MenuSelectionHandler) getFilterGroup().get(0));
    }

    @Override
    public void refresh() {
        super.refresh();
        m_textFilter.initialize();
    }

    @Override
    public boolean isMatch(HoverHandler item, MenuSelectionHandler columnFilter) {
        boolean bypassFlag = Settings.bypassFlag;
        boolean matches = super.isMatch(item, columnFilter);
        if (!bypassFlag && matches && StringUtils.isNotEmpty(m_filter)) {
            for (ColumnIdEnum cie : m_topicChooser.getColumns()) {
                Object ro = item.getValue(cie, false);
                if (ro == null) {
                    continue;
                }
                String s = ro.toString().toLowerCase();
                if (s.indexOf(m_filter) != -1) {
                    return true;
                }
            }
            return false;
        }
        return matches;
    }

    @Override
    protected boolean isColumnIncluded(ColumnIdEnum ce, OrderType orderType) {
        // No column is included, for any column or order type.
        return false;
    }

    /**
     * The boolean argument is ignored; every column filter is a TopicFilter.
     */
    @Override
    protected MenuSelectionHandler createFilter(ColumnIdEnum ce, OrderType orderType, boolean what) {
        return new TopicFilter(ce, orderType);
    }

    @Override
    protected void addFilterComponents(FilterHolder holder) {
        // Added before the base components, so the text box comes ahead of the column filters.
        holder.getComponents().add(m_textFilter);
        super.addFilterComponents(holder);
    }

    private final TopicChooserDlg m_topicChooser;
    private ManagedAccount m_textFilter;
    private String m_filter;

    /**
     * Three AccessTag constants, used as ColumnIdEnum values, as the only filterable columns.
     */
    private static final ColumnIdEnum[] FILTERABLE = new ColumnIdEnum[] { AccessTag.SOURCE, AccessTag.TYPE, AccessTag.CATEGORY };
}
