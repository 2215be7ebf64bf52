/*
 * A blotter AccountInfo page that hands layout, settings and resize flag to AccountInfo.
 */
package feature.blotter;

import jclient.AccountInfo;

public class BlotterPage extends AccountInfo {
  public BlotterPage(Object layout, Object settings, boolean autoResize) {
    super(layout, settings, autoResize);
  }
}
