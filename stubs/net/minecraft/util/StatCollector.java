// Stand-in for the Minecraft 1.7.10 client class StatCollector (plain host, not the real game): only the
// members this mod calls, under their SRG names.
// Translations come from every assets/minecraft/lang/en_US.lang on the classpath (key=value lines).
package net.minecraft.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Properties;

public class StatCollector {

    private static final Properties TRANSLATIONS = new Properties();

    static {
        try {
            Enumeration<URL> files = StatCollector.class.getClassLoader().getResources("assets/minecraft/lang/en_US.lang");
            while (files.hasMoreElements()) {
                try (InputStream in = files.nextElement().openStream()) {
                    TRANSLATIONS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String func_74838_a(String key) {
        return TRANSLATIONS.getProperty(key, key);
    }

    public static String func_74837_a(String key, Object... args) {
        return String.format(func_74838_a(key), args);
    }
}
