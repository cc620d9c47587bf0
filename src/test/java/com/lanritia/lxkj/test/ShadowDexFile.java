/*
 * A Robolectric shadow of DexFile whose entries() returns the names of the classes found directly
 * under the routes package on the class path, read from both jar and directory roots. The
 * constructor and close do nothing, so the file name is ignored and no file is opened.
 */
package com.lanritia.lxkj.test;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * The host's part of ARouter's start: on a device ARouter finds its route classes in the APK's dex
 * files; here there are none, so this DexFile lists the route classes on the class path.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        // The TreeSet drops a class that turns up under several roots and returns the names
        // sorted.
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (JarEntry entry : Collections.list(jar.entries())) {
                    add(names, entry.getName());
                }
            } else {
                File[] files = new File(root.toURI()).listFiles();
                // listFiles gives null when the root is not a readable directory, so that root
                // adds nothing.
                for (File file : files == null ? new File[0] : files) {
                    add(names, ROUTES + "/" + file.getName());
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static void add(TreeSet<String> names, String path) {
        // Only classes directly in the package are kept, and subfolders are skipped. For example,
        // "…/routes/X.class" loses its six-character ".class" suffix and becomes "….routes.X".
        if (path.startsWith(ROUTES + "/") && path.endsWith(".class") && !path.substring(ROUTES.length() + 1).contains("/")) {
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }

    @Implementation
    protected void close() {
    }
}
