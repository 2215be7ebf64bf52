package talrenex;

import jclient.Order;

public class ExecReportElement extends Order {
}
