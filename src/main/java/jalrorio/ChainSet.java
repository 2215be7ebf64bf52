package jalrorio;

public class ChainSet {
}
