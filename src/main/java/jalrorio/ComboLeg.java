package jalrorio;

public class ComboLeg {
}
