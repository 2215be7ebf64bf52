package jalrotor.summary;

import jtable.basic.TableData;

public class SummaryRows extends TableData {
}
