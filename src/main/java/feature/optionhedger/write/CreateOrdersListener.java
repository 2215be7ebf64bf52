/*
 * Turns the checked hedge rows into option sell orders when its action fires. It first copies the
 * panel's current inputs into a fresh content object and stops unless they match the content the
 * table was last built from. For each qualifying row it may send an existing order for the same
 * plan. It then schedules a SubmitOrderTask on the underlying quote's executor, which builds and
 * submits the sell request later.
 */
package feature.optionhedger.write;

import feature.messages.Messages;
import feature.optionhedger.SellPlan;
import feature.selector.TristateCheckBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import jclient.Contract2;
import jclient.Order;

import ji18n.Language;

import jutils.StringUtils;

class CreateOrdersListener
  implements ActionListener
{
  final WriteOptionsPanel owner;

  CreateOrdersListener(WriteOptionsPanel owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    WriteOptionsContent current = new WriteOptionsContent();
    // Stops when the panel's inputs cannot be applied to the new content object.
    if (!owner.applyContent(current, true)) {
      return;
    }
    // Inputs changed since the last build mean the rows are stale, so the user is told to refresh
    // first.
    if (!WriteOptionsPanel.getContent(owner).isEquivalentTo(current)) {
      StringUtils.showError(owner, Language.a("Click_Refresh_before_creating_orders"));
      return;
    }
    List rows = WriteOptionsPanel.getOptionTable(owner).getVisibleRows();
    int created = 0;
    for (Iterator it = rows.iterator(); it.hasNext();) {
      HedgeRow row = (HedgeRow)it.next();
      // Both SELECTED and PARTIAL rows go on; only NOT_SELECTED rows are skipped.
      if (row.getState() != TristateCheckBox.State.NOT_SELECTED)
      {
        final SellPlan order = new SellPlan(row);
        final Contract2 underlyingQuote = row.getUnderlyingQuote();

        // Only plans with a negative quantity and a non-empty underlying quote go on, so only
        // those count toward created.
        if ((order.getQuantity() >= 0) || (underlyingQuote == null) || (underlyingQuote.isEmpty()))
        {
          continue;
        }
        created++;

        Order position = WriteOptionsPanel.findPositionFor(owner, order, underlyingQuote.getConId());
        // A declined confirmation skips only this send; the sell plan below is still scheduled.
        if (position != null) {
          boolean confirmed = true;
          if (position.needsConfirm())
            confirmed = Messages.EXISTING_OPTION_WRITE_ORDER.confirm(new String[] { position.getContract().describe() });
          if (confirmed) {
            WriteOptionsPanel.getHost(owner).getHotkeys().sendOrders(new Order[] { position });
          }
        }

        // The submit runs on the quote's executor with the chosen price type and a 4000 delay
        // argument, so it happens after this loop has returned.
        underlyingQuote.getExecutor().schedule(WriteOptionsPanel.getSelectedPriceTypeFor(owner), 4000, new SubmitOrderTask(this, order, underlyingQuote));
      }
    }

    // created counts rows that passed the filter, whether or not an existing order was found.
    if (created == 0)
      StringUtils.showWarning(WriteOptionsPanel.getHost(owner).getComponent(), Language.a("There_are_no_orders_to_create"));
  }
}
