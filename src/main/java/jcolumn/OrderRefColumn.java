/*
 * An attribute column for the order reference that stores an edit through the superclass and then
 * opens an account dialog, unless the edit was cancelled.
 */
package jcolumn;

import javax.swing.SwingConstants;
import feature.oats.dialog.AccountDialog;

import norrivio.attribs.OrderRef;

import jclient.AppContext;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.RowTreeModel;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.common.tag.TagConstants;

public class OrderRefColumn extends AttributeColumn
                            implements DontObfuscate
{
transient AccountDialog dialog;

OrderRefColumn()
  {
  super(OrderRef.INSTANCE, ColumnTypes.OrderAttributesType);

  m_width     = 40;
  m_alignment = SwingConstants.LEFT;

  m_tag = TagConstants.ORDER_REF.getTag();
  m_toolTip = Language.get("OrderRef_Tip");
  }


@Override
public void init(AppContext appContext, Layout layout, int index)
  {
  super.init(appContext, layout, index);

  // The editor setup task gets this column and the app context and is passed to
  // StringUtils.invokeLater rather than being run inside init.
  StringUtils.invokeLater(new OrderRefEditorInit(this, appContext));
  }

@Override
public void onValueSet(ColumnTableModel m, Object row, Object value)
  {
  super.onValueSet(m, row, value);

  // The cancel flag is a shared static on RowTreeModel, so a cancelled edit leaves the dialog
  // closed.
  if (RowTreeModel.editCancelled)
    return;

  dialog.show();
  }
}
