/*
 * Loads rollover candidates in the background and streams them into the panel's table.
 * runInBackground finds the account's rollover groups through a PriceThresholdFilter built from
 * the content settings. For each group it loads the option chain, picks expirations and then a
 * strike, stores the chosen option on the group and publishes the row. onChunks appends published
 * rows as they arrive. onDone replaces the table with the final sorted list, reports any error or
 * an empty result, and clears the busy cursor.
 */
package feature.optionhedger.rollover;

import feature.optionhedger.ExpirationSelector;
import feature.optionhedger.OptionChainLoader;
import feature.optionhedger.StrikeSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.BusyCursor;
import jclient.Instrument;

import ji18n.Language;

import optionmodel.OptionChain;
import jsecdef.SecDef;

import jutils.StringUtils;

import jutils.thread.ChangeNotifier;

class OptionsLoadWorker extends ChangeNotifier {
  final RolloverPanel panel;
  final RolloverOptionsContent content;
  final boolean showEmptyMessage;

  OptionsLoadWorker(RolloverPanel panel,
      RolloverOptionsContent content, boolean showEmptyMessage)
  {
    this.panel = panel;
    this.content = content;
    this.showEmptyMessage = showEmptyMessage;
  }

  /**
   * Each group loads its own option chain through OptionChainLoader.load() before selection, so
   * load time grows with the number of groups.
   */
  protected List loadRolloverOptions() throws Exception {
    List<RolloverGroup> rollovers = RolloverPanel.settings().getPositionManager().getPortfolio(
            RolloverPanel.settings().getAccount())
        .findRolloverGroups(
            new PriceThresholdFilter(
                content.isCalls(), content.getDaysExpire()));

    for (RolloverGroup group : rollovers) {
      // Here getUnderlying() is the held option. Its strike, right and expiry drive selection, and
      // its own getUnderlying() is the contract whose chain is loaded.
      Instrument underlying = (Instrument) group.getUnderlying();

      Instrument contract = underlying.getUnderlying();

      OptionChainLoader chainLoader =
          new OptionChainLoader(contract, RolloverPanel.getContextOf(panel).getFrame());
      chainLoader.load();
      OptionChain chain = chainLoader.getChain();

      // Figure out the price
      double price;
      if (content.isSameStrike()) {
        price = underlying.getStrike();
      } else {
        // When the same strike is not kept, Double.MAX_VALUE is passed as the price to both
        // selectors.
        price = Double.MAX_VALUE;
      }

      // Pick the candidate expirations
      String lastExpiration = underlying.getExpiry();
      ExpirationSelector expirationSelector = new ExpirationSelector(underlying.getRight(), content.getExpirationDuration(), content.getDaysAway(), price, lastExpiration);
      List<Instrument> allOptions = expirationSelector.select(chain);
      // Pick the strike among the candidates
      StrikeSelector strikeSelector = new StrikeSelector(underlying.getUnderlying(), underlying.getRight(), price, content.getPercentAbove());

      SecDef combo = strikeSelector.select(allOptions);
      // With no match, the group keeps whatever selected item it already had and is still
      // published.
      if (combo != null) {
        // Set rollover so it can be written to table.
        Instrument selectedItem = RolloverPanel.settings().instrumentFactory.create(
                combo);
        group.setSelectedItem(selectedItem);
      }
      // Hand the row to the table while loading continues
      publishRows(new RolloverGroup[] { group });
    }
    // Sorting happens after every row was published, so the streamed rows appear unsorted until
    // onDone replaces them with this list.
    Collections.sort(rollovers);

    return rollovers;
  }

  /*
   * Shows the loaded rows once loading has finished.
   */
  @Override
  protected void onDone() {
    List newRows;
    Exception error = null;
    try {
      // get() yields the list from runInBackground. On failure the table is set to an empty list,
      // which drops the rows appended during loading.
      newRows = (List) get();
    } catch (Exception e) {
      StringUtils.logError(e);
      newRows = new ArrayList();
      error = e;
    }
    RolloverPanel.getTable(panel).setRows(newRows);

    if (error != null) {
      // The wrapped cause is shown when present, otherwise the exception itself.
      Throwable cause = error.getCause() != null ? error.getCause() : error;
      StringUtils.showMessage(RolloverPanel.getContextOf(panel).getFrame(),
          cause.toString());
    } else if (newRows.isEmpty() && showEmptyMessage) {
      StringUtils.showMessage(RolloverPanel.getContextOf(panel).getFrame(),
          Language.get("There_are_no_items_to_display"));
    }

    BusyCursor.setBusy(RolloverPanel.getContextOf(panel).getFrame(), false);
  }

  @Override
  protected void onChunks(List list) {
    RolloverPanel.getTable(panel).appendRows(list);
    RolloverPanel.getTable(panel).refresh();
  }

  @Override
  protected Object runInBackground() throws Exception {
    return loadRolloverOptions();
  }
}
