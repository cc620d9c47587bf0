/* Part of the server stand-in (see StubServer): uploads, page images and industries, used by several screens. */
package com.lanritia.lxkj.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.lanritia.lxkj.server.StubServer.fail;
import static com.lanritia.lxkj.server.StubServer.ok;

class CommonApi {

    static void register(final StubServer server) {
        final Store store = server.store;
        StubServer.Handler upload = request -> {
            if (request.files.isEmpty()) {
                return fail("请选择文件");
            }
            List<String> urls = new ArrayList<>();
            for (StubServer.Upload file : request.files) {
                urls.add(request.fileUrl(store.saveFile(file.filename, file.data)));
            }
            Map<String, Object> reply = ok("上传成功");
            reply.put("dataarr", urls);
            return reply;
        };
        server.register("uploadoneFile", upload);
        server.register("uploadmanyFile", upload);
        server.register("getimages", request -> {
            Map<String, Object> image = store.find("images", "type", request.get("type"));
            if (image == null) {
                return fail("没有图片");
            }
            Map<String, Object> reply = ok("");
            reply.put("datastr", request.fileUrl(String.valueOf(image.get("file"))));
            return reply;
        });
        server.register("getindustrysList", request -> {
            Map<String, Object> reply = ok("");
            reply.put("dataList", store.table("industrys"));
            return reply;
        });
    }
}
