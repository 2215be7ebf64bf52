/*
 * An AccountInfo for the blotter that passes its layout, settings and resize flag straight on.
 */
package feature.blotter;

import jclient.AccountInfo;

public class BlotterAccountInfo extends AccountInfo {
  public BlotterAccountInfo(Object layout, Object settings, boolean autoResize) {
    super(layout, settings, autoResize);
  }
}
