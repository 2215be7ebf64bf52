package obtator.teltelio;

public class ErrorStep {
}
