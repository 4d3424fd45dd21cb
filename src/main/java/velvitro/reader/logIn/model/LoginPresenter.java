package velvitro.reader.logIn.model;

import org.koin.java.KoinJavaComponent;

import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import core.data.session.PreferencesHandler;
import es.velvitro.librarium.R;
import velvitro.reader.domain.SSO;
import velvitro.reader.logIn.model.models.ClientLibrary;
import velvitro.reader.logIn.model.network.responses.LoginResponse;
import velvitro.reader.logIn.view.LoginActivity;
import velvitro.reader.utils.PreferencesManager;

/**
 * The login screen's presenter: lists the libraries, keeps the chosen one, logs in with user and
 * password through LoginInteractImpl, registers the device and then opens the main screen; errors
 * go to the screen.
 */
public class LoginPresenter implements LoginCallback, RegisterCallback {
    private final LoginActivity view;
    private final LoginInteractImpl interact;
    /**
     * The library stays null until onLibrarySelected; login passes it on as it stands.
     */
    private ClientLibrary library;
    private String user;
    private String password;

    public LoginPresenter(LoginActivity view) {
        this.view = view;
        // The interactor is created here, one per presenter, not taken from Koin.
        this.interact = new LoginInteractImpl();
    }

    public void loadLibraries() {
        interact.loadLibraries(this);
    }

    public void onLibrariesLoaded(List<ClientLibrary> libraries) {
        view.showLibraries(libraries);
    }

    /** The chosen library is kept in both stores; its server is then the app's base URL. */
    public void onLibrarySelected(ClientLibrary library) {
        this.library = library;
        // The legacy store keeps the login model as it is.
        PreferencesManager.getInstance().setClientLibrary(library);
        // The domain ClientLibrary takes non-null strings, so nulls become "". A missing sso
        // becomes SSO("", ""), where an empty type means none.
        KoinJavaComponent.<PreferencesHandler>get(PreferencesHandler.class).setClientLibrary(new velvitro.reader.domain.ClientLibrary(
                orEmpty(library.id), orEmpty(library.clientId), orEmpty(library.name), orEmpty(library.url), orEmpty(library.country),
                library.appsId == null ? null : Arrays.asList(library.appsId), orEmpty(library.favicon), orEmpty(library.logo_carnet),
                orEmpty(library.logo), new SSO(library.sso == null ? "" : orEmpty(library.sso.authType), library.sso == null ? "" : orEmpty(library.sso.url))));
        // The library's configuration of the legacy screens (login phrases, gamification switches, chat) is kept.
        interact.fetchBookInfos().observeOn(AndroidSchedulers.mainThread())
                .subscribe(PreferencesManager.getInstance()::setConfiguration, error -> { });
    }

    /** An empty user is refused before any request. */
    public void login(String user, String password) {
        // The trim applies only to this check. The user is sent and saved as typed, and an empty
        // password is not refused.
        if (user.trim().isEmpty()) {
            view.showError(view.getString(R.string.LOGIN_EMPTY_USER));
            return;
        }
        // The user and password are kept so onLoginSuccess can save the same credentials that
        // logged in.
        this.user = user;
        this.password = password;
        interact.loginWithOtk(library, user, password, this);
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        // Credentials are saved only after a successful login. Auto login and device registration
        // follow, and the main screen opens only once the device is registered.
        PreferencesManager.getInstance().setCredentials(user, password);
        interact.enableAutoLogin();
        interact.registerDevice(this);
    }

    @Override
    public void onDeviceRegistered() {
        view.openMain();
    }

    @Override
    public void onDeviceNotRegistered() {
        // The credentials saved on login stay stored when registration fails.
        view.showError(view.getString(R.string.REUSABLE_KEY_GENERIC_ERROR));
    }

    @Override
    public void onError(String message) {
        // The message is shown exactly as it was received.
        view.showError(message);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
