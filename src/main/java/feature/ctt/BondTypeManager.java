package feature.ctt;

public class BondTypeManager {
    public static class BondType {
    }
}
