package feature.configure.order;

public class ReverseOrderBox {
}
