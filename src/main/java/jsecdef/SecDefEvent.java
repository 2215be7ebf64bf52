package jsecdef;

public class SecDefEvent {
}
