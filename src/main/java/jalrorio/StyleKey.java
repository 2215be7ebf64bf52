package jalrorio;

public class StyleKey {
}
