/*
 * Part of the server stand-in (see StubServer): the in-memory data, tables of rows (each a map of
 * text fields) seeded from stubs/server/seed.json (or the file the system property lxkj.seed
 * names), the SMS codes it has "sent" and the uploaded files.
 */
package com.lanritia.lxkj.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {

    private final Map<String, List<Map<String, Object>>> tables;
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    private Store(Map<String, List<Map<String, Object>>> tables) {
        this.tables = tables;
    }

    static Store seed() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("lxkj.seed", "stubs/server/seed.json"))),
                StandardCharsets.UTF_8);
        return new Store(new Gson().<Map<String, List<Map<String, Object>>>>fromJson(json,
                new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() { }.getType()));
    }

    public List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row of the table whose field has the value, or null. */
    public Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** The rows of the table whose field has the value, in table order. */
    public List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** One more than the largest number in that field of the table. */
    public String nextId(String table, String key) {
        long max = 0;
        for (Map<String, Object> row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(String.valueOf(row.get(key))));
            } catch (NumberFormatException ignored) {
                // not a number: not counted
            }
        }
        return String.valueOf(max + 1);
    }

    /**
     * The field naming the user a row of the table belongs to: a demand order is the customer's
     * ("uid") and the engineer's who grabbed it ("engineerid"), and the engineer's side is this app.
     */
    public static String owner(String table) {
        return "demandorders".equals(table) ? "engineerid" : "uid";
    }

    /**
     * The row of the table whose field has the value the request gives under that field name, when
     * it belongs to the request's user (its "uid", see owner), else null.
     */
    public Map<String, Object> owned(String table, String key, StubServer.Request request) {
        for (Map<String, Object> row : where(table, key, request.get(key))) {
            if (request.get("uid").equals(row.get(owner(table)))) {
                return row;
            }
        }
        return null;
    }

    public Map<String, Object> user(String uid) {
        return find("users", "uid", uid);
    }

    /** "Sends" a new SMS code to the phone: it is printed in the log and kept for the check. */
    public String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return code;
    }

    public String lastCode(String phone) {
        return codes.get(phone);
    }

    public boolean checkCode(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    /** Keeps an uploaded file; returns the name it is served under. */
    public String saveFile(String filename, byte[] data) {
        String name = (files.size() + 1) + "-" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, data);
        return name;
    }
}
