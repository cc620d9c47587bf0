/*
 * Part of the server stand-in (see StubServer): the wallet (income, expense and withdrawal
 * records, withdrawals), points records, the points shop's goods, exchanges and their payment by
 * points, balance, WeChat or Alipay. Balances and points move in the users' rows.
 */
package com.lanritia.lxkj.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lanritia.lxkj.server.StubServer.fail;
import static com.lanritia.lxkj.server.StubServer.ok;
import static com.lanritia.lxkj.server.StubServer.page;

class WalletApi {

    /** The wallet's tabs (the request's type) by the record types they list. */
    private static final List<List<String>> MONEY_TABS = Arrays.asList(
            Arrays.asList("0", "2", "4"), Arrays.asList("1"), Arrays.asList("3"));

    static void register(final StubServer server) {
        final Store store = server.store;
        server.register("engineermoneylist", request -> {
            int tab = request.get("type").isEmpty() ? -1 : Integer.parseInt(request.get("type"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.where("moneys", "uid", request.get("uid"))) {
                if (tab < 0 || tab >= MONEY_TABS.size() || MONEY_TABS.get(tab).contains(String.valueOf(row.get("type")))) {
                    rows.add(row);
                }
            }
            return page(rows, request.get("nowPage"), request.get("pageCount"));
        });
        server.register("engineerintegrallist", request ->
                page(filter(store.where("integrals", "uid", request.get("uid")), "type", request.get("type")),
                        request.get("nowPage"), request.get("pageCount")));
        server.register("withdrawalengineerlist", request ->
                page(filter(store.where("withdrawals", "uid", request.get("uid")), "state", request.get("type")),
                        request.get("nowPage"), request.get("pageCount")));
        server.register("lastwithdrawalengineerinfo", request -> {
            Map<String, Object> reply = ok("");
            List<Map<String, Object>> rows = store.where("withdrawals", "uid", request.get("uid"));
            if (!rows.isEmpty()) {
                Map<String, Object> account = new LinkedHashMap<>();
                account.put("name", rows.get(0).get("name"));
                account.put("account", rows.get(0).get("account"));
                reply.put("dataobject", account);
            }
            return reply;
        });
        server.register("addwithdrawalengineer", request -> {
            Map<String, Object> user = store.user(request.get("uid"));
            BigDecimal money = amount(request.get("money"));
            if (user == null) {
                return fail("用户不存在");
            } else if (money == null || money.signum() <= 0) {
                return fail("请输入正确的提现金额");
            } else if (request.get("name").isEmpty() || request.get("account").isEmpty()) {
                return fail("请填写提现账户");
            } else if (money.compareTo(amount(user, "balance")) > 0) {
                return fail("余额不足");
            }
            add(user, "balance", money.negate());
            add(user, "balance3", money);
            Map<String, Object> row = row(store, "withdrawals", user);
            row.put("name", request.get("name"));
            row.put("account", request.get("account"));
            row.put("money", money.toPlainString());
            row.put("state", "0");
            money(store, user, "申请提现", "3", money, "");
            return ok("提现申请已提交");
        });
        server.register("getgoodslist", request -> page(store.table("goods"), request.get("nowPage"), request.get("pageCount")));
        server.register("goodsdetail", request -> {
            Map<String, Object> goods = store.find("goods", "goodsid", request.get("goodsid"));
            if (goods == null) {
                return fail("商品不存在");
            }
            Map<String, Object> reply = ok("");
            reply.put("dataobject", goods);
            return reply;
        });
        server.register("exchangegoods", request -> {
            Map<String, Object> user = store.user(request.get("uid"));
            Map<String, Object> goods = store.find("goods", "goodsid", request.get("goodsid"));
            int amounts = request.get("amounts").matches("\\d{1,6}") ? Integer.parseInt(request.get("amounts")) : 0;
            if (user == null || goods == null || amounts < 1) {
                return fail("兑换信息有误");
            } else if (request.get("addressid").isEmpty()) {
                return fail("请选择收货地址");
            } else if (amounts > Integer.parseInt(String.valueOf(goods.get("goodsstock")))) {
                return fail("库存不足");
            }
            Map<String, Object> order = row(store, "goodsorders", user);
            order.put("ordernum", "JF" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + order.get("id"));
            for (String key : new String[]{"goodsid", "goodsname", "goodsimage", "goodsprice", "goodsprice1"}) {
                order.put(key, goods.get(key));
            }
            order.put("amounts", String.valueOf(amounts));
            order.put("allprice", String.valueOf(amounts * Integer.parseInt(String.valueOf(goods.get("goodsprice")))));
            order.put("allprice1", amount(goods, "goodsprice1").multiply(new BigDecimal(amounts)).toPlainString());
            order.put("addressid", request.get("addressid"));
            order.put("paystate", "0");
            order.put("state", "0");
            Map<String, Object> reply = ok("下单成功");
            reply.put("ordernum", order.get("ordernum"));
            return reply;
        });
        server.register("engineerjifenpay", request -> pay(store, request, false));
        server.register("engineerbalancepay", request -> pay(store, request, true));
        StubServer.Handler online = request -> {
            Map<String, Object> order = store.find("goodsorders", "ordernum", request.get("ordernum"));
            if (order == null || !request.get("uid").equals(order.get("uid")) || "1".equals(order.get("paystate"))) {
                return fail("订单不存在或已支付");
            }
            Map<String, Object> reply = ok("");
            reply.put("body", "ordernum=" + order.get("ordernum") + "&money=" + order.get("allprice1"));
            return reply;
        };
        server.register("engineerweixinpay", online);
        server.register("zhifubaopay", online);
    }

    /**
     * Pays an exchange order with the pay password: its points, and with the balance its money.
     */
    private static Map<String, Object> pay(Store store, StubServer.Request request, boolean balance) {
        Map<String, Object> user = store.user(request.get("uid"));
        Map<String, Object> order = store.find("goodsorders", "ordernum", request.get("ordernum"));
        if (user == null || order == null || !user.get("uid").equals(order.get("uid")) || "1".equals(order.get("paystate"))) {
            return fail("订单不存在或已支付");
        } else if (!request.get("paypassword").equals(user.get("paypassword"))) {
            return fail("支付密码错误");
        }
        BigDecimal money = balance ? amount(order, "allprice1") : BigDecimal.ZERO;
        BigDecimal points = amount(order, "allprice");
        if (money.compareTo(amount(user, "balance")) > 0) {
            return fail("余额不足");
        } else if (points.compareTo(amount(user, "integrals")) > 0) {
            return fail("积分不足");
        }
        Map<String, Object> goods = store.find("goods", "goodsid", order.get("goodsid"));
        BigDecimal amounts = amount(order, "amounts");
        if (goods != null) {
            add(goods, "goodsstock", amounts.negate());
            add(goods, "goodssale", amounts);
        }
        if (money.signum() > 0) {
            add(user, "balance", money.negate());
            add(user, "balance2", money);
            money(store, user, "兑换商品", "1", money, String.valueOf(order.get("ordernum")));
        }
        add(user, "integrals", points.negate());
        Map<String, Object> row = row(store, "integrals", user);
        row.put("title", "兑换" + order.get("goodsname"));
        row.put("type", "1");
        row.put("money", points.toPlainString());
        order.put("paystate", "1");
        return ok("支付成功");
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, String key, String value) {
        if (value.isEmpty()) {
            return rows;
        }
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (value.equals(String.valueOf(row.get(key)))) {
                kept.add(row);
            }
        }
        return kept;
    }

    /** A new row of the user's, first in its table (the lists show the newest first). */
    private static Map<String, Object> row(Store store, String table, Map<String, Object> user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", store.nextId(table, "id"));
        row.put("uid", user.get("uid"));
        row.put("adtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        store.table(table).add(0, row);
        return row;
    }

    private static void money(Store store, Map<String, Object> user, String title, String type, BigDecimal money, String ordernum) {
        Map<String, Object> row = row(store, "moneys", user);
        row.put("title", title);
        row.put("type", type);
        row.put("money", money.toPlainString());
        row.put("ordernum", ordernum);
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal amount(Map<String, Object> row, String key) {
        BigDecimal value = amount(String.valueOf(row.get(key)));
        return value == null ? BigDecimal.ZERO : value;
    }

    /** Adds to a number field, keeping its scale (two decimals for money, none for counts). */
    private static void add(Map<String, Object> row, String key, BigDecimal delta) {
        BigDecimal value = amount(row, key);
        row.put(key, value.add(delta).setScale(value.scale(), BigDecimal.ROUND_HALF_UP).toPlainString());
    }
}
