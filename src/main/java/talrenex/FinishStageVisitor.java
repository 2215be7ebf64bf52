package talrenex;

public class FinishStageVisitor {
}
