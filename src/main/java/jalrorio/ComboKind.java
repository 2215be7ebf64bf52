package jalrorio;

public class ComboKind {
}
