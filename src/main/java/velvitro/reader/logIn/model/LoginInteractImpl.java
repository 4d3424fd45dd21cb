/*
 * Backs the login screen. It keeps a name-sorted list of client libraries and a list of
 * per-library info entries, and it runs login, session restore, device registration and external
 * SSO calls through the network service, reporting back via callbacks. Feature flags and strings
 * come from resources bound in the constructor. Stored state such as the client library, session,
 * credentials and device uuid is read from PreferencesManager. loadLibraries must run first,
 * because it sets the presenter that sortLibraries and showError report to.
 */
package velvitro.reader.logIn.model;

import android.net.Uri;

import butterknife.BindBool;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import app.core.libraries.source.LibraryDataSource;

import es.velvitro.librarium.R;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;

import velvitro.reader.base.view.App;
import velvitro.reader.logIn.model.subscribers.ExternalLoginCallback;
import velvitro.reader.logIn.model.subscribers.LoginSubscriber;
import velvitro.reader.logIn.model.subscribers.RegisterSubscriber;
import velvitro.reader.logIn.model.models.BookInfo;
import velvitro.reader.logIn.model.models.ClientLibrary;
import velvitro.reader.logIn.model.models.SsoConfig;
import velvitro.reader.logIn.model.network.NetworkService;
import velvitro.reader.logIn.model.network.entities.DeviceRegistration;
import velvitro.reader.logIn.model.network.responses.LoginResponse;
import velvitro.reader.logIn.model.network.entities.RegistrationDevice;
import velvitro.reader.main.model.network.response.ConfigurationResponse;
import velvitro.reader.utils.ColorUtils;
import velvitro.reader.utils.DateUtils;
import velvitro.reader.utils.PreferencesManager;
import velvitro.reader.utils.settings.SettingsStore;

public class LoginInteractImpl {
    @BindString(R.string.REUSABLE_KEY_GENERIC_ERROR)
    String strUnexpectedError;

    @BindBool(R.bool.hasUrlLogin)
    boolean hasLoginByUrl;
    @BindBool(R.bool.hasOauthLogin)
    boolean hasOAuthLogin;
    @BindBool(R.bool.hasOauthLoginWithGoogle)
    boolean hasOauthLoginWithGoogle;
    @BindBool(R.bool.hasActivationEnabled)
    boolean hasActivationEnabled;
    @BindString(R.string.urlPreviousLogin)
    String loginUrl;
    @BindString(R.string.callback)
    String callback;
    @BindString(R.string.oauth_redirect_uri)
    String redirectUri;

    private LoginPresenter presenter;
    private NetworkService networkService;
    private LibraryDataSource dataSource;
    private List<ClientLibrary> libraries = new ArrayList<>();
    private List<BookInfo> entries = new ArrayList<>();

    public LoginInteractImpl() {
        // Set before binding. ButterKnife.bind then replaces it through the generated binding with
        // the value of the callback string resource.
        callback = "";
        ButterKnife.bind(this, App.getCurrentActivity());
        networkService = new NetworkService();
        dataSource = new LibraryDataSource();
    }

    private void sortLibraries() {
        // Uses String.compareTo on the names, so the order is case-sensitive: "Zeta" sorts before
        // "alpha". The presenter receives the list only after it has been sorted.
        Collections.sort(libraries, (lib1, lib2) -> lib1.getName().compareTo(lib2.getName()));
        presenter.onLibrariesLoaded(libraries);
    }

    private String mapAuthType(String authType) {
        // OAUTH maps to OAUTH2 and CAS stays CAS; every other value is sent as SAML2.
        return authType.equals("OAUTH") ? "OAUTH2" : authType.equals("CAS") ? "CAS" : "SAML2";
    }

    private Single<ConfigurationResponse> toObservable(ConfigurationResponse configurationResponse) {
        // Starts a new list so that repeated fetches replace the entries instead of appending to
        // them.
        entries = new ArrayList<>();
        addBookInfos(configurationResponse);
        return Single.just(configurationResponse);
    }

    private void setLibraries(List<ClientLibrary> clientLibraryList) {
        libraries.clear();
        libraries.addAll(clientLibraryList);
        sortLibraries();
    }

    private void showError(Throwable throwable) {
        presenter.onError(throwable.getLocalizedMessage());
    }

