/*
 * A Query that also carries a report type string, null until set.
 */
package feature.company.fundamentals;

import solleza.xml.Query;

public class FundamentalsQuery extends Query
{
    private String m_reportType;

    public String getReportType() { return m_reportType; }
    public void setReportType(String type) { m_reportType = type; }
}
