package velvitro.reader.picture.model.network.response;

/**
 * Stored and restored whole by PreferencesManager; no caller reads its fields.
 */
public class PatronsResponse {
}
