package belvalio;

public class CompletedOrderSettings {
}
