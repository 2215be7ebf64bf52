package obtator.teltelio;

public class IbtkStep {
}
