package jalrorio;

public class ComboDefinition {
}
