/*
 * Copies a database of the same name from the app's assets into the app's database directory, but
 * only when no file exists there yet. The first successful call installs it and later calls do
 * nothing; on failure the stack trace is printed and the method returns normally.
 */
package com.lanritia.lxkj.main.area;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class DBCopyUtil {

  /**
   * @param context    Context
   * @param DB_ALL     数据库名称
   */
  static void copyDataBaseFromAssets(Context context, String DB_ALL) {
    // The one name is used both to find the asset and to name the target file, so the two must
    // match.
    File dbFile = context.getApplicationContext().getDatabasePath(DB_ALL);

    if (!dbFile.exists()) {
      // On a fresh install the database directory may not exist, and opening the output stream
      // below would fail without it.
      File files = new File(dbFile.getParent());
      if (!files.exists()) {
        files.mkdirs();
      }
      // 开始复制asset文件夹中的数据库文件
      InputStream ins = null;
      FileOutputStream fos = null;
      try {
        ins = context.getAssets().open(DB_ALL);
        fos = new FileOutputStream(dbFile.getPath());

        byte[] buffer = new byte[1024];

        int count;

        // read returns -1 only at end of stream, and count limits each write to the bytes just
        // read; for example, a 2500-byte asset is written as 1024, 1024 and 452.
        while ((count = ins.read(buffer)) != -1) {
          fos.write(buffer, 0, count);
        }

        fos.flush();
      } catch (Exception ignored) {
        ignored.printStackTrace();
        // A partial copy would stop the copy from being tried again
        dbFile.delete();
      } finally {
        // Each stream is closed in its own try, so an error closing one still lets the other
        // close.
        if (ins != null) {
          try {
            ins.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        if (fos != null) {
          try {
            fos.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

}
