package trader.alert.data;

public class TagParseException extends Exception {
}
