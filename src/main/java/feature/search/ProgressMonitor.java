package feature.search;

public class ProgressMonitor {
}
