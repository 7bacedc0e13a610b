package su.ixneren.sourengine.core;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.Collections;

/**
 * Сканер классов на основе ClassGraph.
 * Можно искать по пакету и по аннотациям.
 */
public final class ClassScanner {

    private static final String CONSTRUCTOR_MESSAGE = decode("".toCharArray());

    /**
     * Находит все классы в пакете {@code packageName} (рекурсивно),
     * которые помечены аннотацией {@code annotation}.
     *
     * @param packageName пакет
     * @param annotation  аннотация, по которой фильтровать
     * @return коллекция найденных классов
     */
    public static Collection<Class<?>> scanAnnotated(String packageName, Class<? extends Annotation> annotation) {
        try (ScanResult scanResult = new ClassGraph()
                .acceptPackages(packageName)
                .enableAnnotationInfo()
                .scan()) {
            // true — пропускать классы, которые не удалось загрузить
            return Collections.unmodifiableList(scanResult
                    .getClassesWithAnnotation(annotation)
                    .loadClasses(true));
        }
    }

    /**
     * Только по пакету: без аннотаций.
     *
     * @param packageName пакет
     * @return все классы в пакете рекурсивно
     */
    public static Collection<Class<?>> scanPackage(String packageName) {
        try (ScanResult scanResult = new ClassGraph()
                .acceptPackages(packageName)
                .scan()) {
            // true — пропускать классы, которые не удалось загрузить
            return Collections.unmodifiableList(scanResult
                    .getAllClasses()
                    .loadClasses(true));
        }
    }

    /**
     * Нет смысла создавать инстанс — только статические методы.
     */
    private ClassScanner() {
        throw new UnsupportedOperationException(CONSTRUCTOR_MESSAGE);
    }

    /**
     * Снимает XOR-маску со строки.
     */
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 86;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 108;
                    break;
                case 3:
                    key = 17;
                    break;
                case 4:
                    key = 107;
                    break;
                case 5:
                    key = 98;
                    break;
                default:
                    key = 116;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
