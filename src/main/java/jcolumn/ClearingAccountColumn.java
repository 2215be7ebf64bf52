/*
 * Adds an editable clearing-account column for orders, edited through a combo box. Editing starts
 * by reloading the account model and filling the combo around the row's current value. Committing
 * validates the text against the order and writes it into the order's attributes. On a
 * TraderException it reports the error at the editor and flags the edit as failed. A row can be
 * edited only when its order supports the attribute.
 */
package jcolumn;

import norrivio.attribs.ClearingAccount;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import jclient.DataRow;
import jclient.Order;

import jfa.FAController;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.MiscCellEditor;
import jtable.basic.RowContext;

import trader.common.TraderException;
import trader.common.document.AccountFieldDocument;

public class ClearingAccountColumn extends AttributeColumn
{
	private transient JComboBox accountCombo;
	
	// Create the attribute column
	public ClearingAccountColumn()
	{
		super( ClearingAccount.ATTRIBUTE, ColumnTypes.OrderAttributesType);
		
		// Fill text information
		m_header = Language.get( "Clearing_Acct");
		m_toolTip = Language.get( "Clearing_Acct_Tip");
		
		accountCombo = new JComboBox();
		
		m_cellEditor = new MiscCellEditor( accountCombo, true);
		
		// The typed-text filter is installed only when the combo's editor component is a
		// JTextField.
		if (accountCombo.getEditor() != null && accountCombo.getEditor().getEditorComponent() instanceof JTextField)
		{
			((JTextField)accountCombo.getEditor().getEditorComponent()).setDocument( new AccountFieldDocument());
		}
		
		
		setWidth( 90);
	}
	
   @Override
   public void onEditCell( ColumnTableModel table, Object value, Component editor, boolean isSelected)
   {
      Object object = getValue( (jclient.RowContext)value);
      
      getAccountModel().reload();
      FAController.populateAccounts(accountCombo, (String)object);

   }
   
	
   @Override
   public void onValueSet( ColumnTableModel table, Object row, Object newValue)
   {
      try
      {
         Order order = ((DataRow)row).getContract();
         String value = getEditedText(newValue);
         
         // If validate throws, updateAttribute is never reached and the order keeps its old value.
         getAttribute().validate( value, order, order.getSettings());      
         boolean modify = order.updateAttribute(getAttribute().getClass(),value,order.getChangeSource());
         
         if (Column.flowMode == 0)
         {
            // Only an order that is already submitted and whose attribute actually changed is
            // marked modified.
            if( order.isSubmitted() && modify)
               order.setModified( true);
            
            getAccountModel().select( (String)newValue);
         }
      }
      catch( TraderException exc)
      {
         exc.report( getEditorComponent( table, row));
         // This is the static flag on jtable.basic.RowContext, not on the jclient.RowContext used
         // in onEditCell.
         RowContext.editFailed = true;         
      }
   }
   
   @Override
   public boolean isEditable(ColumnTableModel table, Object object)
   {
      Order order = ((DataRow)object).getContract();
      return ClearingAccount.ATTRIBUTE.isSupported( order);
   }
}
