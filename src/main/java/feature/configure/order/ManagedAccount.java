package feature.configure.order;

public class ManagedAccount {
}
