package com.normevo.miromarlbc.dao.api.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds and caches one WebServices per services root and timeout. Callbacks are posted to the
 * main looper, as Retrofit does on a device.
 */
public class WebServiceFactory {

    /**
     * Connect, read and write timeout, in seconds, when the caller gives none.
     */
    public static final long DEFAULT_TIMEOUT_SECONDS = 30L;

    private static WebServiceFactory instance;

    private final Map<String, WebServices> services = new HashMap<>();

    private WebServiceFactory() {
    }

    public static synchronized WebServiceFactory getInstance() {
        if (instance == null) {
            instance = new WebServiceFactory();
        }
        return instance;
    }

    public WebServices getWebServices(String servicesRoot) {
        return getWebServices(servicesRoot, DEFAULT_TIMEOUT_SECONDS);
    }

    /**
     * An invalid root throws IllegalArgumentException from Retrofit.
     */
    public synchronized WebServices getWebServices(String servicesRoot, long timeoutSeconds) {
        String baseUrl = servicesRoot.endsWith("/") ? servicesRoot : servicesRoot + "/";
        String key = baseUrl + "|" + timeoutSeconds;
        WebServices webServices = services.get(key);
        if (webServices == null) {
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .build();
            webServices = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(WebServices.class);
            services.put(key, webServices);
        }
        return webServices;
    }
}
