/* Part of the server stand-in (see StubServer): news categories, news lists and detail, and the comments on an item with their likes. */
package com.lanritia.lxkj.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lanritia.lxkj.server.StubServer.fail;
import static com.lanritia.lxkj.server.StubServer.ok;

class InfoApi {

    static void register(final StubServer server) {
        final Store store = server.store;
        server.register("informationsTypeList", request -> {
            Map<String, Object> reply = ok("");
            reply.put("dataList", store.table("informationtypes"));
            return reply;
        });
        // typeid absent: every category (the recommended page); type: the side the news is for.
        server.register("informationsList", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.table("informations")) {
                if ((request.get("typeid").isEmpty() || request.get("typeid").equals(row.get("typeid")))
                        && (request.get("type").isEmpty() || request.get("type").equals(row.get("type")))) {
                    rows.add(withImage(request, row));
                }
            }
            return StubServer.page(rows, request.get("nowPage"), request.get("pageCount"));
        });
        server.register("informationsdetail", request -> {
            Map<String, Object> info = store.find("informations", "infoid", request.get("infoid"));
            if (info == null) {
                return fail("资讯不存在");
            }
            Map<String, Object> reply = ok("");
            reply.put("dataobject", withImage(request, info));
            return reply;
        });
        // Newest first; each row with its author and whether the asking user likes it.
        server.register("videoCommentList", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> comment : store.where("comments", "videoId", request.get("videoId"))) {
                Map<String, Object> row = new LinkedHashMap<>(comment);
                Map<String, Object> user = store.user(String.valueOf(comment.get("uid")));
                row.put("nickname", user == null ? "" : user.get("nickname"));
                row.put("icon", user == null ? "" : user.get("icon"));
                row.put("isHit", liked(store, request.get("uid"), comment) == null ? "0" : "1");
                rows.add(0, row);
            }
            Map<String, Object> reply = StubServer.page(rows, request.get("pageNo"), request.get("pageSize"));
            reply.put("totalPage", Integer.parseInt(String.valueOf(reply.get("totalPage"))));
            reply.put("totalCount", rows.size());
            return reply;
        });
        server.register("addComment", request -> {
            if (store.user(request.get("uid")) == null) {
                return fail("请先登录");
            }
            if (request.get("videoId").isEmpty() || request.get("content").trim().isEmpty()) {
                return fail("评论内容不能为空");
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("commentId", store.nextId("comments", "commentId"));
            comment.put("videoId", request.get("videoId"));
            comment.put("uid", request.get("uid"));
            comment.put("content", request.get("content"));
            comment.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            comment.put("hits", "0");
            store.table("comments").add(comment);
            return ok("评论成功");
        });
        // type "1" likes the comment, "0" takes the like back; hits counts the likes.
        server.register("hitComment", request -> {
            Map<String, Object> comment = store.find("comments", "commentId", request.get("commentId"));
            if (store.user(request.get("uid")) == null || comment == null) {
                return fail("评论不存在");
            }
            Map<String, Object> like = liked(store, request.get("uid"), comment);
            int hits = Integer.parseInt(String.valueOf(comment.get("hits")));
            if ("1".equals(request.get("type"))) {
                if (like != null) {
                    return fail("已点赞");
                }
                like = new LinkedHashMap<>();
                like.put("uid", request.get("uid"));
                like.put("commentId", comment.get("commentId"));
                store.table("commenthits").add(like);
                comment.put("hits", String.valueOf(hits + 1));
                return ok("点赞成功");
            }
            if (like == null) {
                return fail("未点赞");
            }
            store.table("commenthits").remove(like);
            comment.put("hits", String.valueOf(hits - 1));
            return ok("取消成功");
        });
    }

    private static Map<String, Object> liked(Store store, String uid, Map<String, Object> comment) {
        for (Map<String, Object> like : store.where("commenthits", "uid", uid)) {
            if (String.valueOf(comment.get("commentId")).equals(like.get("commentId"))) {
                return like;
            }
        }
        return null;
    }

    /** The row with its cover image named as an address on this server. */
    private static Map<String, Object> withImage(StubServer.Request request, Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.put("image", request.fileUrl(String.valueOf(row.get("image"))));
        return copy;
    }
}
