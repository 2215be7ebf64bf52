package jsecdef;

public class SecDefSupport implements SecDefListener {
}
