package app.portfolio;

import java.util.Collection;
import jclient.ClientContext;

public class BulkResolverBase {
   public BulkResolverBase(ClientContext context, Collection conids) {
   }
}
