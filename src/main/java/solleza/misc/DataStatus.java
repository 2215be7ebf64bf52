package solleza.misc;

public class DataStatus {
}
