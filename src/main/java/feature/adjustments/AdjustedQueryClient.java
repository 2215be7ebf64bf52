package feature.adjustments;

import solleza.HmdsDataListener;
import solleza.HmdsQueryClient;

import jclient.AppContext;

/** The history query client used while price adjustments are enabled. */
public class AdjustedQueryClient extends HmdsQueryClient {

    public AdjustedQueryClient(AppContext context, HmdsDataListener listener) {
        super(context, listener);
    }
}
