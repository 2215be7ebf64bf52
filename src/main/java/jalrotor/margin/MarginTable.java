/*
 * Margin account table whose shared toggleCount, raised by MarginSection, makes MarginValueParser
 * drop incoming accounts while it is nonzero.
 */
package jalrotor.margin;

import jalrotor.base.AccountTable2;
import jalrotor.base.AccountTableModel;

import belvalio.IContentProvider;

public class MarginTable extends AccountTable2 {

  private static final String TABLE_TITLE = "Account Margin Table";
  public static int toggleCount;


  public MarginTable(IContentProvider p, AccountTableModel model) {
    super(p, TABLE_TITLE, model, columnWeights);
  }

}
