/*
 * A quote listener and filter source that can also detach itself from its feed.
 */
package feature.permission;

import jclient.QuoteListener;
import jclient.record.FilterSource;

public interface PermissionCallback extends QuoteListener, FilterSource
{
   public void unregister();
}
