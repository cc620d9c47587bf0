/*
 * Part of the server stand-in (see StubServer): the settings' passwords, pay password, feedback,
 * version update (the newest row of "versions", its file served under /supplyanddemand/files/)
 * and logout. A user's "paypassword" is "0" (as the app tests it) or empty while none is set,
 * else the MD5 the app sent.
 */
package com.lanritia.lxkj.server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lanritia.lxkj.server.StubServer.fail;
import static com.lanritia.lxkj.server.StubServer.ok;

class SetApi {

    static void register(final StubServer server) {
        final Store store = server.store;
        for (Map<String, Object> version : store.table("versions")) {
            // The seeded release files: a stand-in package of the given size, made of its own name.
            byte[] name = String.valueOf(version.get("file")).getBytes(StandardCharsets.UTF_8);
            byte[] data = new byte[Integer.parseInt(String.valueOf(version.get("size")))];
            for (int i = 0; i < data.length; i++) {
                data[i] = name[i % name.length];
            }
            store.files.put(String.valueOf(version.get("file")), data);
        }
        server.register("engineeraddpaypassword", request -> {
            Map<String, Object> user = store.user(request.get("uid"));
            if (user == null) {
                return fail("用户不存在");
            }
            if (hasPayPassword(user)) {
                return fail("已设置支付密码");
            }
            if (request.get("newpaypassword").isEmpty()) {
                return fail("请输入支付密码");
            }
            user.put("paypassword", request.get("newpaypassword"));
            return ok("支付密码设置成功");
        });
        server.register("engineerupdatepaypassword", request -> {
            Map<String, Object> user = store.user(request.get("uid"));
            if (user == null) {
                return fail("用户不存在");
            }
            if (!hasPayPassword(user) || !request.get("oldpaypassword").equals(user.get("paypassword"))) {
                return fail("原支付密码错误");
            }
            if (request.get("newpaypassword").isEmpty()) {
                return fail("请输入新支付密码");
            }
            user.put("paypassword", request.get("newpaypassword"));
            return ok("支付密码修改成功");
        });
        server.register("addengineerfeedback", request -> {
            if (store.user(request.get("uid")) == null) {
                return fail("用户不存在");
            }
            if (request.get("content").trim().isEmpty()) {
                return fail("请输入反馈内容");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("feedbackid", store.nextId("feedbacks", "feedbackid"));
            row.put("uid", request.get("uid"));
            row.put("content", request.get("content"));
            row.put("adtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            store.table("feedbacks").add(row);
            return ok("提交成功，感谢您的反馈");
        });
        server.register("versionupdate", request -> {
            List<Map<String, Object>> versions = store.table("versions");
            if (versions.isEmpty()) {
                return fail("暂无版本信息");
            }
            Map<String, Object> latest = versions.get(versions.size() - 1);
            Map<String, Object> reply = ok("");
            reply.put("versioncode", latest.get("versioncode"));
            reply.put("versionname", latest.get("versionname"));
            reply.put("content", latest.get("content"));
            reply.put("url", request.fileUrl(String.valueOf(latest.get("file"))));
            return reply;
        });
        server.register("engineeroutlogin", request -> {
            Map<String, Object> user = store.user(request.get("uid"));
            if (user == null) {
                return fail("用户不存在");
            }
            user.put("logintoken", "");
            user.put("token", "");
            return ok("退出成功");
        });
    }

    static boolean hasPayPassword(Map<String, Object> user) {
        Object paypassword = user.get("paypassword");
        return paypassword != null && !"0".equals(paypassword) && !"".equals(paypassword);
    }
}
