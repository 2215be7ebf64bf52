package feature.clearing;

public class ClearingJob {
}
