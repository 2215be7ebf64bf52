package belvalio;

public class OdPrimaryOrder {
}
