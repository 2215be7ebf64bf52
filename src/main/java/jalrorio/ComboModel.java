package jalrorio;

public class ComboModel {
}
