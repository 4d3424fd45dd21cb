package velvitro.reader.logIn.model.network;

import org.koin.java.KoinJavaComponent;

import java.util.List;

import core.data.session.PreferencesHandler;
import es.velvitro.librarium.R;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Single;
import rx.schedulers.Schedulers;
import velvitro.reader.base.view.App;
import velvitro.reader.logIn.model.models.ClientLibrary;
import velvitro.reader_kotlin.data.server.RetrofitDb;

/**
 * The login model's Retrofit services (RxJava 1), over the app's OkHttp client with its
 * AuthInterceptor; calls run on the io scheduler.
 */
public class NetworkService {
    private final RetrofitDb retrofitDb = KoinJavaComponent.get(RetrofitDb.class);
    private final PreferencesHandler preferences = KoinJavaComponent.get(PreferencesHandler.class);

    private Retrofit retrofit(String url) {
        return new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .client(retrofitDb.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /** The login calls of the library at this server address. */
    public LoginApi getLoginApi(String url) {
        return retrofit(url).create(LoginApi.class);
    }

    /** Device registrations on the chosen library's server. */
    public DeviceApi getDeviceApi() {
        return retrofit(preferences.getBaseUrl()).create(DeviceApi.class);
    }

    /** The libraries of this app, from the chosen (else the default) library's server. */
    public Single<List<ClientLibrary>> fetchLibraries() {
        return getLoginApi(preferences.getBaseUrl()).getLibraries(App.getAppContext().getString(R.string.libraryId));
    }
}
