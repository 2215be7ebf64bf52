/*
 * Passes model hierarchy events from the service on to a hierarchy notifier: each
 * onHierarchyChanged callback hands its url straight to the notifier given at construction.
 */
package nia.pdf;

import com.ib.jolt.util.PdfControlIf.HierarchyNotifierIf;
import com.ib.nia.service.NiaListener;

class HierarchyForwarder extends NiaListener
{
    final HierarchyNotifierIf notifier;
    final ModelPdfControl     owner;
    
    
    HierarchyForwarder(ModelPdfControl owner, final HierarchyNotifierIf notifier)
    {
        this.owner = owner;
        this.notifier = notifier;
    }
    

    
    @Override
    public void onHierarchyChanged(String url)
    {
        notifier.onModelHierarchyChanged(url);
    }
}
