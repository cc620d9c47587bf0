/*
 * Part of the server stand-in (see StubServer): the study tab's skills. Tables "skillstype" (tid,
 * name), "skills" (skillsid, uid, tid, title, content1..3, images1..3, createtime, studycount) and
 * "skillstudy" (uid, skillsid, studytime in seconds, createtime), one row per study of another
 * user's skill.
 */
package com.lanritia.lxkj.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lanritia.lxkj.server.StubServer.fail;
import static com.lanritia.lxkj.server.StubServer.ok;

class StudyApi {

    private static final String[] TEXTS = {"title", "content1", "content2", "content3", "images1", "images2", "images3"};

    static void register(final StubServer server) {
        final Store store = server.store;
        server.register("getskillstype", request -> {
            Map<String, Object> reply = ok("");
            reply.put("dataList", store.table("skillstype"));
            return reply;
        });
        server.register("getskillslist", request -> {
            String content = request.get("content");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> skill : store.table("skills")) {
                if ((request.get("tid").isEmpty() || request.get("tid").equals(skill.get("tid")))
                        && (content.isEmpty() || (skill.get("title") + " " + skill.get("content1") + " "
                        + skill.get("content2") + " " + skill.get("content3")).contains(content))) {
                    rows.add(shown(skill, request));
                }
            }
            // "0": newest first; "1": most studied first, then newest
            rows.sort((a, b) -> String.valueOf(b.get("createtime")).compareTo(String.valueOf(a.get("createtime"))));
            if ("1".equals(request.get("sort"))) {
                rows.sort((a, b) -> Integer.parseInt(String.valueOf(b.get("studycount")))
                        - Integer.parseInt(String.valueOf(a.get("studycount"))));
            }
            return StubServer.page(rows, request.get("nowPage"), request.get("pageCount"));
        });
        server.register("getskillsdetail", request -> {
            Map<String, Object> skill = store.find("skills", "skillsid", request.get("skillsid"));
            if (skill == null) {
                return fail("技能不存在");
            }
            Map<String, Object> reply = ok("");
            reply.put("dataobject", shown(skill, request));
            return reply;
        });
        server.register("addskillsstudy", request -> {
            Map<String, Object> skill = store.find("skills", "skillsid", request.get("skillsid"));
            if (skill == null) {
                return fail("技能不存在");
            }
            if (store.user(request.get("uid")) != null && !request.get("uid").equals(skill.get("uid"))) {
                Map<String, Object> study = new LinkedHashMap<>();
                study.put("uid", request.get("uid"));
                study.put("skillsid", skill.get("skillsid"));
                study.put("studytime", request.get("studytime").isEmpty() ? "0" : request.get("studytime"));
                study.put("createtime", now());
                store.table("skillstudy").add(study);
                skill.put("studycount", String.valueOf(Integer.parseInt(String.valueOf(skill.get("studycount"))) + 1));
            }
            return ok("");
        });
        server.register("addskills", request -> {
            if (store.user(request.get("uid")) == null) {
                return fail("请先登录");
            }
            if (request.get("title").isEmpty()) {
                return fail("请输入技能标题");
            }
            Map<String, Object> skill;
            if (request.get("skillsid").isEmpty()) {
                if (store.find("skillstype", "tid", request.get("tid")) == null) {
                    return fail("请选择技能分类");
                }
                skill = new LinkedHashMap<>();
                skill.put("skillsid", store.nextId("skills", "skillsid"));
                skill.put("uid", request.get("uid"));
                skill.put("tid", request.get("tid"));
                for (String key : TEXTS) {
                    skill.put(key, "");
                }
                skill.put("createtime", now());
                skill.put("studycount", "0");
                store.table("skills").add(skill);
            } else {
                skill = store.find("skills", "skillsid", request.get("skillsid"));
                if (skill == null) {
                    return fail("技能不存在");
                }
                if (!request.get("uid").equals(skill.get("uid"))) {
                    return fail("只能编辑自己的技能");
                }
            }
            for (String key : TEXTS) {
                if (request.params.containsKey(key)) {
                    skill.put(key, request.get(key));
                }
            }
            return ok("保存成功");
        });
    }

    /** A skill as the app reads it: its images as addresses (a stored file's name becomes its URL). */
    private static Map<String, Object> shown(Map<String, Object> skill, StubServer.Request request) {
        Map<String, Object> row = new LinkedHashMap<>(skill);
        for (String key : new String[]{"images1", "images2", "images3"}) {
            String image = String.valueOf(skill.get(key));
            row.put(key, image.isEmpty() || image.startsWith("http") ? image : request.fileUrl(image));
        }
        return row;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
