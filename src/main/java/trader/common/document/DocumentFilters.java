package trader.common.document;

public class DocumentFilters {
}
