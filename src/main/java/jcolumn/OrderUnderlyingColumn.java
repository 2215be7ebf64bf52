/*
 * A shared order column that shows a row's symbol or its underlying, depending on the symbol mode,
 * and lets a symbol be typed in. The header text and tooltip follow the same mode. Only rows that
 * the layout model's symbol table allows can be edited. Editing starts from an empty text field,
 * and the trimmed entry goes to that symbol table.
 */
package jcolumn;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.JTextField;

import jclient.Order;
import jclient.RowContext;
import jclient.AppContext;

import jcolumn.sort.SortContext;

import jfix.FixOrderState;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.MiscCellEditor;
import jtable.layout.LayoutTableModel;

import jutils.StringUtils;

import trader.common.data.table.SymbolTable;
import trader.common.tag.TagConstants;

class OrderUnderlyingColumn extends SharedOrderColumn

  {
  public static final Comparator comparator
                                  = new UnderlyingSortKey();

  OrderUnderlyingColumn()
    { super(3000); }

  @Override
  public void init(AppContext appContext, Layout layout, int index)
    {
    super.init(appContext, layout, 3000);

    m_tag = TagConstants.UNDERLYING.getTag();
    m_toolTip = Language.get("Column_Tip_1");

    m_cellEditor = MiscCellEditor.TEXT;
    }

  @Override
  public String getTooltip(ColumnTableModel m)
    {
    String tag = m_symbolMode.showsUnderlying() ? "Column_Tip_1" : "Column_Tip_2";
    return Language.get(tag);
    }
  
  @Override
  public String getHeaderText()
    {
    String tag = m_symbolMode.showsUnderlying() ? "Underlying" : "Symbol";
    return Language.get(tag);      
    }

  @Override
  public final Object getValue(RowContext ctx)
    { 
    return underlyingText(ctx, m_symbolMode.showsUnderlying(), false); 
    }

  static String underlyingText(RowContext ctx, boolean isChecked, boolean checkDerivative)
    {
    String sym = null;

    // Rows of type 7 always get a symbol. Other rows need an order, and with checkDerivative an
    // order whose contract has an underlying symbol; otherwise the result is null.
    if (ctx.getRowType() == 7 || hasOrder(ctx, checkDerivative))
      {
      sym = UnderlyingColumn.symbolOf(ctx, isChecked);
      }

    return sym;
    }

  /**
   * Whether the row holds an order; with checkDerivative, only an order whose contract has an
   * underlying.
   */
  static boolean hasOrder(RowContext ctx, boolean checkDerivative)
    {
    Order order = ctx.getContract();
    if (order == null)
      return false;
    return !checkDerivative || order.getContract() != null && order.getContract().getUnderlyingSymbol() != null;
    }

  @Override
  public boolean isEditable(ColumnTableModel m, Object obj)
    {
    // Only a LayoutTableModel has a symbol table, so other models are never editable; onValueSet
    // relies on this when it casts.
    if (!(m instanceof LayoutTableModel))
      return false;
      
    RowContext row = (RowContext)obj;

    LayoutTableModel model = (LayoutTableModel)m;
    SymbolTable registry = model.getSymbolTable();

    if (row != null)
      {
      Order order = row.getContract();
      
      // An order in any state other than C locks the symbol. Rows without an order go on to the
      // registry check.
      if (order != null && order.getState() != FixOrderState.C)
        return false;
      }    

    if (registry == null)
      return false;

    return registry.canEdit(row);
    }

  @Override
  public void onEditCell(ColumnTableModel m, Object obj,
          Component c, boolean isEditMode)
    {
    JTextField textField = (JTextField)c;
    // The field is cleared so that a new symbol is typed from scratch instead of editing the shown
    // one.
    textField.setText(null);
    }

  @Override
  public void onValueSet(ColumnTableModel m, Object obj, Object value)
    {
    LayoutTableModel model = (LayoutTableModel)m;
    SymbolTable registry = model.getSymbolTable();

    RowContext row = (RowContext)obj;
    // The text is trimmed, so surrounding spaces never reach the symbol table.
    String sym = StringUtils.toText(value).trim();

    registry.setSymbol(sym, row);
    }

  @Override
  public Comparator getComparator(SortContext key)
    {
    return comparator;
    }
  }
