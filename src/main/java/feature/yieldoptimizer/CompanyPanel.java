/*
 * Sets up the company table popup on the shared resizable table base by installing a company
 * contract selector; outside DEBUG_MODE it also drops one column for non-FA accounts and adds an
 * SblRowHandler.
 */
package feature.yieldoptimizer;

import feature.yieldoptimizer.tables.SblRowHandler;

import jclient.ContractSelector;
import jclient.selectmenu.ContractMenuFlavour;

public class CompanyPanel extends ResizablePopup
{
   public CompanyPanel(OptimizerPanel owner)
   {
      super(owner, OptimizerLayouts.COMPANY);

      // Setup contract selector 
      getTableModel().setContractSelector(new ContractSelector(null, ContractMenuFlavour.COMPANY_SELECTOR, true));

      boolean isFa = getClient().isFaAccount();
      if (!OptimizerPanel.DEBUG_MODE)
      {
         // the account column is only kept for FA accounts
         if (!isFa)
            getTableModel().getColumns().removeColumn(712);

         getTableModel().addRowHandler(new SblRowHandler(getTableModel()));
      }
   }
}
