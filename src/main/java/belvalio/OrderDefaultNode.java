package belvalio;

public class OrderDefaultNode {
}
