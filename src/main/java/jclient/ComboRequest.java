package jclient;

import feature.timerange.LoadRequest;

public class ComboRequest extends LoadRequest {

    public ComboRequest() {
    }

}
