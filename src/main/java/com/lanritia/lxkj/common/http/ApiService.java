/*
 * Declares the Retrofit endpoints the app calls. Each endpoint takes its full address through
 * @Url, so one interface serves any path, and each yields the raw ResponseBody for the caller to
 * parse. Plain GET, form POST and raw-body POST return Calls, while the two downloads stream the
 * body instead of buffering it.
 */
package com.lanritia.lxkj.common.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口服务
 */
public interface ApiService {

    // ------------------------- 通用请求 -------------------------

    /**
     * GET请求
     */
    @GET
    Call<ResponseBody> executeGet(
            @Url String url);

    /**
     * 表单POST请求
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> executePost(
            @Url String url,
            @FieldMap Map<String, Object> map);

    /**
     * Unlike executePost, no form encoding is applied here; the RequestBody supplies its own
     * content type, such as JSON or multipart.
     */
    @POST
    Call<ResponseBody> executePostBody(@Url String url, @Body RequestBody body);

    // ------------------------- 特殊请求 -------------------------

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Call<ResponseBody> download(
            @Url String url,
            @HeaderMap Map<String, String> headers);

    /**
     * 文件下载
     */
    @Streaming // 大文件时要加不然会OOM
    @GET
    Observable<ResponseBody> downloadFileWithUrlSync(
            @Url String fileUrl);

}
