package jalrorio;

public class ComboMatcher {
}
