package jclient;

import jclient.record.RecordChangeEnum;

public class BaseRecord {

    public void a(RecordChangeEnum recordChangeEnum, boolean add) {}

    public Instrument2 l() { return null; }

    public boolean m() { return false; }

    public double n() { return 0; }
}
