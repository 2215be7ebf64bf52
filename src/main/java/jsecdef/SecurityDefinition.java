package jsecdef;

public class SecurityDefinition {
}
