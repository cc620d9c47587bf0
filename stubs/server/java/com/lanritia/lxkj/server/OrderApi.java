/*
 * Part of the server stand-in (see StubServer): the engineer's orders. Demand orders (table
 * demandorders, states 3 cancelled, 4 awaiting payment, 5 in service, 6 awaiting the user's
 * confirmation, 7 awaiting review, 8 completed, 9 error), service orders (serviceorders, states
 * 0 awaiting payment, 1 cancelled, 2 in service, 3 awaiting the user's confirmation, 4 awaiting
 * review, 5 completed, 6 error) and shop orders (goodsorders, states 0 awaiting shipment,
 * 1 awaiting receipt, 2 completed): lists by state, details, confirming and deleting; and the
 * tracking steps of a parcel (logistics).
 */
package com.lanritia.lxkj.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lanritia.lxkj.server.StubServer.fail;
import static com.lanritia.lxkj.server.StubServer.ok;

class OrderApi {

    static void register(final StubServer server) {
        final Store store = server.store;
        // The demand list's tabs count from the first state an engineer's order has (3): filter k is state k + 3.
        server.register("engineerorderdemandlist", request -> list(store, "demandorders", request, 3));
        server.register("engineerorderdemanddetail", request -> detail(store, "demandorders", request,
                "qualifications", "describeimage"));
        server.register("engineerorderdemandconfirm", request -> {
            Map<String, Object> reply = change(store, "demandorders", request, "6", "gcsqrtime", "5");
            if ("0".equals(reply.get("result"))) {
                store.owned("demandorders", "ordernum", request).put("confirmimages", request.get("image1") + "," + request.get("image2"));
            }
            return reply;
        });
        server.register("engineerorderdemanddelete", request -> change(store, "demandorders", request, null, null, "3", "8"));

        server.register("engineerorderservicestolist", request -> list(store, "serviceorders", request, 0));
        server.register("engineerorderservicestodetail", request -> detail(store, "serviceorders", request,
                "servicesbannerimages"));
        server.register("orderservicestoconfirmengineer", request -> change(store, "serviceorders", request, "3", "gcsqrtime", "2"));
        server.register("orderservicestodeleteengineer", request -> change(store, "serviceorders", request, null, null, "1", "5"));

        server.register("myordergoodslist", request -> {
            Map<String, Object> reply = list(store, "goodsorders", request, 0);
            reply.put("dataList", urls(request, (List<Map<String, Object>>) reply.get("dataList"), "goodsimage"));
            return reply;
        });
        server.register("myordergoodsdetail", request -> detail(store, "goodsorders", request, "goodsimage"));
        server.register("ordergoodsconfirm", request -> change(store, "goodsorders", request, "2", "shtime", "1"));
        server.register("ordergoodsdelete", request -> change(store, "goodsorders", request, null, null, "2"));

        server.register("looklogistics", request -> {
            List<Map<String, Object>> steps = new ArrayList<>();
            for (Map<String, Object> row : store.where("logistics", "logisticsnum", request.get("logisticsnum"))) {
                if (row.get("logisticscompany").equals(request.get("logisticscompany"))) {
                    Map<String, Object> step = new LinkedHashMap<>();
                    step.put("acceptTime", row.get("acceptTime"));
                    step.put("acceptStation", row.get("acceptStation"));
                    steps.add(step);
                }
            }
            if (steps.isEmpty()) {
                return fail("暂无物流信息");
            }
            Map<String, Object> reply = ok("");
            reply.put("dataList", steps);
            return reply;
        });
    }

    /** The engineer's orders of the table, those of one state when the request names one, a page of them. */
    private static Map<String, Object> list(Store store, String table, StubServer.Request request, int firstState) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.where(table, Store.owner(table), request.get("uid"))) {
            if (request.get("state").isEmpty()
                    || String.valueOf(Integer.parseInt(request.get("state")) + firstState).equals(row.get("state"))) {
                rows.add(row);
            }
        }
        return StubServer.page(rows, request.get("nowPage"), request.get("pageCount"));
    }

    /** One order as dataobject; its image fields (names, comma-separated lists for describeimage) as addresses. */
    private static Map<String, Object> detail(Store store, String table, StubServer.Request request, String... images) {
        Map<String, Object> row = store.owned(table, "ordernum", request);
        if (row == null) {
            return fail("订单不存在");
        }
        Map<String, Object> data = urls(request, Arrays.asList(row), images).get(0);
        if (data.containsKey("describeimage")) {
            data.put("describeimage", Arrays.asList(String.valueOf(data.get("describeimage")).split(",")));
        }
        Map<String, Object> reply = ok("");
        reply.put("dataobject", data);
        return reply;
    }

    /** Copies of the rows with the named file fields (comma-separated names) turned into addresses. */
    private static List<Map<String, Object>> urls(StubServer.Request request, List<Map<String, Object>> rows, String... fields) {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> copy = new LinkedHashMap<>(row);
            for (String field : fields) {
                List<String> addresses = new ArrayList<>();
                for (String name : String.valueOf(row.get(field)).split(",")) {
                    if (!name.isEmpty()) {
                        addresses.add(name.startsWith("http") ? name : request.fileUrl(name));
                    }
                }
                copy.put(field, String.join(",", addresses));
            }
            copies.add(copy);
        }
        return copies;
    }

    /**
     * Moves the engineer's order from one of the states it may be in to state to (null: deletes it),
     * noting the time in timeField.
     */
    private static Map<String, Object> change(Store store, String table, StubServer.Request request, String to,
                                              String timeField, String... from) {
        Map<String, Object> row = store.owned(table, "ordernum", request);
        if (row == null) {
            return fail("订单不存在");
        }
        if (!Arrays.asList(from).contains(String.valueOf(row.get("state")))) {
            return fail("订单状态已改变，请刷新");
        }
        if (to == null) {
            store.table(table).remove(row);
            return ok("删除成功");
        }
        row.put("state", to);
        row.put(timeField, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return ok("操作成功");
    }
}
