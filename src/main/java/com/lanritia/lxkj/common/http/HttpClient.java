package com.lanritia.lxkj.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.download.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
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

    /**
     * Downloads the file at {@code url} (moved by the setting like every address) into {@code file}
     * through {@link ApiService#download}, off the main thread; the listener hears on the main
     * thread the size, then the progress in percent (100 when the file is complete) or a failure.
     */
    public static void download(final String url, final File file, final DownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<ResponseBody> response = api().download(resolve(url, url), new HashMap<String, String>()).execute();
                    if (!response.isSuccessful()) {
                        throw new IOException(response.code() + " " + response.message());
                    }
                    ResponseBody body = response.body();
                    final long total = body.contentLength();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onStartDownload(total);
                        }
                    });
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int shown = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != shown && progress < 100) {
                                shown = progress;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgress(progress);
                                    }
                                });
                            }
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(100);
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFail(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    public <T> void postJson(OnResultListener<T> listener) {
        send(RequestBody.create(JSON, builder.paramsJson == null ? "{}" : builder.paramsJson), listener);
    }

    public <T> void postFile(OnResultListener<T> listener) {
        send(builder.paramsFile, listener);
    }

    private <T> void send(RequestBody body, final OnResultListener<T> listener) {
        final BaseActivity loader = builder.loader instanceof BaseActivity ? (BaseActivity) builder.loader : null;
        if (loader != null) {
            loader.showLoading();
        }
        api().executePostBody(resolve(builder.baseUrl, builder.url), body).enqueue(new Callback<ResponseBody>() {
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

        /** A multipart body, for {@link HttpClient#postFile}. */
        public Builder paramsFile(RequestBody paramsFile) {
            this.paramsFile = paramsFile;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }
}
