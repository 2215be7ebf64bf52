package jsecdef;

public class SecurityFormat {
}
