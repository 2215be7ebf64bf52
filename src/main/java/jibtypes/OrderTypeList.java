package jibtypes;

public class OrderTypeList {
}
