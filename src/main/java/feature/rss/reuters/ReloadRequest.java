/*
 * Scheduled request that, when executed, opens a news stream for its second tag array; the first
 * array only feeds the inherited description.
 */
package feature.rss.reuters;

import feature.rss.RequestContext;
import feature.rss.Tag;

class ReloadRequest extends TagRequest {
    final ReutersSupplier supplier;
    final Tag[] tags3;

    ReloadRequest(Tag[] tags, ReutersSupplier supplier, Tag[] tags3) {
        super(tags);
        this.supplier = supplier;
        this.tags3 = tags3;
    }

    @Override
    public void execute(RequestContext context) {
        supplier.reload(tags3);
    }
 }
