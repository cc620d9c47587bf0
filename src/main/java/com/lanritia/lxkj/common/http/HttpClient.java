package com.lanritia.lxkj.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Posts a request to the server through {@link ApiService} and hands the reply, parsed by Gson into
 * the class given to {@link Builder#bodyType}, to an {@link OnResultListener} on the main thread.
 * The address is {@code url} resolved against {@code baseUrl}. The system property
 * {@value #SERVER_PROPERTY} (for instance "http://127.0.0.1:8080"), when set, replaces the scheme,
 * host and port of every address, so that one setting points all the hosts the code names at
 * another server.
 */
public class HttpClient {

    public static final String SERVER_PROPERTY = "lxkj.server";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static ApiService apiService;

    private final Builder builder;

    private HttpClient(Builder builder) {
        this.builder = builder;
    }

    static synchronized ApiService api() {
        if (apiService == null) {
            final Handler main = new Handler(Looper.getMainLooper());
            apiService = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            main.post(command);
                        }
                    })
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * The address of {@code url} against {@code baseUrl}, moved to the server the setting names.
     */
    public static String resolve(String baseUrl, String url) {
        HttpUrl address = HttpUrl.get(baseUrl).resolve(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (address == null || server == null || server.isEmpty()) {
            return String.valueOf(address);
        }
        HttpUrl to = HttpUrl.get(server);
        return address.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    public <T> void postJson(OnResultListener<T> listener) {
        send(RequestBody.create(JSON, builder.paramsJson == null ? "{}" : builder.paramsJson), listener);
    }

    public <T> void post2(OnResultListener<T> listener) {
        send(builder.paramsFile, listener);
    }

    private <T> void send(RequestBody body, final OnResultListener<T> listener) {
        final BaseActivity loader = builder.loader instanceof BaseActivity ? (BaseActivity) builder.loader : null;
        if (loader != null) {
            loader.showLoading();
        }
        api().executePost2(resolve(builder.baseUrl, builder.url), body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (loader != null) {
                    loader.stopLoading();
                }
                if (!response.isSuccessful()) {
                    listener.onError(response.code(), response.message());
                    return;
                }
                T result;
                try {
                    result = parse(response.body().string());
                } catch (IOException | RuntimeException e) {
                    listener.onFailure(String.valueOf(e.getMessage()));
                    return;
                }
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (loader != null) {
                    loader.stopLoading();
                }
                listener.onFailure(String.valueOf(t.getMessage()));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(String body) {
        if (builder.bodyType == DataType.STRING) {
            return (T) body;
        }
        return (T) new Gson().fromJson(body, builder.clazz);
    }

    public static class Builder {
        private Context loader;
        private String baseUrl;
        private String url;
        private int bodyType = DataType.JSON_OBJECT;
        private Class<?> clazz;
        private String paramsJson;
        private RequestBody paramsFile;

        /** Shows the screen's loading HUD while the request runs. */
        public Builder loader(Context loader) {
            this.loader = loader;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /** How the reply is read ({@link DataType}) and, for JSON, the class it is parsed into. */
        public Builder bodyType(int bodyType, Class<?> clazz) {
            this.bodyType = bodyType;
            this.clazz = clazz;
            return this;
        }

        public Builder paramsJson(String paramsJson) {
            this.paramsJson = paramsJson;
            return this;
        }

        /** A multipart body, for {@link HttpClient#post2}. */
        public Builder paramsFile(RequestBody paramsFile) {
            this.paramsFile = paramsFile;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }
}
