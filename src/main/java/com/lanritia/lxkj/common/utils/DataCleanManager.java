package com.lanritia.lxkj.common.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of a cache folder.
 */
public class DataCleanManager {

    /** The size of the folder and all it holds, as "12.3KB", "4.5MB" or "1.2GB". */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    /** Deletes what the folder holds, and the folder itself when deleteThisPath is true. */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) throws Exception {
        File file = new File(filePath);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath && file.exists() && !file.delete()) {
            throw new Exception("can't delete " + filePath);
        }
    }

    private static long getFolderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            return new BigDecimal(kiloByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return new BigDecimal(megaByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(megaByte / 1024).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
