package jalrorio;

public class ComboLegList {
}
