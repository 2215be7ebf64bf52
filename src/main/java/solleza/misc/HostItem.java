package solleza.misc;

public class HostItem {
}
