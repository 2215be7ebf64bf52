/*
 * Ticker column that renders each row's contract description through a shared MultiTextRenderer,
 * adding spread-chain decoration, a restricted or sweeping icon and styled text runs. Tooltips are
 * tried in this order: the renderer's own tooltip, an HTML table of both legs for combos, and,
 * over the restricted icon, the short names of the restricted accounts. In AccountInfo tables on
 * the "Models Setup" page, the same column also serves as an editable text field for named account
 * tabs, and edits are stored through AccountTab.setValue.
 */
package jcolumn;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

import feature.description.DescriptionStyle;
import feature.description.DescriptionTableBuilder;
import feature.spread.chain.SpreadChainDecorator;

import jclient.AccountInfo;
import jclient.AccountTab;
import jclient.AccountTableColumn;
import jclient.Contract2;
import jclient.RowContext;
import jclient.TotalRow;
import jclient.TradingRow;

import jcolumn.sort.SortComparatorBase;
import jcolumn.sort.SortContext;

import jalrorio.QuoteDescriptor;

import ji18n.Language;

import jtable.basic.ActionRenderer;
import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.basic.MiscCellEditor;
import jtable.basic.MultiTextRenderer;

import jutils.StringUtils;

import trader.common.IconRegistry;
import trader.common.document.NumericTextField;
import trader.common.tag.TagConstants;

public class DescriptionColumn extends SharedTickerColumn {

    /**
     * getTooltip queries this same instance at the mouse position, so getRenderer returns it
     * rather than creating a new renderer.
     */
    private static final MultiTextRenderer multiTextRenderer = new MultiTextRenderer();

