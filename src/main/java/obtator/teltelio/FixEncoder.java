package obtator.teltelio;

public class FixEncoder {
}
