/* Part of the server stand-in (see StubServer): the engineer's own skills and services. */
package com.lanritia.lxkj.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lanritia.lxkj.server.StubServer.fail;
import static com.lanritia.lxkj.server.StubServer.ok;
import static com.lanritia.lxkj.server.StubServer.page;

class ServiceApi {

    static void register(final StubServer server) {
        final Store store = server.store;
        server.register("getmyskillslist", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> skill : store.where("skills", "uid", request.get("uid"))) {
                if (!"0".equals(skill.get("state"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("skillsid", skill.get("skillsid"));
                    row.put("title", skill.get("title"));
                    row.put("looknum", skill.get("studycount"));
                    row.put("adtime", skill.get("createtime"));
                    row.put("authstate", skill.containsKey("authstate") ? skill.get("authstate") : "1");
                    rows.add(row);
                }
            }
            return page(rows, request.get("nowPage"), request.get("pageCount"));
        });
        server.register("getskillsstudylist", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> study : store.where("skillstudy", "skillsid", request.get("skillsid"))) {
                Map<String, Object> user = store.user(String.valueOf(study.get("uid")));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("engineername", user == null ? "" : user.get("nickname"));
                row.put("engineericon", user == null ? "" : user.get("icon"));
                // stored in seconds as the app sends it; listed in minutes
                row.put("studytime", String.valueOf((Long.parseLong(String.valueOf(study.get("studytime"))) + 59) / 60));
                rows.add(row);
            }
            return page(rows, request.get("nowPage"), request.get("pageCount"));
        });
        server.register("myservicestoput", request -> {
            Map<String, Object> service = store.owned("services", "servicesid", request);
            if (service != null) {
                boolean on = "1".equals(service.get("state"));
                service.put("state", on ? "0" : "1");
                return ok(on ? "已下架" : "已上架");
            }
            Map<String, Object> skill = store.find("skills", "skillsid", request.get("servicesid"));
            if (skill == null || !request.get("uid").equals(skill.get("uid"))) {
                return fail("没有这项技能");
            }
            skill.put("state", "0");
            return ok("已下架");
        });
        server.register("getmyservicesto", request -> page(store.where("services", "uid", request.get("uid")),
                request.get("nowPage"), request.get("pageCount")));
        server.register("myservicestodetail", request -> {
            Map<String, Object> service = store.owned("services", "servicesid", request);
            if (service == null) {
                return fail("服务不存在");
            }
            Map<String, Object> shown = new LinkedHashMap<>(service);
            for (String images : new String[]{"bannerimages", "detailimages"}) {
                List<String> urls = new ArrayList<>();
                for (Object image : (List<?>) service.get(images)) {
                    urls.add(String.valueOf(image).startsWith("http") ? String.valueOf(image) : request.fileUrl(String.valueOf(image)));
                }
                shown.put(images, urls);
            }
            Map<String, Object> reply = ok("");
            reply.put("dataobject", shown);
            return reply;
        });
        server.register("addservicesto", request -> {
            boolean edit = !request.get("servicesid").isEmpty();
            Map<String, Object> service = edit ? store.owned("services", "servicesid", request) : null;
            if (edit && service == null) {
                return fail("服务不存在");
            }
            Map<String, Object> industry = store.find("industrys", "inid", request.get("inid"));
            // an edit that sends no city keeps the service's own
            Map<String, Object> city = store.find("cities", "cid",
                    edit && request.get("cid").isEmpty() ? service.get("cid") : request.get("cid"));
            Object banners = request.params.get("bannerimages");
            if (store.user(request.get("uid")) == null || industry == null || city == null
                    || request.get("name").isEmpty() || request.get("price").isEmpty()
                    || !(banners instanceof List) || ((List<?>) banners).isEmpty()) {
                return fail("服务信息不完整");
            }
            if (!edit) {
                service = new LinkedHashMap<>();
                service.put("servicesid", store.nextId("services", "servicesid"));
                service.put("uid", request.get("uid"));
                service.put("state", "0");
                store.table("services").add(service);
            }
            service.put("inid", industry.get("inid"));
            service.put("industrys", industry.get("name"));
            service.put("cid", city.get("cid"));
            service.put("cityname", city.get("name"));
            service.put("servicesname", request.get("name"));
            service.put("servicestitle", request.get("title"));
            service.put("servicesintroduction", request.get("introduction"));
            service.put("servicescontent", request.get("content"));
            service.put("servicesprice", request.get("price"));
            service.put("authstate", "0");
            service.put("bannerimages", banners);
            Object details = request.params.get("detailimages");
            service.put("detailimages", details instanceof List ? details : new ArrayList<>());
            return ok("提交成功");
        });
    }
}
