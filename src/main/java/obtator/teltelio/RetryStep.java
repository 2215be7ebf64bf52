package obtator.teltelio;

public class RetryStep {
}
