package feature.optionhedger.rollover;

import java.util.List;

/**
 * An underlying that the position book hands the rows of its accounts to.
 */
public interface RolloverWriter {
    void setItems(List items);
}
