package jsecdef;

public class SecurityContract {
}
