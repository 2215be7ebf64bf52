package jalrotor;

import app.portfolio.ContractParameter;

/**
 * Decides which records (positions and other contract parameters) a view keeps.
 */
public abstract class RecordFilter {
    public abstract boolean accepts(ContractParameter rec);
}
