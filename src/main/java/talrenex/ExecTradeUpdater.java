package talrenex;

/**
 * Applies commission updates for one execution request key; a full commission report takes
 * precedence over a bare commission.
 */
class ExecTradeUpdater implements ExecutionCallback {
  final ExecKey key;

  ExecTradeUpdater(ExecKey exec_request_key) {
    key = exec_request_key;
  }

  public void onExecution(ExecReportElement exec_report_element, CommissionReport commission_report,
      Commission commission) {
    if (commission_report != null) {
      ContractStore.applyCommissionReport(key, exec_report_element, commission_report);
      return;
    }
    if (commission != null) {
      AccountEntry accountentry = ((AccountEntry) ContractStore.current().getAccountEntries()
          .find(exec_report_element.getContractKey(), exec_report_element.getAccount()));
      Commission currentCommission = exec_report_element.getCommission();
      double converted = exec_report_element.convertCommission(commission.getAmount(), commission.getCurrency());
      // An unconvertible amount (Double.MAX_VALUE) counts as zero, so the account is adjusted by
      // the whole current commission.
      double c = (converted == Double.MAX_VALUE ? 0.0 : converted);
      accountentry.adjustCommission((currentCommission.getAmount() - c));
    }
  }
}