    public void loginWithOtk(ClientLibrary library, String code, String otk, LoginCallback callback) {
        // An invalid library fails at once with the generic error message, without any network
        // call.
        if (library.isValid()) {
            // Test builds accept remote one-time keys for test accounts
            if (App.getAppContext().getPackageName().equals("es.velvitro.odilotest") && code.startsWith("waldo_")) {
                try {
                    String timestamp = DateUtils.getTimestamp();
                    String hash = ColorUtils.hash(code + timestamp + String.valueOf(SettingsStore.getInstance().getInstallationSeed()));
                    networkService.getLoginApi(library.url).loginRemoteOtkWithoutLibrary(code, timestamp, hash, "YOUR_API_KEY").subscribe(new LoginSubscriber(callback));
                } catch (NoSuchAlgorithmException e) {

                }
            } else {
                // If a library id is stored, it is sent along with the code and otk. An empty id
                // selects the call that omits it.
                if (!PreferencesManager.getInstance().getLibraryId().isEmpty()) {
                    networkService.getLoginApi(library.url).loginOtk(code, otk, PreferencesManager.getInstance().getLibraryId()).subscribe(new LoginSubscriber(callback));
                } else {
                    networkService.getLoginApi(library.url).loginOtkWithoutLibrary(code, otk).subscribe(new LoginSubscriber(callback));
                }
            }
        } else {
            callback.onError(strUnexpectedError);
        }
    }

    public void loginWithSession(LoginCallback callback) {
        ClientLibrary library = PreferencesManager.getInstance().getClientLibrary();

        // Returns without calling the callback when no library is stored or the stored library
        // uses SSO.
        if (library == null || library.isSSO()) {
            return;
        }

        LoginResponse session = PreferencesManager.getInstance().getLoginResponse();
        // A stored session is replayed to the subscriber without any network call.
        if (session != null) {
            Observable
                    .just(session)
                    .onErrorReturn(error -> null)
                    .subscribe(new LoginSubscriber(callback));
        } else {
            // Without a session, CAS and SAML2 libraries repeat the external login using the URL
            // saved by the last successful one. Other libraries re-send the stored user code and
            // password, with the password passed as the otk.
            if (library.isCASorSAML2()) {
                loginWithExternalUrl(library, PreferencesManager.getInstance().getExternalLoginUrl(), callback);
            } else {
                String code = PreferencesManager.getInstance().getUserCode();
                String password = PreferencesManager.getInstance().getPassword();
                loginWithOtk(library, code, password, callback);
            }
        }
    }

    public void enableAutoLogin() {
        PreferencesManager.getInstance().setAutoLoginEnabled(true);
    }

