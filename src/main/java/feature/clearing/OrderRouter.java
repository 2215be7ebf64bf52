package feature.clearing;

public class OrderRouter {
}
