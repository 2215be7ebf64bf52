package belvalio;

public class OrderSettings {
}
