package feature.yieldoptimizer;

/**
 * Read-only table; column 711 is dropped for non-FA accounts.
 */
public class ReadOnlyPanel extends ResizablePopup
{
   public ReadOnlyPanel(OptimizerPanel owner)
   {
      super(owner, OptimizerLayouts.READ_ONLY);

      // the account column is only kept for FA accounts
      if ((!OptimizerPanel.DEBUG_MODE) && !getClient().isFaAccount())
         getTableModel().getColumns().removeColumn(711);

      // make this panel read-only
      getTable().editable(false);
   }
}
