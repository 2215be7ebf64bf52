package jsecdef;

public class SecDefMessage {
}
