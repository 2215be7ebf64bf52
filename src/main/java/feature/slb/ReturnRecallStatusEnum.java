package feature.slb;

import talrenex.ExecReportElement;

/** Whether a stock loan execution returns or recalls the shares. */
public enum ReturnRecallStatusEnum {
    ;

    /**
     * The status the trades table shows for an execution. No field of the execution report
     * carries it in the code, so it is empty.
     */
    public static String displayString(ExecReportElement exec) {
        return "";
    }
}
