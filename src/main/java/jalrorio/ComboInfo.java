package jalrorio;

public class ComboInfo {
}
