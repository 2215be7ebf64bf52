package jfix;

import java.util.ArrayList;
import java.util.List;

/** The classification entries of one request, with the categories they fall in. */
public class ClassificationResponse extends ArrayList<ClassificationEntry> {
    private static final long serialVersionUID = 1L;

    private final String requestId;
    private final List<CompanyCategory> categories = new ArrayList<CompanyCategory>();
    private String key;

    public ClassificationResponse(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<CompanyCategory> getCategories() {
        return categories;
    }

    /** The cache key the response is stored under. */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
