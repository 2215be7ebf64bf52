package talrenex;

public class WriteStageVisitor {
}
