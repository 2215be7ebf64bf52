/*
 * Commission line of a trades file, parsed from FIX fields and written back in the same field
 * form. The reference comes from field 17. The exec id comes from field 60, or from field 52 when
 * 60 is absent, and the report time is parsed from it.
 */
package jalrotor.trades;

import jalrotor.def.AccountSpec;

import talrenex.ExecReport;

import jfix.FixBase;
import jfix.FixReader;

import jutils.ReportTime;

/**
 * Commission report.
 */
public class CommissionRecord implements ReportEntry 
{
    private String  tag;
    private AccountSpec   account;
    private String  execId;
    private String  reference;
    private String  commissionId;

    public String getReference() { return reference; }

    public String getNormalizedReference() { return ExecReport.normalizeId(getReference(), false); }

    public String getExecId() { return execId; }

    public String getCommissionId() { return commissionId; }

    public AccountSpec getAccount() {
        return account;
    }

    public String getTag() {
        return tag;
    }
       
    public CommissionRecord(FixReader src) 
    {
        reference    = src.get(17);
        execId       = src.get(60);
        if (null == execId) {
            execId = src.get(52);
        }

        // load commission identifier
        if (src.containsKey(6631)) {
            commissionId = src.get(6631);
        }
        // An account is set only when field 1 is present, and field 6639, if also present, takes
        // its place as the account source.
        if (src.containsKey(1)) {
            if (src.containsKey(6639)) {
                account = new AccountSpec(ExecReport.parseAccount(src.get(6639)));
            }
            else {
                account = new AccountSpec(ExecReport.parseAccount(src.get(1)));
            }
        }
        if (src.containsKey(99997)) {
            tag = src.get(99997);
        }
    }

    public ReportTime getReportTime() { return ReportTime.parse(execId); }

    /**
     * Builds the FIX representation of the record.
     */
    public String toFix() 
    {
        StringBuilder sb = new StringBuilder();
        // Field 40 is always written as A, which is how the file loader tells commission lines
        // from exec lines. The tag is never written, and field 6631 appears only when a commission
        // id was read.
        sb.append(40).append('=').append("A").append(FixBase.FIELD_SEPARATOR);
        sb.append(17).append('=').append(reference).append(FixBase.FIELD_SEPARATOR);
        sb.append(60).append('=').append(execId).append(FixBase.FIELD_SEPARATOR);
        if (null != commissionId) {
            sb.append(6631).append('=').append(commissionId).append(FixBase.FIELD_SEPARATOR);
        }
        sb.append(1).append('=').append(account);
        return (sb.toString());
    }
}
