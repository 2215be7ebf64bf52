package jalrorio;

public class ComboSecDefRequest {
}
