/*
 * Builds a security definition for one execution by copying the contract fields of the execution's
 * report into the SecurityDef setters. Only the description is read from the execution itself
 * rather than from its report.
 */
package talrenex.ui;

import jsecdef.SecurityDef;

import talrenex.ExecReportElement;
import talrenex.Execution;

/**
 * The contract of an execution, as a security definition: the fields its execution report carries.
 */
public class ExecutionContract extends SecurityDef {
    public ExecutionContract(Execution execution) {
        // A null report makes the first setter call throw a NullPointerException.
        ExecReportElement report = execution.getReport();
        setConid(report.getConid());
        setSymbol(report.getSymbol());
        setSecType(report.getSecType());
        setExchange(report.getExchange());
        setPrimaryExchange(report.getPrimaryExchange());
        setCurrency(report.getCurrency());
        setLocalSymbol(report.getLocalSymbol());
        setExpiry(report.getExpiry());
        setStrike(report.getStrike());
        setRight(report.getRight());
        setMultiplier(report.getMultiplier());
        setDescription(execution.getDescription());
    }
}
