/*
 * Part of the server stand-in (see StubServer): the hall's nearby demand orders, grabbing one, the
 * ticker's tips with the user's unread-message count, and the city list.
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

class HallApi {

    /** State of a demand order that waits for an engineer; a grabbed one waits for the payment. */
    static final String OPEN = "2";
    static final String GRABBED = "4";
    /** How far (km) an order may be to count as nearby. */
    static final double NEAR_KM = 50;

    static void register(final StubServer server) {
        final Store store = server.store;
        server.register("getnearorderdemandlist", request -> {
            if (store.user(request.get("uid")) == null) {
                return fail("用户不存在");
            }
            // without a location (none stored on the device yet) every open order is listed, distance unknown
            boolean located = !request.get("latitude").isEmpty() && !request.get("longitude").isEmpty();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : store.where("demandorders", "state", OPEN)) {
                double km = !located ? 0 : km(Double.parseDouble(request.get("latitude")), Double.parseDouble(request.get("longitude")),
                        Double.parseDouble(String.valueOf(order.get("latitude"))), Double.parseDouble(String.valueOf(order.get("longitude"))));
                if (km <= NEAR_KM) {
                    Map<String, Object> row = new LinkedHashMap<>(order);
                    row.put("km", km);
                    row.put("distance", !located ? "" : km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
                    List<String> images = new ArrayList<>();
                    for (String name : String.valueOf(order.get("describeimage")).split(",")) {
                        if (!name.isEmpty()) {
                            images.add(request.fileUrl(name));
                        }
                    }
                    row.put("describeimage", images);
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Double.compare((Double) a.get("km"), (Double) b.get("km")));
            for (Map<String, Object> row : rows) {
                row.remove("km");
            }
            return StubServer.page(rows, request.get("nowPage"), request.get("pageCount"));
        });
        server.register("engineerhorseracelampList", request -> {
            if (store.user(request.get("uid")) == null) {
                return fail("用户不存在");
            }
            Map<String, Object> reply = StubServer.page(store.table("tips"), request.get("nowPage"), request.get("pageCount"));
            int unread = 0;
            for (Map<String, Object> notice : store.where("notices", "uid", request.get("uid"))) {
                if ("0".equals(notice.get("isread"))) {
                    unread++;
                }
            }
            reply.put("datastr", String.valueOf(unread));
            return reply;
        });
        server.register("engineerorderdemandgrabbing", request -> {
            Map<String, Object> user = store.user(request.get("uid"));
            if (user == null) {
                return fail("用户不存在");
            }
            if (!"2".equals(user.get("isauth"))) {
                return fail("请通过实名认证后，再进行抢单！");
            }
            Map<String, Object> order = store.find("demandorders", "ordernum", request.get("ordernum"));
            if (order == null) {
                return fail("订单不存在");
            }
            if (!OPEN.equals(order.get("state"))) {
                return fail("该订单已被抢");
            }
            order.put(Store.owner("demandorders"), user.get("uid"));
            order.put("cmprice", "");  // no coupon taken off until the customer pays
            order.put("state", GRABBED);
            order.put("jdtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.put("jdlatitude", request.get("latitude"));
            order.put("jdlongitude", request.get("longitude"));
            return ok("抢单成功");
        });
        server.register("getcityList", request -> {
            Map<String, Object> reply = ok("");
            reply.put("dataList", store.table("cities"));
            return reply;
        });
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
