package talrenex;

import java.util.ArrayList;

/** The further execution reports queued for an order while its current one is processed, in arrival order. */
public class ReportList extends ArrayList<ExecReport> {
}
