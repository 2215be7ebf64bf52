/*
 * Row list of combo legs shown by the order dialog. It is built either from an order's contract
 * legs, with the side worked out per leg and the price left unset, or from the leg report model of
 * an execution, with the side and price taken from each leg's report. hasValidQuantities then
 * tells the dialog whether every row has a usable price.
 */
package feature.blotter;

import jclient.AppContext;
import jclient.Order;

import jalrorio.ComboLeg;

import talrenex.ContractPoller;
import talrenex.Execution;
import talrenex.ReportKey;
import talrenex.ui.ExecutionContract;

import jfix.CharUtils;

import jsecdef.SecurityDef;

import jclient.RowList;

import jutils.Utils;

class LegTable extends RowList {
  final OrderBlotterDialog owner;

  private LegTable(final OrderBlotterDialog owner, final Order order) {
    this.owner = owner;
    for (int i = 0; i < order.getContract().getComboLegs().size(); i++) {
      final ComboLeg leg = (ComboLeg) order.getContract().getComboLegs().get(i);
      // A leg action of 1 starts as 1; any other action starts as 0.
      int s1Value = leg.getAction() == 1 ? 1 : 0;
      // the leg's side is flipped unless the order side is '1'
      if (order.getSide() != 49) {
        s1Value = s1Value == 0 ? 1 : 0;
      }
      // (char) 49 is '1' and (char) 50 is '2'. Example: leg action 1 with order side '2' flips 1
      // to 0 and gives the side name of '2'; the same leg on an order with side '1' keeps the side
      // name of '1'.
      final String sideText = CharUtils.sideName((char) (s1Value != 0 ? 49 : 50));
      final SecurityDef legSymbol = leg.getContract();
      // Double.MAX_VALUE marks a price not yet entered; allQuantitiesValid rejects it.
      addRow(new LegRow(owner, legSymbol, legSymbol.getDescription(), sideText, Double.MAX_VALUE, null));
    }
  }

  private LegTable(final OrderBlotterDialog owner, final Execution model) {
    this.owner = owner;
    // The key uses -1 as its second part, and a null result means no leg rows are added.
    final ContractPoller legModel = AppContext.getInstance().getExecutionReports().findLegModel(new ReportKey(model.getId(), -1));
    if(legModel != null) {
      for(int i = 0; i < legModel.getRowCount(); i++) {
        // Each poller row is copied into its own Execution so that its side, description and
        // report price can be read.
        final Execution legRow = new Execution(legModel.getRow(i).getData());
        final String s = CharUtils.sideName(legRow.getSide());
        addRow(new LegRow(owner, new ExecutionContract(legRow), legRow.getDescription(), s, legRow.getReport().getPrice(), null));
      }
    } else {
      Utils.warn("can't find leg report model for " + model.getId());
    }
  }

  private boolean allQuantitiesValid() {
    for(LegRow legRow : (Iterable<LegRow>) this) {
      double qty = legRow.getPrice();
      // Every leg needs a real, positive price.
      if(qty == Double.MAX_VALUE || qty <= 0) {
        return false;
      }
    }
    return true;
  }

  /**
   * The package-visible constructors delegate to the private ones, which do all the row building.
   */
  LegTable(final OrderBlotterDialog owner, final Order order, final LegTableAccess access) {
    this(owner, order);
  }

  LegTable(final OrderBlotterDialog owner, final Execution model, final LegTableAccess access) {
    this(owner, model);
  }

  static boolean hasValidQuantities(final LegTable table) {
    return table.allQuantitiesValid();
  }
}
