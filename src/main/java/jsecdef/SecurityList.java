package jsecdef;

public class SecurityList {
}
