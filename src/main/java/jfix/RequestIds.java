package jfix;

/** Request ids made of a prefix and a counter shared by all requests. */
public class RequestIds {
    public static String fromPrefix(String prefix) {
        return FixBase.newRequestId(prefix);
    }
}
