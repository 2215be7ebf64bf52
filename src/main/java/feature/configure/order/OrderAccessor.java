package feature.configure.order;

public interface OrderAccessor {
}
