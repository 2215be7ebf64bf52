package jfix;

import jclient.RfqOrderRequest;

public class FixRequest extends RfqOrderRequest {
}
