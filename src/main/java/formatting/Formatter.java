package formatting;

public class Formatter {
}
