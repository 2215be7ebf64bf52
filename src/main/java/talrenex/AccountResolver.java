package talrenex;

public class AccountResolver {
}
