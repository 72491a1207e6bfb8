package com.velroza.yxb.util;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * 把 ARouter 的路由表 (arouter-compiler 由 @Route 生成的 ARouter$$Root$$* 类, 包括 ARouter 自身的) 交给 ARouter。
 * <p>
 * ARouter 只在 dex 中扫描这些类; 没有 dex 的宿主 (JVM) 上扫描结果为空, 连 init 结束时要用的拦截器服务路由也找不到。
 * 这里从 class path 找到这些类, 在 ARouter.init 之前通过 LogisticsCenter.addRouteGroupDynamic 注册。
 * 在 dex 上 class path 中找不到这个目录, 这里什么也不做, 由 ARouter 自己扫描。
 */
public class RouteTable {

    private static final String ROUTES_DIR = "com/alibaba/android/arouter/routes";
    private static final String ROOT_PREFIX = "ARouter$$Root$$";

    /**
     * 在 ARouter.init 之前调用
     */
    public static void register() {
        try {
            List<String> roots = new ArrayList<>();
            // ARouter's own table; a jar may hold no entry for the directory itself.
            addRoot(roots, ROOT_PREFIX + "arouterapi.class");
            Enumeration<URL> urls = RouteTable.class.getClassLoader().getResources(ROUTES_DIR);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] names = new File(url.toURI()).list();
                    if (names != null) {
                        for (String name : names) {
                            addRoot(roots, name);
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String entry = entries.nextElement().getName();
                        if (entry.startsWith(ROUTES_DIR + "/")) {
                            addRoot(roots, entry.substring(ROUTES_DIR.length() + 1));
                        }
                    }
                }
            }

            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            for (String root : roots) {
                ((IRouteRoot) Class.forName(root).getConstructor().newInstance()).loadInto(groups);
            }
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
            }
        } catch (Exception e) {
            throw new RuntimeException("ARouter route registration failed", e);
        }
    }

    private static void addRoot(List<String> roots, String fileName) {
        if (fileName.startsWith(ROOT_PREFIX) && fileName.endsWith(".class")) {
            String className = ROUTES_DIR.replace('/', '.') + "." + fileName.substring(0, fileName.length() - 6);
            if (!roots.contains(className)) {
                roots.add(className);
            }
        }
    }
}
