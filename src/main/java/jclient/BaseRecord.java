package jclient;

import jclient.record.RecordChangeEnum;
import jclient.record.RecordListener;

/** A listener on a record's changes that also answers the record's instrument and position values. */
public abstract class BaseRecord implements RecordListener {

    public void a(RecordChangeEnum recordChangeEnum, boolean add) {}

    public void a(int scope, RecordChangeEnum recordChangeEnum) {}

    public abstract Instrument2 l();

    public abstract boolean m();

    public abstract double n();
}
