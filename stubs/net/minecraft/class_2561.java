// Stand-in for Minecraft's text: a literal or a translation key resolved through assets/<namespace>/lang/en_us.json.
package net.minecraft;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2561 {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();
    private final String literal;
    private final String key;
    public final List<class_124> formatting = new ArrayList<>();

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key);
    }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_2561 method_27695(class_124... formatting) {
        Collections.addAll(this.formatting, formatting);
        return this;
    }

    @Override
    public String toString() {
        // Unlike Minecraft's text, this returns the English string and ignores the stored
        // formatting: the namespace is the key's second dot-separated part, so item.foo.bar reads
        // assets/foo/lang/en_us.json, and a missing entry gives the key itself.
        if (key == null) return literal;
        Object text = LANGUAGES.computeIfAbsent(key.split("\\.")[1], class_2561::load).get(key);
        return text == null ? key : text.toString();
    }

    private static Map<?, ?> load(String namespace) {
        try (InputStream in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
