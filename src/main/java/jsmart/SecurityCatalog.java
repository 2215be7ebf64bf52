package jsmart;

public class SecurityCatalog {
}
