/*
 * On each change, makes the field's owning entry panel update whether its primary exchange control
 * is visible.
 */
package trader.common.quote;

import veldaren.ChangeAdapter;

class SelectionActionAdapter extends ChangeAdapter {
   final ExchangeTextField field;

   SelectionActionAdapter(ExchangeTextField field) {
      this.field = field;
   }

   @Override
   public void onChange() {
      ContractEntryPanel.updatePrimaryExchangeVisibilityOf(field.owner);
   }  
}
