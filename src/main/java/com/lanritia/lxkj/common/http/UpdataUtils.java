package com.lanritia.lxkj.common.http;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Changes one field of the stored profile (the JSON under "KEY_UserInfoEntity" that GlobalInfo
 * reads) after the server has taken the change.
 */
public class UpdataUtils {

    public static void setValue(String key, String value) {
        String json = SPUtils.getInstance().getString("KEY_UserInfoEntity");
        JsonObject entity = json == null || json.isEmpty() ? new JsonObject() : new JsonParser().parse(json).getAsJsonObject();
        if (!entity.has("dataobject") || !entity.get("dataobject").isJsonObject()) {
            entity.add("dataobject", new JsonObject());
        }
        entity.getAsJsonObject("dataobject").addProperty(key, value);
        SPUtils.getInstance().put("KEY_UserInfoEntity", entity.toString());
    }
}
