/* Part of the server stand-in (see StubServer): reads a multipart/form-data body. */
package com.lanritia.lxkj.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

class Multipart {

    static void parse(byte[] body, String boundary, StubServer.Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0 || start >= body.length) {
                return;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                request.files.add(new StubServer.Upload(name, filename, content));
            } else if (name != null) {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
