/*
 * Scheduled request that, when executed, runs a snapshot refresh for its second tag array; the
 * first array only feeds the inherited description.
 */
package feature.rss.reuters;

import feature.rss.RequestContext;
import feature.rss.Tag;

class RefreshRequest extends TagRequest {
    final ReutersSupplier supplier;
    final Tag[] tags2;

    RefreshRequest(Tag[] tags, ReutersSupplier supplier, Tag[] tags2) {
        super(tags);
        this.supplier = supplier;
        this.tags2 = tags2;
    }

    @Override
    public void execute(RequestContext context) {
        supplier.refresh(tags2);
    }
}
