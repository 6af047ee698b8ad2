// Stand-in for Kotlin's kotlin.text.StringsKt under its obfuscated name (no Kotlin library here): plain Java.
package d.p;

public class f_2 {
    // startsWith(prefix, ignoreCase)
    public static boolean b(String string, String prefix, boolean ignoreCase) {
        return string.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
