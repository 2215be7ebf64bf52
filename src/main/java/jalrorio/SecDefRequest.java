package jalrorio;

public class SecDefRequest {
}
