package feature.search.local;

import feature.search.ProgressMonitor;

/**
 * The progress of one part of a task: the part's own fraction is reported to the whole task's
 * monitor scaled by the part's weight, after the offset the earlier parts cover.
 */
public class WeightedProgress implements ProgressMonitor {
    private final ProgressMonitor parent;
    private final double offset;
    private final double weight;

    public WeightedProgress(ProgressMonitor parent, double offset, double weight) {
        this.parent = parent;
        this.offset = offset;
        this.weight = weight;
    }

    public void setProgress(double fraction) {
        parent.setProgress(offset + fraction * weight);
    }
}
