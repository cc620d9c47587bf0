/*
 * Part of the server stand-in (see StubServer): the engineer's addresses. The default one is the
 * user's addressid; each address's isdefault is told from it.
 */
package com.lanritia.lxkj.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lanritia.lxkj.server.StubServer.fail;
import static com.lanritia.lxkj.server.StubServer.ok;

class AddressApi {

    private static final String[] FIELDS = {"name", "phone", "province", "city", "area", "addressdetail"};

    static void register(final StubServer server) {
        final Store store = server.store;
        server.register("engineerAddressList", request -> {
            Map<String, Object> user = store.user(request.get("uid"));
            if (user == null) {
                return fail("用户不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> address : store.where("addresses", "uid", user.get("uid"))) {
                rows.add(shown(store, address));
            }
            Map<String, Object> reply = ok("");
            reply.put("dataList", rows);
            return reply;
        });
        server.register("engineerAddressdetail", request -> {
            Map<String, Object> address = store.find("addresses", "addressid", request.get("addressid"));
            if (address == null) {
                return fail("地址不存在");
            }
            Map<String, Object> reply = ok("");
            reply.put("dataobject", shown(store, address));
            return reply;
        });
        server.register("engineeraddAddress", request -> {
            Map<String, Object> user = store.user(request.get("uid"));
            if (user == null) {
                return fail("用户不存在");
            }
            for (String field : FIELDS) {
                if (request.get(field).isEmpty()) {
                    return fail("请填写完整的地址信息");
                }
            }
            Map<String, Object> address;
            if (request.get("addressid").isEmpty()) {
                address = new LinkedHashMap<>();
                address.put("addressid", store.nextId("addresses", "addressid"));
                address.put("uid", user.get("uid"));
                store.table("addresses").add(address);
            } else {
                address = store.owned("addresses", "addressid", request);
                if (address == null) {
                    return fail("地址不存在");
                }
            }
            for (String field : FIELDS) {
                address.put(field, request.get(field));
            }
            if ("1".equals(request.get("isdefault"))) {
                user.put("addressid", address.get("addressid"));
            } else if (address.get("addressid").equals(user.get("addressid"))) {
                user.put("addressid", "");
            }
            return ok("保存成功");
        });
        server.register("engineerdeleteAddress", request -> {
            Map<String, Object> address = store.owned("addresses", "addressid", request);
            if (address == null) {
                return fail("地址不存在");
            }
            store.table("addresses").remove(address);
            Map<String, Object> user = store.user(request.get("uid"));
            if (address.get("addressid").equals(user.get("addressid"))) {
                user.put("addressid", "");
            }
            return ok("删除成功");
        });
    }

    /** An address as the app reads it, with isdefault "1" when it is its user's default. */
    private static Map<String, Object> shown(Store store, Map<String, Object> address) {
        Map<String, Object> row = new LinkedHashMap<>(address);
        Map<String, Object> user = store.user(String.valueOf(address.get("uid")));
        row.put("isdefault", user != null && address.get("addressid").equals(user.get("addressid")) ? "1" : "0");
        return row;
    }
}
