package jsecdef;

public class SecurityDefinitionResponse {
}
