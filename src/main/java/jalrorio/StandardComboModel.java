package jalrorio;

public class StandardComboModel {
}
