/*
 * Builds the Retrofit service used for network calls: each createService call makes a new OkHttp
 * client with 120-second connect, read and write timeouts, and a new Retrofit instance with Gson
 * conversion against the given base URL.
 */
package ir.valmelio.filmozaban.a;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiClient {
    private static Retrofit createRetrofit(String url) {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();

        // Callbacks touch views, so they run on the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit resolves the relative endpoint paths against this base URL, which it requires
        // to end in a slash.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .callbackExecutor(mainHandler::post)
                .build();
    }

    public static ApiService createService(String url) {
        return createRetrofit(url).create(ApiService.class);
    }
}
