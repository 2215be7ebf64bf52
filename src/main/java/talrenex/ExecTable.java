package talrenex;

public interface ExecTable {
}
