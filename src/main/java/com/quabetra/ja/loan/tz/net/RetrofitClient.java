/*
 * Builds one shared ApiService on first use, with an OkHttp interceptor that stamps every request
 * with the token saved in MyApp.prefs. Because the token is read for each request rather than once
 * at build time, a token saved or changed after the client exists still applies to the next call.
 */
package com.quabetra.ja.loan.tz.net;

import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** The one Retrofit client of the backend at the base_url setting; every call carries the stored token. */
public class RetrofitClient {

    /**
     * The instance is created lazily by getInstance, which needs MyApp.prefs and the application
     * context to exist already.
     */
    private static RetrofitClient instance;

    private final ApiService api;

    private RetrofitClient() {
        // header() replaces any token header already on the request. When no token is saved, the
        // header is still sent, with an empty value.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", MyApp.prefs.getString("token", ""))
                        .build()))
                .build();
        // Retrofit rejects a base URL whose path does not end in "/", so the base_url string must
        // keep that trailing slash.
        api = new Retrofit.Builder()
                .baseUrl(MyApp.getContext().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Because the method is synchronized, two threads calling it at the same time cannot build two
     * clients.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public ApiService getApi() {
        return api;
    }
}