    public DescriptionColumn() {
        this(2, 1030);
    }

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object value) {
        // value must be a TradingRow; any other row type raises ClassCastException.
        return ((TradingRow) value).getProtectedColoringRule();
    }

    protected DescriptionColumn(int accessLevel, int id) {
        // The no-argument constructor supplies access level 2 and id 1030.
        super(accessLevel, id);
        setWidth(240);
        m_header = TagConstants.DESCRIPTION.getText();
        m_toolTip = Language.get("Column_Tip_4");
    }

    @Override
    public Object getValue(RowContext ctx) {
        return ctx.getDescriptionText(m_layout);
    }


    @Override
    public void applyStyle(TotalRow totalRow, Component c) {
        totalRow.configureEditor(c);
    }


    public static String getDescription(RowContext ctx, boolean inEditor) {
        return getDescriptionText(ctx, inEditor, false);
    }

    /**
     * Provide public access to rendering logic thru which related columns can simply call it.
     *
     * @param ctx         the row context
     * @param inEditor    flag indicating if we're for editing
     * @param mockContext passed on to the contract's description
     * @return the text description for this row
     */
    public static String getDescriptionText(RowContext ctx, boolean inEditor, boolean mockContext) {
        // Placeholder rows show the placeholder tag even without a snapshot; any other row with no
        // snapshot gives null.
        if (ctx.isPlaceholder())
            return TagConstants.PLACEHOLDER.getText();
        Contract2 contract = ctx.getSnapshot();
        if (contract == null) {
            return null;
        }
        return contract.getDescription(inEditor, mockContext);
    }


    @Override
    public TableCellRenderer getRenderer(ColumnTableModel model) {
        return multiTextRenderer;
    }

    @Override
    public void onRenderCell(ColumnTableModel model, Object value, Component c, boolean isActive, boolean isSelected) {
        // The steps run in a fixed order: super styles the component first, then spread
        // decoration, the icon and the styled text runs are applied, each on the component as the
        // earlier steps left it.
        super.onRenderCell(model, value, c, isActive, isSelected);

        SpreadChainDecorator.decorate(m_layout, ((RowContext) value).getSnapshot(), c);
        updateIcon(value, c);
        StyledColumnRenderer.renderAll(m_layout, (RowContext) value, (MultiTextRenderer) c);
    }

    private static void updateIcon(Object value, Component c) {
        final JLabel label = (JLabel) c;
        final RowContext rd = (RowContext) value;
        // The icon is chosen in priority order: restricted symbol first, then no icon for summary
        // rows or rows without a snapshot, then the sweeping icon, otherwise none. Each branch
        // sets the icon explicitly, because a reused Swing renderer component would otherwise keep
        // the previous row's icon.
        if( rd.getSnapshot() != null )
        {
            if (getAppContext().getRestrictionRegistry().hasRestriction(rd.getSnapshot().getSymbol()))
            {
                label.setIcon(IconRegistry.RESTRICTED.getIcon());
                return;
            }
        }


        if( rd.isSummaryRow() )
        {
            label.setIcon(null);
            return;
        }

        if( rd.getSnapshot() == null )
        {
            label.setIcon(null);
            return;
        }

        if (rd.getSnapshot().isSweeping())
        {

            label.setIcon(IconRegistry.SWEEPING.getIcon());
            return;
        }
        label.setIcon(null);
    }


    @Override
    public String getTooltip(ColumnTableModel model, Object value, MouseEvent event) {
        final RowContext rowContext = (RowContext) value;
        final Contract2 snapshot = rowContext.getSnapshot();

        String tip = multiTextRenderer.getTooltip(event);
        if (tip != null) {
            return tip;
        }

        // Combos get the HTML leg table wherever the mouse is over the cell.
        if (!Contract2.isSynthetic(snapshot) && (snapshot.getComboDescriptor() != null)
                && snapshot.getComboDescriptor().isCombo()) {
            return buildHtmlDescription(snapshot);
        }

        // the remaining tips are only shown over the restriction icon
        boolean doCapture = ActionRenderer.isOverIcon(event, IconRegistry.RESTRICTED);

        if( !doCapture )
            return null;
        // Over the icon, synthetic contracts and unrestricted symbols fall back to the inherited
        // tooltip.
        doCapture = Contract2.isSynthetic(snapshot);
        if( doCapture )
        {
            return super.getTooltip(model, rowContext, event);
        }

        doCapture = getAppContext().getRestrictionRegistry().hasRestriction(snapshot.getSymbol());

        if( !doCapture )
        {
            return super.getTooltip(model, rowContext, event);
        }
        final Set restrictions = getAppContext().getRestrictionRegistry().collectRestrictedSets(snapshot.getSymbol());


        // The short names are joined with ", ", so accounts with short names A and B give "A, B",
        // which fills the Restricted_Accounts_Tip template.
        StringBuilder tipBuilder = new StringBuilder();
        for (Iterator itr = restrictions.iterator(); itr.hasNext();) {
            String shortName = getAppContext().getAccountDirectory().getShortName((String) itr.next());

            tipBuilder.append(shortName);
            if( itr.hasNext()) {
                tipBuilder.append(", ");
            }
        }

        return Language.format("Restricted_Accounts_Tip", new String[]{tipBuilder.toString()});
    }

    /**
     * Builds an HTML description of the combo with both of its legs.
     * @param snapshot the combo contract
     * @return the HTML description
     */
    public static String buildHtmlDescription(Contract2 snapshot) {

        QuoteDescriptor d = snapshot.getComboDescriptor();
        DescriptionTableBuilder builder = new DescriptionTableBuilder();

        StringBuffer description = new StringBuffer();
        description.append("<html><b>");
        description.append(d.getName());
        description.append("</b>");

        // Legs '1' and '2' are built with the same arguments apart from the leg id and are
        // appended after the bold combo name.
        description.append(builder.buildTable(d.getLegDescription(snapshot, '1', 1.0, null, false), DescriptionStyle.STANDARD, true, false, 1));
        description.append(builder.buildTable(d.getLegDescription(snapshot, '2', 1.0, null, false), DescriptionStyle.STANDARD, true, false, 1));
        description.append("</html>");
        return description.toString();

    }

    @Override
    public int getKey() {
        return 3020;
    }

    /** Only named account tabs on the "Models Setup" page are editable. */
    @Override
    public boolean isEditable(ColumnTableModel model, Object value) {
        // AccountTableColumn values are rejected before the AccountTab test can accept them.
        if( !(value instanceof AccountTab) || (value instanceof AccountTableColumn) )
            return false;
        if( model instanceof AccountInfo )
        {
            boolean canEdit = false;

            final String name = ((AccountTab) value).getName();
            canEdit = StringUtils.isNotEmpty(name)
                    && "Models Setup".equals(((AccountInfo) model).getPage().getPageTitle());

            // The editor is created on the first editable cell and then reused for every later
            // edit.
            if( canEdit && (m_cellEditor == null) )
            {
                m_cellEditor = new MiscCellEditor(NumericTextField.create(20, false));
            }
            return canEdit;
        }
        return false;
    }

    @Override
    public void onValueSet(ColumnTableModel model, Object value, Object newValue) {
        // Values that are not AccountTab are ignored; newValue must be a String.
        if( !(value instanceof AccountTab) )
            return;
        AccountTab at = (AccountTab) value;
        at.setValue((String) newValue);
    }

    @Override
    public void onEditCell(ColumnTableModel model, Object value, Component c, boolean selected) {

        // Only a text-field editor is filled; value is taken to be an AccountTab, which isEditable
        // requires for any cell it allows to be edited.
        if( !(c instanceof JTextField))
            return;
        final JTextField tf = (JTextField) c;
        tf.setText(((AccountTab) value).getValue());

    }

    /**
     * Sorting uses one shared DescriptionComparator whatever the sort context.
     */
    private static final SortComparatorBase restrictedComparator = new DescriptionComparator();

    @Override
    public Comparator getComparator(SortContext ctx) {
        return restrictedComparator;
    }

}
