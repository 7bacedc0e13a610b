/*
 * Package helpers for lenient integer parsing of attribute text, for turning a throwable's stack
 * trace into text, and for reading whole files or game resources as UTF-8 strings.
 */
package su.ixneren.sourengine.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import lombok.SneakyThrows;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import su.ixneren.sourengine.attributes.type.AttributeFixedInt;

@SuppressWarnings("unused")
public final class SourUtils {

    static int parseInt(String val) {
        return parseInt(val, 0);
    }

    static AttributeFixedInt parseIntAttr(String val) {
        // Unparsable text gives a fixed attribute holding 0.
        return new AttributeFixedInt(parseInt(val));
    }

    static int parseInt(String val, int defaultValue) {
        try {
            // Null, empty and the keyword "auto" return the default without trying to parse.
            if (val == null || val.isEmpty() || "auto".equals(val)) return defaultValue;
            return Integer.parseInt(val);
        } catch (Throwable e) {
            // Catching Throwable makes "12px" or an overflowing "99999999999" return the default
            // instead of throwing.
            return defaultValue;
        }
    }

    public static String throwableToString(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // Writes the full trace, including causes, into the StringWriter that is returned as text.
        throwable.printStackTrace(pw);
        return sw.toString();
    }

    @SneakyThrows
    public static String readFile(Path path) {
        // Lombok's SneakyThrows rethrows IOException unchecked, so callers see no checked
        // exception.
        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }

    @SneakyThrows
    public static String readFile(ResourceLocation location) {
        // Try-with-resources closes the resource stream even when reading fails.
        try (InputStream inputStream = Minecraft.func_71410_x().func_110442_L().func_110536_a(location).func_110527_b()) {
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                result.write(buffer, 0, length);
            }
            // Bytes are decoded only once they are all collected, so a multi-byte character split
            // across two 1024-byte reads still decodes correctly.
            return result.toString(StandardCharsets.UTF_8.name());
        }
    }

    @SuppressWarnings({"RedundantThrows"})
    private SourUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
