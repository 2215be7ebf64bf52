/*
 * Applies position events from the account feed to a PortfolioModel. A new account resets the
 * model. Each summary is stored by currency in the closed, pending or open map chosen by its
 * format, and a DEFAULT summary is also split into value rows that go through onRowChanged. A
 * summary inherits the id of the position it replaces or takes a pooled id, and one left with
 * Integer.MAX_VALUE removes its currency instead of being stored.
 */
package trader.portfolio;

import jalrotor.AccountData;
import jalrotor.AccountListenerAdapter;
import jalrotor.AccountRow;
import jalrotor.AccountSummary;
import jalrotor.SummaryFormat;

class PositionEventListener extends AccountListenerAdapter {
   final PortfolioModel model;

   PositionEventListener(PortfolioModel m) {
      model = m;
   }

   @Override
   public void onAccountChanged(AccountData data) {
      model.reset();
   }

   @Override
   public void onSummaryUpdated(AccountSummary summary, SummaryFormat format) {
      boolean flag = Flags.flag;
      SummaryFormat current = format;
      SummaryFormat expected = SummaryFormat.CLOSED;
      PositionMap posMap;
      select: {
         if (!flag) {
            if (current == expected) {
               posMap = PortfolioModel.getClosedPositions(model);
               break select;
            }

            current = format;
            expected = SummaryFormat.PENDING;
         }

         if (current == expected) {
            posMap = PortfolioModel.getPendingPositions(model);
         } else {
            posMap = PortfolioModel.getOpenPositions(model);
         }
      }

      // A USD summary replacing a stored USD position with id 5 takes id 5 and replaces it. If the
      // stored one had Integer.MAX_VALUE, the new one inherits that and the USD position is
      // removed.
      AccountSummary existing = posMap.getPosition(summary.getCurrency());
      AccountSummary target = existing;
      int id;
      resolve: {
         reuse: {
            if (!flag) {
               if (target == null) {
                  break reuse;
               }

               target = summary;
            }

            target.setId(existing.getId());
            if (!flag) {
               id = summary.getId();
               break resolve;
            }
         }

         // no previous position: take a free id if one is available
         id = PortfolioModel.getFreeIds(model).size();
         if (!flag) {
            if (id > 0) {
               summary.setId(((Integer) PortfolioModel.getFreeIds(model).remove(0)).intValue());
            }

            id = summary.getId();
         }
      }

      if (id == Integer.MAX_VALUE) {
         posMap.remove(summary.getCurrency());
         if (flag) {
            posMap.add(summary);
         }
      } else {
         posMap.add(summary);
      }

      PortfolioModel.setLastKey(model, summary.getLastKey());
      // Rows are passed with notify false, and each adds or updates one value in the model's
      // summary map.
      if (format == SummaryFormat.DEFAULT) {
         AccountRow[] rows = PortfolioModel.buildSummaryValues(summary);
         int index = 0;
         do {
            if (index >= rows.length) {
               return;
            }

            this.onRowChanged(rows[index], false);
            ++index;
         } while (!flag);
      }
   }

   @Override
   public void onRowChanged(AccountRow targetAccountRow, boolean notify) {
      boolean showDebug = Flags.flag;
      // Rows are matched by name and currency. A new row, or one replacing a stored row without an
      // id, is stored as given. Otherwise the stored row object is kept and takes the new value
      // and lastKey, while the incoming row only receives the stored id.
      AccountRow getSel = PortfolioModel.getSummaryValuesOf(model).getByKey(targetAccountRow);
      AccountRow current = getSel;
      if (!showDebug) {
         if (current == null) {
            PortfolioModel.getSummaryValuesOf(model).put(targetAccountRow);
            PortfolioModel.setLastKey(model, targetAccountRow.getLastKey());
            return;
         }

         current = getSel;
      }

      if (!showDebug) {
         if (current.getId() == Integer.MAX_VALUE) {
            PortfolioModel.getSummaryValuesOf(model).put(targetAccountRow);
            PortfolioModel.setLastKey(model, targetAccountRow.getLastKey());
            return;
         }

         targetAccountRow.setId(getSel.getId());
         getSel.setValue(targetAccountRow.getValue());
         current = getSel;
      }

      current.setLastKey(targetAccountRow.getLastKey());
      if (showDebug) {
         PortfolioModel.getSummaryValuesOf(model).put(targetAccountRow);
      }

      PortfolioModel.setLastKey(model, targetAccountRow.getLastKey());
   }
}
