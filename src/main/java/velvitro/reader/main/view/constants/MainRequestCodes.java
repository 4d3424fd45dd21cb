package velvitro.reader.main.view.constants;

/** Request codes of the results the main screens wait for. */
public final class MainRequestCodes {

    public static final int CHANGE_PASS = 1001;

    private MainRequestCodes() {
    }

    public static final class AppUpdate {
        public static final int REQUEST_CODE = 1002;

        private AppUpdate() {
        }
    }
}
