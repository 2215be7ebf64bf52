package talrenex;

public class CommissionReport {
}
