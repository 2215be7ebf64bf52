package jfa;

public class FAController {
    public static class FAData {
    }

    public static class AliasType {
    }
}
