package feature.configure.order;

public class ScanOwner {
}
