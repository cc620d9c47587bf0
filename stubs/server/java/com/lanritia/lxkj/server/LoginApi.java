/* Part of the server stand-in (see StubServer): SMS codes, login and the profile. */
package com.lanritia.lxkj.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static com.lanritia.lxkj.server.StubServer.fail;
import static com.lanritia.lxkj.server.StubServer.ok;

class LoginApi {

    static void register(final StubServer server) {
        final Store store = server.store;
        server.register("getValidateCode", request -> {
            String phone = request.get("phone");
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号格式错误");
            }
            store.sendCode(phone);
            return ok("验证码已发送");
        });
        server.register("engineerphoneLogin", request -> {
            Map<String, Object> user = store.find("users", "phone", request.get("phone"));
            if (!store.checkCode(request.get("phone"), request.get("code"))) {
                return fail("验证码错误");
            }
            return user == null ? fail("该手机号未注册") : login(user, request);
        });
        server.register("engineerLogin", request -> {
            Map<String, Object> user = store.find("users", "phone", request.get("phone"));
            if (user == null || !request.get("password").equals(user.get("password"))) {
                return fail("账号或密码错误");
            }
            return login(user, request);
        });
        server.register("engineeruserinfo", request -> {
            Map<String, Object> user = store.user(request.get("uid"));
            if (user == null) {
                return fail("用户不存在");
            }
            Map<String, Object> reply = ok("");
            reply.put("dataobject", profile(user));
            return reply;
        });
    }

    /** Starts a session for the user: a new login token, and the device token the app sent. */
    static Map<String, Object> login(Map<String, Object> user, StubServer.Request request) {
        user.put("logintoken", UUID.randomUUID().toString());
        user.put("token", request.get("token"));
        Map<String, Object> reply = ok("登录成功");
        reply.put("uid", user.get("uid"));
        reply.put("logintoken", user.get("logintoken"));
        return reply;
    }

    /** The profile as the app reads it: the user's row less its secrets. */
    static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> profile = new LinkedHashMap<>(user);
        profile.remove("password");
        profile.remove("logintoken");
        profile.remove("token");
        return profile;
    }
}
