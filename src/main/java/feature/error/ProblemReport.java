package feature.error;

public class ProblemReport {
}
