/*
 * Runs an allocation column that shows and edits the percentage for orders whose allocation
 * parameters name a group and the "PctChange" method. getValue and isEditable walk the same chain
 * of checks, and editing also requires a PENDING order. An edit stores the typed text as the
 * percentage, clears the order's allocation profile and asks the FA controller to refresh the
 * order.
 */
package jcolumn;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;

import jfa.FAController;
import jfa.allocations.AllocationParams;
import jfa.profiles.AllocationProfile;

import jfix.FixOrderState;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.MiscCellEditor;

public class PctChangeColumn extends OrderColumn
{
   PctChangeColumn ()
   {
      super (3080,ColumnTypes.AllocationType);
      m_alignment = SwingConstants.RIGHT;
   }

   @Override
   public void init (AppContext context, Layout layout, int index)
   {
      // The fixed id 3080 matches the constructor and is used instead of the index argument.
      super.init (context, layout, 3080);

      m_header = Language.getString ("PctChange");
      m_toolTip = Language.getString ("PctChange_Tip");
      m_cellEditor = MiscCellEditor.TEXT;
   }
	
   @Override
   public Object getValue (RowContext row)
   {
      Order order = row.getContract ();
      
      if (order == null) return null;
      
      AllocationParams params = order.getAllocationParams ();
      
      if (params == null) return null;
      
      String group = params.getGroup ();
      
      if (group == null) return null;
      
      String method = params.getMethod ();
      
      // Only orders using the PctChange method show a value. Other methods leave the cell blank.
      if (method != "PctChange") return null;
      
      String pctChange = params.getPercentage ();
      
      return pctChange;
   }

   @Override
   public boolean isEditable (ColumnTableModel table, Object row)
   {
      RowContext rowContext = (RowContext) row;
        
      Order order = rowContext.getContract ();
      
      if (order == null) return false;
      
      // Once an order leaves PENDING, the percentage can no longer be changed here.
      if (order.getState() != FixOrderState.PENDING) return false;
      
      AllocationParams params = order.getAllocationParams ();
      
      if (params == null) return false;
      
      String group = params.getGroup ();
      
      if (group == null) return false;
      
      String method = params.getMethod ();
      
      if (method != "PctChange") return false;
      
      return true;
   }
    
   public void onValueSet (ColumnTableModel table, Object row, Object value)
   {
      Order order = ((RowContext) row).getContract ();
      
      AllocationParams params = order.getAllocationParams ();
       
      // The value is stored as the typed string with no parsing or range check.
      params.setPercentage ((String) value);
      
      // After a hand edit the order no longer points at a saved allocation profile, and the
      // controller is refreshed with the new parameters.
      order.setAllocationProfile ((AllocationProfile) null);
                                                
      FAController.refresh (order);       
   }   
}
