package feature.optionhedger.write;

import java.util.List;

/**
 * A stock position that the position book fills in stages: the accounts' rows are handed over,
 * the written options are added in the write stage, and the position is then allocated, its rows
 * recalculated, unwritable rows deselected and dropped.
 */
public interface PositionWriter {
    void setItems(List items);

    void endWriteStage();

    void endFinishStage();

    void flush();

    void close();
}
