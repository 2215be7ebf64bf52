package feature.search;

/**
 * Told how far a long task has come, as a fraction from 0 to 1.
 */
public interface ProgressMonitor {
    void setProgress(double fraction);
}
