package feature.company;

/** Receives what a company data request brings; onError when it failed. */
public interface CompanyDataCallback {
	void onError();
}
