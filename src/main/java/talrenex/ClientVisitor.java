package talrenex;

public interface ClientVisitor {
}
