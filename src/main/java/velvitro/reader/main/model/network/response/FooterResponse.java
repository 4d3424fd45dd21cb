package velvitro.reader.main.model.network.response;

/**
 * Stored and restored whole by PreferencesManager; no caller reads its fields.
 */
public class FooterResponse {
}
