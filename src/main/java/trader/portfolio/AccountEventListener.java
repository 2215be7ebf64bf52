/*
 * Feeds account events into an AccountModel. An account change resets the model. Each row updates
 * the net liquidation or equity figure, is stored, and wakes the subscribers to its key. Each
 * summary is routed to the per-format maps, the position listeners and the currency index.
 */
package trader.portfolio;

import jalrotor.AccountData;
import jalrotor.AccountListenerAdapter;
import jalrotor.AccountRow;
import jalrotor.AccountSummary;
import jalrotor.SummaryFormat;

import jclient.AppContext;

import jutils.StringUtils;

class AccountEventListener extends AccountListenerAdapter {
   final AccountModel model;

   AccountEventListener(AccountModel model) {
      this.model = model;
   }

   @Override
   public void onAccountChanged(AccountData data) {
      this.model.reset();
   }

   @Override
   public void onRowChanged(AccountRow row, boolean changed) {
      AccountModel.applySummary(this.model, row);
      AccountModel.accountInfoOf(this.model).put(row);
      AccountModel.dataHandlersOf(this.model).notifySubscribers(row.getKey());
   }

   @Override
   public void onSummaryUpdated(AccountSummary summary, SummaryFormat format) {
      boolean flag = Flags.flag;
      // An empty currency is only logged; whether the summary is kept still depends on the
      // default-account check that follows.
      boolean matches = StringUtils.isEmpty(summary.getCurrency());
      if (!flag) {
         if (matches) {
            StringUtils.logWarning("Currency position without currency:" + summary);
         }

         matches = StringUtils.areEqual(AppContext.instance().getDefaultAccountSpec(), summary.getAccountSpec());
      }

      if (matches) {
         if (format.getSourceInfo() != null) {
            format.getSourceInfo().add(summary);
         }
         if (format == SummaryFormat.DEFAULT) {
            this.model.getPositions().add(summary);
         }
         AccountModel.applyBasePosition(this.model, format, summary);
         AccountModel.notifyPositionOf(this.model, format, summary);
      }

      // Only DEFAULT summaries whose spec has a model part and whose account matches the default
      // account are indexed by currency and sent to global listeners. A summary without a model
      // returns here.
      if (format == SummaryFormat.DEFAULT) {
         String account = summary.getAccountSpec().getModel();
         if (!flag) {
            if (account == null) {
               return;
            }

            account = AppContext.instance().getDefaultAccountSpec().getAcctOrGroup();
         }

         if (StringUtils.areEqual(account, summary.getAccountSpec().getAcctOrGroup())) {
            AccountModel.indexPositionOf(this.model, summary);
            AccountModel.notifyAllPositionsOf(this.model, summary);
         }
      }

   }
}
