package scanner;

import java.util.List;

/**
 * Encapsulate a list of scanner rows and row add/update operations.
 */
public interface ScanController {
  void refresh();

  List getRows();

  /**
   * add a row to the table.
   *
   * @param p a row
   */
  void addRow(final TitlePane p);

  TitlePane findRow(final Contract contract);

  void updateRow(final Contract contract, final ScanResponse response);

  void clear();

  void select();

  boolean isLoading();

  void reset();

  /**
   * The controller's timed updates go back to the interval (ms) given, as after a trial interval;
   * a controller without timed updates has none to change.
   */
  default void stop(int interval) {
  }
}
