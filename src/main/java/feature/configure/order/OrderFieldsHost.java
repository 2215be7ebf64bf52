package feature.configure.order;

public interface OrderFieldsHost {
}
