package jalrorio;

public class ComboLegLabels {
}
