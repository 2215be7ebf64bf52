/*
 * Order price column for the DiscretionaryAmt attribute, drawn black on white and edited through
 * an AmountTextDocument. init builds that editor, so init must run before onEditCell, which uses
 * the row's market rule to turn the displayed amount back into a price and set the editor's
 * magnifier from it.
 */
package jcolumn;

import norrivio.attribs.DiscretionaryAmt;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;

import ji18n.Language;

import jmarketrules.MarketRule;

import jtable.basic.ColumnTableModel;

import veldaren.AmountTextDocument;
import veldaren.JTSCellEditor;

import jutils.StringUtils;

import trader.common.document.DocumentFactory;

class DiscretionaryColumn extends PriceAttributeColumn
{
  DiscretionaryColumn()
  {
    super(DiscretionaryAmt.INSTANCE, ColumnTypes.OrdPricesType);
    m_alignment = SwingConstants.RIGHT;
    m_fg = Color.black;
    m_bg = Color.white;
  }
  
  @Override
  public void init( AppContext ctx, Layout styles, int accessLevel)
  {
    super.init(ctx, styles, accessLevel);
    m_header = Language.get( "Discretionary_Amt");
    m_toolTip = Language.get( "Column_Tip_49");
    amountEditor = new AmountTextDocument();
    amountEditor.setDocument(DocumentFactory.create(4, false));
    m_cellEditor = new JTSCellEditor(amountEditor);
  }
  
  /**
   * Transient, so init rebuilds it rather than it being serialized; it is null until init runs.
   */
  private transient AmountTextDocument amountEditor;

  @Override
  public void renderCell(RowContext ctx, boolean isRow, Component c)
  {
    String d = ((JLabel)c).getText();
    // Default colors are applied only when the cell already shows text; empty cells keep the
    // colors they were rendered with.
    if (StringUtils.isNotEmpty(d)) {
      applyDefaultColors(c);
    }
  }

  @Override
  public void onEditCell(ColumnTableModel model, Object value, Component c, boolean selected) {
    final RowContext ctx = (RowContext)value;
    
    Order order = ctx.getContract();
    

    MarketRule mr = order.getMarketRule();
    // Without a market rule the editor keeps its previous magnifier.
    if( mr == null )
      return;
    String unit = (String)getValue(ctx);
    
    // The displayed text is parsed back into a price so the magnifier matches the value being
    // edited, using the display settings and the attribute's decimals.
    double val = mr.parsePrice(unit, order, false);
    
    int magnifier = mr.getMagnifier(val, order, super.getAppContext().getDisplaySettings(), DiscretionaryAmt.INSTANCE.getDecimals());
    
    amountEditor.setMagnifier(magnifier, unit);
  }
}
