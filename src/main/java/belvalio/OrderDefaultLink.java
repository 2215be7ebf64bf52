package belvalio;

public class OrderDefaultLink {
}
