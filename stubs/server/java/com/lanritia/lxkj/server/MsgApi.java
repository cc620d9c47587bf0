/* Part of the server stand-in (see StubServer): messages, referrals and the team, the daily sign-in. */
package com.lanritia.lxkj.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lanritia.lxkj.server.StubServer.fail;
import static com.lanritia.lxkj.server.StubServer.ok;
import static com.lanritia.lxkj.server.StubServer.page;

class MsgApi {

    static void register(final StubServer server) {
        final Store store = server.store;
        server.register("engineernoticeslist", request -> page(store.where("notices", "uid", request.get("uid")),
                request.get("nowPage"), request.get("pageCount")));
        server.register("engineerdeletenotices", request -> {
            store.table("notices").removeAll(store.where("notices", "uid", request.get("uid")));
            return ok("已清空");
        });
        server.register("engineermemberlist", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> member : invited(store, "members", request.get("uid"))) {
                rows.add(row("username", member.get("username"), "userimage", member.get("userimage"), "adtime", member.get("adtime")));
            }
            return page(rows, request.get("nowPage"), request.get("pageCount"));
        });
        server.register("engineerengineerlist", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> user : invited(store, "users", request.get("uid"))) {
                rows.add(row("engineername", user.get("nickname"), "engineericon", user.get("icon"), "adtime", user.get("createtime")));
            }
            return page(rows, request.get("nowPage"), request.get("pageCount"));
        });
        server.register("teamList", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> user : invited(store, "users", request.get("uid"))) {
                rows.add(row("username", user.get("nickname"), "icon", user.get("icon"), "phone", user.get("phone"),
                        "createDate", user.get("createtime")));
            }
            Map<String, Object> reply = page(rows, request.get("pageNo"), request.get("pageSize"));
            reply.put("totalPage", Integer.parseInt(String.valueOf(reply.get("totalPage"))));
            return reply;
        });
        server.register("getclockinmonth", request -> {
            List<Map<String, Object>> days = new ArrayList<>();
            for (Map<String, Object> clock : store.where("clocks", "uid", request.get("uid"))) {
                String date = String.valueOf(clock.get("date"));
                if (date.startsWith(request.get("times") + "-")) {
                    days.add(row("days", String.valueOf(Integer.parseInt(date.substring(8)))));
                }
            }
            Map<String, Object> reply = ok("");
            reply.put("dataList", days);
            reply.put("daystate", String.valueOf(streak(store, request.get("uid"))));
            return reply;
        });
        server.register("addclock", request -> {
            String today = day(new Date());
            for (Map<String, Object> clock : store.where("clocks", "uid", request.get("uid"))) {
                if (today.equals(clock.get("date"))) {
                    return fail("今日已签到");
                }
            }
            store.table("clocks").add(row("uid", request.get("uid"), "date", today));
            return ok("签到成功");
        });
    }

    /** The rows of the table invited by the user's invitation code (their "inviter"). */
    private static List<Map<String, Object>> invited(Store store, String table, String uid) {
        Map<String, Object> user = store.user(uid);
        return user == null ? new ArrayList<Map<String, Object>>() : store.where(table, "inviter", user.get("invitationcode"));
    }

    /** Days signed in a row up to today; 0 while today is not signed. */
    private static int streak(Store store, String uid) {
        List<String> dates = new ArrayList<>();
        for (Map<String, Object> clock : store.where("clocks", "uid", uid)) {
            dates.add(String.valueOf(clock.get("date")));
        }
        Calendar day = Calendar.getInstance();
        int streak = 0;
        while (dates.contains(day(day.getTime()))) {
            streak++;
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return streak;
    }

    static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put(String.valueOf(pairs[i]), pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        return row;
    }
}
