/*
 * Presents a stored PositionRecord as a BaseRecord: change notifications are ignored and the three
 * queried values come from the record.
 */
package jclient.record;

import jclient.BaseRecord;
import jclient.Instrument2;

class ReadOnlyRecordView extends BaseRecord {
    
    final PositionRecord record;
    
    ReadOnlyRecordView(PositionRecord record) {
        this.record = record;
    }

    /**
     * Both change hooks ignore their input, so nothing is recorded.
     */
    @Override
    public void a(RecordChangeEnum recordChangeEnum, boolean add) { }

    @Override
    public void a(int scope, RecordChangeEnum recordChangeEnum) { }

    @Override
    public Instrument2 l() {
        return record.n();
    }

    @Override
    public boolean m() {
        return record.M();
    }

    @Override
    public double n() {
        return record.O();
    }
}
