/*
 * Static accessors for the current user's data kept in preferences through SPUtils. The user id
 * and login token come from the default store and the city id from a separate "city" store. Every
 * profile field is read by parsing the stored user JSON through getUserInfo and then reading its
 * data object. Each getter turns a missing value into an empty string and logs an error, but what
 * counts as missing differs: for the id, token and city id it is only null, and for profile fields
 * it is only a missing data object. isLogin alone also treats an empty id as absent.
 */
package com.lanritia.lxkj.common.http;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lanritia.lxkj.common.base.UserInfoEntity;
import com.google.gson.Gson;

public class GlobalInfo {
    /**
     * Parses the JSON stored under "KEY_UserInfoEntity" on every call. Ten profile getters in a
     * row mean ten full parses, so read the entity once when several fields are needed. With no
     * profile stored it is an empty entity, whose data object is missing.
     */
    public static UserInfoEntity getUserInfo() {
        // A malformed stored string makes Gson throw. Nothing here catches the exception, so it
        // reaches every getter that depends on this method.
        UserInfoEntity entity = new Gson().fromJson(SPUtils.getInstance().getString("KEY_UserInfoEntity"), UserInfoEntity.class);
        // Replacing null with a fresh entity is what lets each profile getter call getDataobject
        // without first checking the entity itself.
        return entity == null ? new UserInfoEntity() : entity;
    }

    public static String getUserId() {
        // Only null becomes an empty string; a stored empty id is returned as it is, and isLogin
        // is the check that treats both cases as logged out.
        String uid = SPUtils.getInstance().getString("uid");
        if (uid == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return uid;
        }
    }

    public static String getLogintoken() {
        // Same null-only rule as getUserId, applied to the login token read from the default
        // store.
        String logintoken = SPUtils.getInstance().getString("logintoken");
        if (logintoken == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return logintoken;
        }
    }

    public static String getCid() {
        // Reads the "city" store rather than the default one, so clearing the default store leaves
        // the city id in place.
        String cityId = SPUtils.getInstance("city").getString("cityId");
        if (cityId == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return cityId;
        }
    }

    public static String getNickName() {
        // Each profile getter below follows this pattern: a fresh parse of the stored JSON, with
        // the empty-string fallback only when the data object is missing. When the data object
        // exists, the field is returned unchanged and is not replaced even if it is null or empty.
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getNickname();
        }
    }

    public static String getEngineerstar() {
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getEngineerstar();
        }
    }

    public static String getHeadImg() {
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getIcon();
        }
    }

    public static String getPhone() {
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getPhone();
        }
    }

    public static String getPaypassword() {
        // Returns the pay password field exactly as it appears in the stored profile JSON; nothing
        // is masked or transformed here.
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getPaypassword();
        }
    }

    public static String getSex() {
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getSex();
        }
    }

    public static String getAge() {
        // Age comes back as a string from the profile, with no numeric parsing or validation.
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getAge();
        }
    }

    public static String getRealname() {
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getRealname();
        }
    }

    public static String getCompanyname() {
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getCompanyname();
        }
    }

    public static String getInid() {
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getInid();
        }
    }

    public static String getIndustrys() {
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getIndustrys();
        }
    }

    public static String getWorkingyears() {
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getWorkingyears();
        }
    }

    public static String getIsauth() {
        // The isauth value is a string, so callers compare its text rather than test a boolean.
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getIsauth();
        }
    }

    public static String getAuthreason() {
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getAuthreason();
        }
    }

    public static String getInvitationcode() {
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getInvitationcode();
        }
    }

    public static String getBalance() {
        // Balance and its three numbered variants are separate profile fields, each returned as a
        // raw string with no numeric conversion.
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getBalance();
        }
    }

    public static String getBalance1() {
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getBalance1();
        }
    }

    public static String getBalance2() {
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getBalance2();
        }
    }

    public static String getBalance3() {
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getBalance3();
        }
    }

    public static String getIntegrals() {
        // Integrals is also returned as a string, so callers that need a number must parse it
        // themselves.
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getIntegrals();
        }
    }

    public static String getAddressid() {
        UserInfoEntity.DataobjectBean userInfoEntity = getUserInfo().getDataobject();
        if (userInfoEntity == null) {
            LogUtils.e("获取个人信息异常");
            return "";
        } else {
            return userInfoEntity.getAddressid();
        }
    }

    public static boolean isLogin() {
        // Unlike getUserId, this treats both null and an empty stored id as logged out. It does
        // not look at the login token at all.
        String uid = SPUtils.getInstance().getString("uid");
        if (uid == null || "".equals(uid)) {
            return false;
        } else {
            return true;
        }
    }
}
