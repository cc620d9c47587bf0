/* Part of the server stand-in (see StubServer): SMS codes, login and the profile. */
package com.lanritia.lxkj.server;

import java.text.SimpleDateFormat;
import java.util.Date;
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
        server.register("engineerRegister", request -> {
            String phone = request.get("phone");
            if (!store.checkCode(phone, request.get("code"))) {
                return fail("验证码错误");
            }
            if (store.find("users", "phone", phone) != null) {
                return fail("该手机号已注册");
            }
            Map<String, Object> user = newUser(store, phone);
            user.put("password", request.get("password"));
            user.put("inviter", request.get("invitationcode"));
            return ok("注册成功");
        });
        server.register("engineerupdatePassword", request -> {
            String phone = request.get("phone");
            Map<String, Object> user = store.find("users", "phone", phone);
            if (!store.checkCode(phone, request.get("code"))) {
                return fail("验证码错误");
            }
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (request.get("password").isEmpty()) {
                return fail("请输入新密码");
            }
            user.put("password", request.get("password"));
            return ok("密码修改成功");
        });
        server.register("engineerthreeLogin", request -> {
            String key = "2".equals(request.get("type")) ? "qqid" : "wxid";
            String phone = request.get("phone");
            Map<String, Object> user;
            if (phone.isEmpty()) {
                user = store.find("users", key, request.get("thirdid"));
                if (user == null) {
                    Map<String, Object> reply = ok("请绑定手机号");
                    reply.put("isnewuser", "0");
                    return reply;
                }
            } else {
                if (!store.checkCode(phone, request.get("code"))) {
                    return fail("验证码错误");
                }
                user = store.find("users", "phone", phone);
                if (user == null) {
                    user = newUser(store, phone);
                    user.put("nickname", request.get("nickname"));
                    user.put("icon", request.get("icon"));
                    user.put("inviter", request.get("invitationcode"));
                }
                user.put(key, request.get("thirdid"));
            }
            Map<String, Object> reply = login(user, request);
            reply.put("isnewuser", "1");
            return reply;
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

    /** A new engineer, not yet verified, with an invitation code of their own. */
    static Map<String, Object> newUser(Store store, String phone) {
        Map<String, Object> user = new LinkedHashMap<>();
        String uid = store.nextId("users", "uid");
        for (String field : new String[]{"nickname", "icon", "sex", "age", "realname", "companyname",
                "inid", "industrys", "workingyears", "authreason", "addressid"}) {
            user.put(field, "");
        }
        user.put("uid", uid);
        user.put("phone", phone);
        user.put("engineerstar", "5.0");
        user.put("isauth", "0");
        user.put("paypassword", "0");
        user.put("invitationcode", "GC" + (8000 + Integer.parseInt(uid)));
        for (String field : new String[]{"balance", "balance1", "balance2", "balance3"}) {
            user.put(field, "0.00");
        }
        user.put("integrals", "0");
        user.put("createtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        store.table("users").add(user);
        return user;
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
