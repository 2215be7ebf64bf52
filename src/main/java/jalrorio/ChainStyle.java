package jalrorio;

public class ChainStyle {
}
