package com.lanritia.lxkj.common.utils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Makes the multipart body of an upload: the text fields of the map, and each file under its key.
 */
public class RetrofitTools {

    public static MultipartBody.Builder builder(Map<String, String> map, String[] keys, File[] files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> field : map.entrySet()) {
            builder.addFormDataPart(field.getKey(), field.getValue());
        }
        for (int i = 0; i < files.length; i++) {
            builder.addFormDataPart(keys[i], files[i].getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), files[i]));
        }
        return builder;
    }
}
