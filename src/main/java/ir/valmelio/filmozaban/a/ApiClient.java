package ir.valmelio.filmozaban.a;

import c.ay;
import c.ba;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiClient {
    private static ay createRetrofit(String url) {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .b(120, TimeUnit.SECONDS)
                .a(120, TimeUnit.SECONDS)
                .c(120, TimeUnit.SECONDS)
                .build();

        return new ba()
                .a(url)
                .a(c.a.a.a_2.a())
                .a(httpClient)
                .a();
    }

    public static ApiService createService(String url) {
        return createRetrofit(url).a(ApiService.class);
    }
}
