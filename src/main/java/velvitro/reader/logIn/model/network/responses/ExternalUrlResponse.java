package velvitro.reader.logIn.model.network.responses;

/**
 * The address of the external login page of a library.
 */
public class ExternalUrlResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