    public void registerDevice(RegisterCallback callback) {
        RegisterSubscriber subscriber = new RegisterSubscriber(callback);
        // When activation is disabled by resource, registration completes immediately without a
        // request.
        if (!hasActivationEnabled) {
            subscriber.onCompleted();
        } else {
            // The callback is delivered on the main thread.
            networkService.getDeviceApi().putRegistrationDevice(ColorUtils.getDeviceId(), new DeviceRegistration(false))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RegisterSubscriber(callback));
        }
    }

    public void addBookInfos(ConfigurationResponse configuration) {
        if (configuration != null && configuration.getSections() != null && !configuration.getSections().isEmpty()) {
            for (ConfigurationResponse.ConfigSection section : configuration.getSections()) {
                // Phrases are copied into an array for BookInfo; a section with no phrases gives
                // an empty array.
                String[] phrases = new String[section.getPhrases().size()];
                for (int i = 0; i < section.getPhrases().size(); i++) {
                    phrases[i] = section.getPhrases().get(i);
                }
                entries.add(new BookInfo(section.getLibraryId(), phrases));
            }
        } else {
            // A missing or empty configuration still leaves exactly one entry, with an empty
            // library id.
            entries.add(new BookInfo(""));
        }
    }

    public void checkDeviceRegistration(LoginCallback callback) {
        networkService.getDeviceApi().getRegistrationDevice(PreferencesManager.getInstance().getUserId(), PreferencesManager.getInstance().getSessionId())
                .subscribe(new SingleSubscriber<List<RegistrationDevice>>() {
                    @Override
                    public void onSuccess(List<RegistrationDevice> registrationDeviceList) {
                        // Used here only for its device id, which is compared against each
                        // returned entry.
                        DeviceRegistration device = new DeviceRegistration(true);
                        RegistrationDevice registrationDevice = null;
                        // Keep the most recent entry matching this device by id or uuid
                        for (RegistrationDevice rDevice : registrationDeviceList) {
                            // An entry matches by device id, ignoring case, or by the stored uuid.
                            // Among matches the strictly larger lastUpdate wins: with lastUpdate
                            // values 5 and 9 the 9 entry is kept, and on a tie the earlier entry
                            // stays.
                            if ((rDevice.getDeviceId().equalsIgnoreCase(device.getDeviceId())
                                    || rDevice.getUuid().equalsIgnoreCase(PreferencesManager.getInstance().getDeviceUuid()))
                                    && (registrationDevice == null || registrationDevice.getLastUpdate() < rDevice.getLastUpdate())) {
                                registrationDevice = rDevice;
                            }
                        }
                        if (registrationDevice != null) {
                            // An inactive match is handled the same as no match. An active match
                            // stores its uuid so that later checks can match by uuid.
                            if (!registrationDevice.isActive()) {
                                callback.onDeviceNotRegistered();
                            } else {
                                PreferencesManager.getInstance().setDeviceUuid(registrationDevice.getUuid());
                            }
                        } else {
                            callback.onDeviceNotRegistered();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                });
    }

    public List<ClientLibrary> getLibraries() {
        return libraries;
    }

    public Single<ConfigurationResponse> fetchBookInfos() {
        // Each successful configuration rebuilds entries, then is passed on unchanged.
        return dataSource.getConfiguration().flatMap(this::toObservable);
    }

    /**
     * Searches in this order: the exact library id, then the fixed fallback id, then the sole
     * entry if there is exactly one. For example, if entries holds only id "", looking up "L7"
     * reaches the third step and returns that entry; with two non-matching entries the result is
     * null.
     */
    public BookInfo findBookInfo(String libraryId) {
        for (BookInfo bookInfo : entries) {
            if (Objects.equals(libraryId, bookInfo.libraryId)) return bookInfo;
        }

        for (BookInfo bookInfo : entries) {
            if (Objects.equals("P0001", bookInfo.libraryId)) return bookInfo;
        }

        return (1 == entries.size()) ? entries.get(0) : null;
    }

    public String getUsername() {
        return PreferencesManager.getInstance().getCredentials()[0];
    }

    public String getPassword() {
        return PreferencesManager.getInstance().getCredentials()[1];
    }

    public boolean isLibraryValid() {
        return PreferencesManager.getInstance().getClientLibrary().isValid();
    }

    public boolean hasCredentials() {
        String[] credentials = PreferencesManager.getInstance().getCredentials();
        return !credentials[0].isEmpty() && !credentials[1].isEmpty();
    }

    public boolean isSsoLogin() {
        return isOAuthAvailable();
    }

    /**
     * If the stored library has an SSO config, that config alone decides the result: a non-empty
     * authType gives true, and an empty or null one gives false, whatever the resource flags say.
     * The flags count only when there is no library or no SSO config.
     */
    public boolean isOAuthAvailable() {
        ClientLibrary library = PreferencesManager.getInstance().getClientLibrary();
        if (library != null) {
            SsoConfig sso = library.sso;
            if (sso != null) {
                String authType = sso.authType;
                return authType != null && !authType.isEmpty();
            }
        }
        return hasOAuthLogin || hasLoginByUrl || hasOauthLoginWithGoogle;
    }

    public void requestExternalLoginUrl(ClientLibrary library, ExternalUrlCallback callback) {
        // Uses the callback string resource as the redirect target, or the OAuth redirect uri when
        // that resource is empty. The result arrives asynchronously through ExternalLoginCallback.
        networkService.getLoginApi(library.url).getExternalLoginUrl(mapAuthType(library.sso.authType), "app", this.callback.isEmpty() ? redirectUri : this.callback).enqueue(new ExternalLoginCallback(callback));
    }

    public void loadLibraries(LoginPresenter presenter) {
        this.presenter = presenter;
        // When preferences hold saved libraries, those are used and nothing is fetched. Only an
        // empty saved list triggers the network request.
        List<ClientLibrary> savedLibraries = Arrays.asList(PreferencesManager.getInstance().getClientLibraryList());
        if (savedLibraries.size() > 0) {
            libraries.clear();
            libraries.addAll(savedLibraries);
            sortLibraries();
        } else {
            networkService.fetchLibraries()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::setLibraries, this::showError);
        }
    }

    public void loginWithExternalUrl(ClientLibrary library, String externalUrl, LoginCallback callback) {
        JsonObject body = new JsonObject();
        // Each key and value in the map that splitQuery returns for the URL becomes a string
        // property of the JSON body.
        for (Map.Entry<String, String> entry : ColorUtils.splitQuery(Uri.parse(externalUrl)).entrySet()) {
            body.addProperty(entry.getKey(), entry.getValue());
        }
        networkService.getLoginApi(library.url).postExternalLogin(mapAuthType(library.sso.authType), "app", body)
                .doOnSuccess(t -> PreferencesManager.getInstance().setExternalLoginUrl(externalUrl))
                .subscribe(new LoginSubscriber(callback));
    }

    public void loginWithExternalToken(ClientLibrary library, String externalUrl, String token, LoginCallback callback) {
        networkService.getLoginApi(library.url).postExternalLoginWithToken("app", token)
                .doOnSuccess(t -> PreferencesManager.getInstance().setExternalLoginUrl(externalUrl))
                .subscribe(new LoginSubscriber(callback));
    }
}
