package talrenex;

public interface ExecRequest {
}
