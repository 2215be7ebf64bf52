package talrenex;

/** Visits each line of a position's trade breakdown. */
public interface TradeVisitor {
    void visit(ReportDetailItem detail);
}
