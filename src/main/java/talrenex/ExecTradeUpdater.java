/*
 * Callback that applies a new execution's commission data for one request key. A commission
 * report, when present, goes to the contract store and ends the call.
 */
package talrenex;

class ExecTradeUpdater implements ExecutionCallback {
  final ExecKey key;

  ExecTradeUpdater(ExecKey requestKey) {
    key = requestKey;
  }

  public void onExecution(ExecReportElement execReport, CommissionReport commissionReport,
      Commission commission) {
    if (commissionReport != null) {
      ContractStore.applyCommissionReport(key, execReport, commissionReport);
      return;
    }
    if (commission != null) {
      AccountEntry entry = ((AccountEntry) ContractStore.current().getAccountEntries()
          .find(execReport.getContractKey(), execReport.getAccount()));
      Commission currentCommission = execReport.getCommission();
      // The account entry is adjusted by the current commission minus the converted new one, and
      // an amount that cannot be converted counts as zero. For example, a current 5.0 and a
      // converted 3.0 give an adjustment of 2.0.
      double converted = execReport.convertCommission(commission.getAmount(), commission.getCurrency());
      double c = (converted == Double.MAX_VALUE ? 0.0 : converted);
      entry.adjustCommission((currentCommission.getAmount() - c));
    }
  }
}
