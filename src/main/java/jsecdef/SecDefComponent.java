package jsecdef;

public class SecDefComponent {
}
