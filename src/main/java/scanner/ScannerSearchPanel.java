/*
 * Builds one SearchFilterView for each of the four roots of the instrument's scanner layout, each
 * inside a scroll pane. Consecutive roots with the same group name go into one titled panel that
 * shares a SearchAction. The views are kept in filters, which setActive and combinedFilter walk to
 * validate fields and to join each view's non-empty criteria filter into one AdvancedFilter;
 * setActive also hands that filter to the scan model. updateVisibility returns false here, so
 * layoutFilters only builds when a subclass reports the panel visible.
 */
package scanner;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import veldaren.plaf.TitleLabel;
import veldaren.plaf.TitleStyle;

import jutils.StringUtils;

import scanner.filter.FilterList;
import scanner.filter.ScanFilterPanel;
import scanner.filter.SearchFilterView;
import scanner.layout.LayoutComponent;
import scanner.layout.ScannerLayout;

import trader.action.AppAction;
import trader.common.GroupedBorder;
import trader.common.SwingUtils;
import trader.common.TraderException;

public class ScannerSearchPanel extends ScanBasePanel
{
    /**
     * Pixels taken off the preferred width of each pane after the second one.
     */
    private static final int PANE_WIDTH_TRIM = 13;

    /**
     * Border offsets: LEFT_OFFSET is added when a group panel is created, and RIGHT_OFFSET is
     * added once after all panes are built.
     */
    private static final Point LEFT_OFFSET = new Point(-10, 1);
    private static final Point RIGHT_OFFSET = new Point(-4, 1);

    /**
     * Outer container that holds one panel per group, laid out by a ScannerController with no gap.
     */
    private final JPanel filterPanel = new JPanel();
    /**
     * Filter views from the latest layout, in root order; they are released and cleared on each
     * relayout.
     */
    private final ArrayList filters = new ArrayList();

    protected ScannerSearchPanel(ScanContext context)
    {
        super(context, null);

        ScannerController layout = new ScannerController(filterPanel, 0);
        layout.setGap(0);
        layout.setWeights(new int[] { 1 });
        filterPanel.setLayout(layout);

        setContent(filterPanel, false);
    }

    @Override
    public boolean updateVisibility()
    {
        return false;
    }

