package jalrorio;

public class ProxyLookupHandler {
}
