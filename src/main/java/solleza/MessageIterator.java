package solleza;

public class MessageIterator {
}
