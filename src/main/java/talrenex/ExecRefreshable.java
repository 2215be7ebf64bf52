package talrenex;

/**
 * Notified when an execution changes; the flag's meaning is up to the caller.
 */
public interface ExecRefreshable {
  void refresh(ExecReportElement exec_report_element, boolean bool);
}