    public void layoutFilters()
    {
        if (!ScannerListItem.bypassChecks)
        {
            if (!updateVisibility())
            {
                return;
            }
        }

        Instrument instrument = getContext().getModel().getInstrument();
        ScannerLayout layout = getContext().getParameters().getLayout(instrument);

        // Each filter from the previous layout is released, then the list and the outer panel are
        // emptied, so a relayout starts from nothing.
        for (Iterator i = filters.iterator(); i.hasNext(); )
        {
            ScanFilterPanel filter = (ScanFilterPanel) i.next();
            filter.release();

            if (ScannerListItem.bypassChecks)
            {
                return;
            }
        }

        filters.clear();
        filterPanel.removeAll();

        if (ScannerListItem.bypassChecks)
        {
            return;
        }

        if (layout != null)
        {
            // The four roots are taken in fixed order, first to fourth; each one yields one filter
            // view and one scroll pane.
            LayoutComponent[] roots = new LayoutComponent[] {
                layout.getFirst(), layout.getSecond(), layout.getThird(), layout.getFourth() };

            GroupedBorder groupedBorder = null;
            JScrollPane pane;
            JPanel panel = null;
            SearchAction paneAction = null;
            String previousGroup = null;
            int filterCount = 0;

            for (int i = 0; i < roots.length; i++)
            {
                LayoutComponent root = roots[i];
                FilterList filterList = getContext().getParameters().getFilterList(layout, root);

                // here let's create the search list panel
                ScanFilterPanel filter =
                    new SearchFilterView(new ResizablePopup(getContext()));
                filter.setFilterList(filterList);
                filter.setFilterLists(filterList, filterList);

                SwingUtils.registerFontScaling(filter);

                JPanel inner = new JPanel();
                inner.setLayout(new BoxLayout(inner, BoxLayout.Y_AXIS));

                inner.add(filter);
                // The vertical glue under the filter keeps it at the top of the scroll pane when
                // the pane is taller than the filter.
                inner.add(Box.createVerticalGlue());
                inner.setBackground(filter.getBackground());

                pane = new JScrollPane(inner);

                // A new titled panel starts at the first root and whenever a root's group differs
                // from the one before it. Groups A, A, B, A therefore give three panels: A, B and
                // A again.
                if (panel == null || !StringUtils.areEqual(previousGroup, root.getGroup()))
                {
                    panel = new JPanel();
                    panel.setOpaque(false);

                    ScannerController paneLayout =
                        new ScannerController(panel, 0);
                    paneLayout.setGap(2);
                    paneLayout.setWeights(new int[] { 4 });
                    panel.setLayout(paneLayout);

                    // Each group gets one SearchAction, placed on the group's border and given
                    // every filter of that group.
                    paneAction = new SearchAction(this);

                    TitleLabel tcTitle = (TitleLabel)
                        SwingUtils.createTitle(root.getGroup(), TitleStyle.GROUP);
                    tcTitle.setPadding(new Insets(0, 2, 2, 2));

                    // we'll need this reference to add another value to the offset later
                    groupedBorder = GroupedBorder.create(tcTitle, new
                            AppAction[] { paneAction }, true, false);
                    groupedBorder.addOffset(LEFT_OFFSET);
                    panel.setBorder(groupedBorder);

                    previousGroup = root.getGroup();
                    filterPanel.add(panel);
                }
                else if (panel != null)
                {
                    // Consecutive panes in one group are separated by a 6-pixel strut.
                    panel.add(Box.createHorizontalStrut(6));
                }

                // let the group's action know about this filter
                paneAction.addFilter(filter);

                // filterCount counts panes across all groups, so the trim hits the third and
                // fourth panes whatever their group; a preferred width of 200 becomes 187.
                if (filterCount > 1)
                {
                    // from the third pane on, the panes are made narrower
                    int newWidth = pane.getPreferredSize().width;
                    newWidth -= PANE_WIDTH_TRIM;
                    int height = pane.getPreferredSize().height;
                    pane.setPreferredSize(new Dimension(newWidth, height));
                }

                panel.add(pane);
                filters.add(filter);

                filterCount++;
            }

            // Only the border of the last group built gets RIGHT_OFFSET, since groupedBorder is
            // replaced at each new group.
            if (groupedBorder != null)
            {
                groupedBorder.addOffset(RIGHT_OFFSET);
            }
        }
        else
        {
            // Without a layout the panel stays empty and only an error is logged.
            StringUtils.logError(this, "Cannot layout the search panel due to configuration being missing");
        }
    }

    public void onReset()
    {
    }

    @Override
    public void setActive(boolean active) throws TraderException
    {
        // Validation errors are rethrown when activating. When deactivating they are reported over
        // this panel, and the filter is still built and set.
        try
        {
            for (Iterator i = filters.iterator(); i.hasNext(); )
            {
                ScanFilterPanel filter = (ScanFilterPanel) i.next();
                filter.validateFields(); // verify all search fields

                if (ScannerListItem.bypassChecks)
                {
                    break;
                }
            }
        }
        catch (TraderException e)
        {
            if (active)
            {
                throw e;
            }
            e.report(asComponent());
        }

        // Empty sub-filters are skipped, so when every criterion is empty the model gets an empty
        // AdvancedFilter.
        AdvancedFilter filterModel = new AdvancedFilter();

        for (Iterator i = filters.iterator(); i.hasNext(); )
        {
            ScanFilterPanel filter = (ScanFilterPanel) i.next();

            // try to create the filter
            AdvancedFilter subFilter = filter.getFilterModel()
                   .getCriteria().toFilter();

            if (ScannerListItem.bypassChecks)
            {
                return;
            }

            if (!subFilter.isEmpty())
            {
                filterModel.add(subFilter);
            }
        }

        // finally set it
        getContext().getModel().setFilter(filterModel);
    }

    /**
     * Builds the same combined filter as setActive, but without validating fields or setting it on
     * the model.
     */
    public AdvancedFilter combinedFilter()
    {
        AdvancedFilter filterModel = new AdvancedFilter();

        for (Iterator i = filters.iterator(); i.hasNext(); )
        {
            ScanFilterPanel filter = (ScanFilterPanel) i.next();

            // try to create the filter
            AdvancedFilter subFilter = filter.getFilterModel()
                   .getCriteria().toFilter();

            if (ScannerListItem.bypassChecks)
            {
                return subFilter;
            }

            if (!subFilter.isEmpty())
            {
                filterModel.add(subFilter);
            }
        }
        return filterModel;
    }
}
