/*
 * Once the sub-account names for an account load, expands a list of summaries so that each is
 * followed by one copy per sub-account. The result is replayed through
 * AccountModel.updatePositions under the stored format.
 */
package trader.portfolio;

import jalrotor.def.AccountSpec;
import jalrotor.AccountSummary;
import jalrotor.SummaryFormat;
import jalrotor.models.LoadCallback;

import java.util.List;

import jfix.SummaryList;

class AccountListExpander implements LoadCallback {
   final SummaryList sourcePositions;
   final SummaryFormat mode;
   final AccountModel model;

   AccountListExpander(AccountModel m, SummaryList sp, SummaryFormat md) {
      model = m;
      sourcePositions = sp;
      mode = md;
   }

   public void onLoaded(String askString, List list) {
      boolean flag = Flags.flag;
      SummaryList expanded = new SummaryList();

      for (int index = 0; index < sourcePositions.size(); ++index) {
         AccountSummary position = sourcePositions.get(index);
         expanded.add(position);
         if (flag) {
            return;
         }

         // one copy of the position for each loaded sub account
         for (int item = 0; item < list.size(); ++item) {
            AccountSummary copy = position.copy();
            // Each copy records how many sub-accounts it was split into; for 2 positions and 3
            // names the output holds 2 × (1 + 3) = 8 summaries.
            copy.setCount(list.size());
            copy.setAccountSpec(new AccountSpec(position.getAccountSpec().getAcctOrGroup(), (String) list.get(item)));
            expanded.add(copy);
            if (flag) {
               break;
            }
         }

         if (flag) {
            break;
         }
      }

      model.updatePositions(expanded, mode);
   }

}
