/* Part of the server stand-in (see StubServer): the mine tab, profile, phone change, real-name authentication and help. */
package com.lanritia.lxkj.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lanritia.lxkj.server.StubServer.fail;
import static com.lanritia.lxkj.server.StubServer.ok;

class MineApi {

    static void register(final StubServer server) {
        final Store store = server.store;
        server.register("getcustomers", request -> {
            if (store.table("customers").isEmpty()) {
                return fail("暂无客服电话");
            }
            Map<String, Object> reply = ok("");
            reply.put("dataobject", store.table("customers").get(0));
            return reply;
        });
        server.register("editengineerInfo", request -> {
            Map<String, Object> user = store.user(request.get("uid"));
            if (user == null) {
                return fail("用户不存在");
            }
            if (request.get("nickname").trim().isEmpty()) {
                return fail("请输入昵称");
            }
            for (String key : new String[]{"icon", "nickname", "sex", "realname"}) {
                if (request.params.containsKey(key)) {
                    user.put(key, request.get(key));
                }
            }
            return ok("修改成功");
        });
        server.register("updatePhone", request -> {
            Map<String, Object> user = store.user(request.get("uid"));
            String phone = request.get("phone");
            if (user == null) {
                return fail("用户不存在");
            }
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号格式错误");
            }
            Map<String, Object> owner = store.find("users", "phone", phone);
            if (owner != null) {
                return fail(owner == user ? "新手机号不能与原手机号相同" : "该手机号已注册");
            }
            if (!store.checkCode(String.valueOf(user.get("phone")), request.get("code1"))) {
                return fail("原手机验证码错误");
            }
            if (!store.checkCode(phone, request.get("code2"))) {
                return fail("新手机验证码错误");
            }
            user.put("phone", phone);
            return ok("换绑成功");
        });
        server.register("addengineerauth", request -> {
            Map<String, Object> user = store.user(request.get("uid"));
            if (user == null) {
                return fail("用户不存在");
            }
            if ("1".equals(user.get("isauth")) || "2".equals(user.get("isauth"))) {
                return fail("1".equals(user.get("isauth")) ? "审核中" : "您已认证");
            }
            Map<String, Object> industry = store.find("industrys", "inid", request.get("inid"));
            for (String key : new String[]{"idcard1", "idcard2", "qualifications", "workingyears", "age"}) {
                if (request.get(key).isEmpty()) {
                    return fail("请完善认证信息");
                }
            }
            if (industry == null) {
                return fail("请选择所在行业");
            }
            for (String key : new String[]{"idcard1", "idcard2", "qualifications", "inid", "workingyears", "age"}) {
                user.put(key, request.get(key));
            }
            user.put("industrys", industry.get("name"));
            user.put("isauth", "1");
            user.put("authreason", "");
            return ok("提交成功，请等待审核");
        });
        server.register("getengineerhelplist", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> page : store.where("pages", "type", "help")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("helpid", page.get("id"));
                row.put("title", page.get("title"));
                row.put("url", request.base + "/supplyanddemand/display/help?id=" + page.get("id"));
                rows.add(row);
            }
            Map<String, Object> reply = ok("");
            reply.put("dataList", rows);
            return reply;
        });
    }
}
