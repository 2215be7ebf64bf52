package talrenex;

/**
 * Notified when an execution is added or changes; added is true for a new one.
 */
public interface ExecRefreshable {
  void refresh(ExecReportElement execution, boolean added);
}
