package jalrorio;

public class DeltaPanel {
}
