package jalrorio;

public class OrderContract {
}
