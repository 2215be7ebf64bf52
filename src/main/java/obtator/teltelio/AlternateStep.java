package obtator.teltelio;

public class AlternateStep {
}
