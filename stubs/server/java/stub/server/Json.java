// Stand-in for the cable maker's web service: the small JSON reader and writer it answers with
// (objects as LinkedHashMap, arrays as ArrayList, numbers as BigDecimal), so it runs on the JDK alone.
package stub.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes JSON text by moving one cursor, i, through s: parse builds objects as
 * LinkedHashMap in key order, arrays as ArrayList, numbers as BigDecimal, and true, false and null
 * as themselves, skipping whitespace between tokens. parse throws IllegalArgumentException giving
 * the cursor position when an expected character is missing or text is left over after the value.
 * write turns the same shapes back into compact text, writing numbers without an exponent and map
 * keys through String.valueOf.
 */
final class Json {

    private final String s;
    private int i;

    private Json(String s) {
        this.s = s;
    }

    static Object parse(String text) {
        Json j = new Json(text);
        Object v = j.value();
        j.ws();
        if (j.i != text.length())
            throw j.error();
        return v;
    }

    private Object value() {
        ws();
        if (i >= s.length())
            throw error();
        char c = s.charAt(i);
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>();
            if (next('{', '}'))
                return m;
            do {
                ws();
                String key = string();
                ws();
                expect(':');
                m.put(key, value());
                ws();
            } while (more('}'));
            return m;
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            if (next('[', ']'))
                return l;
            do {
                l.add(value());
                ws();
            } while (more(']'));
            return l;
        }
        if (c == '"')
            return string();
        for (Object lit : new Object[]{true, false, null}) {
            String word = String.valueOf(lit);
            if (s.startsWith(word, i)) {
                i += word.length();
                return lit;
            }
        }
        int start = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0)
            i++;
        if (start == i)
            throw error();
        return new BigDecimal(s.substring(start, i));
    }

    /** Steps over an opening bracket; true when the closing one follows at once. */
    private boolean next(char open, char close) {
        expect(open);
        ws();
        if (i < s.length() && s.charAt(i) == close) {
            i++;
            return true;
        }
        return false;
    }

    /** After an element: true on a comma, false on the closing bracket. */
    private boolean more(char close) {
        if (i < s.length() && s.charAt(i) == ',') {
            i++;
            return true;
        }
        expect(close);
        return false;
    }

    private String string() {
        expect('"');
        StringBuilder b = new StringBuilder();
        while (true) {
            if (i >= s.length())
                throw error();
            char c = s.charAt(i++);
            if (c == '"')
                return b.toString();
            if (c != '\\') {
                b.append(c);
                continue;
            }
            char e = s.charAt(i++);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 'r': b.append('\r'); break;
                case 't': b.append('\t'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                default: b.append(e);
            }
        }
    }

    private void expect(char c) {
        if (i >= s.length() || s.charAt(i) != c)
            throw error();
        i++;
    }

    private void ws() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i)))
            i++;
    }

    private IllegalArgumentException error() {
        return new IllegalArgumentException("bad JSON at " + i);
    }

    static String write(Object v) {
        StringBuilder b = new StringBuilder();
        write(v, b);
        return b.toString();
    }

    private static void write(Object v, StringBuilder b) {
        if (v instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                write(String.valueOf(e.getKey()), b);
                b.append(':');
                write(e.getValue(), b);
                sep = ",";
            }
            b.append('}');
        } else if (v instanceof List) {
            b.append('[');
            String sep = "";
            for (Object o : (List<?>) v) {
                b.append(sep);
                write(o, b);
                sep = ",";
            }
            b.append(']');
        } else if (v instanceof String) {
            b.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\')
                    b.append('\\').append(c);
                else if (c == '\n')
                    b.append("\\n");
                else if (c == '\r')
                    b.append("\\r");
                else if (c == '\t')
                    b.append("\\t");
                else if (c < 0x20)
                    b.append(String.format("\\u%04x", (int) c));
                else
                    b.append(c);
            }
            b.append('"');
        } else if (v instanceof BigDecimal) {
            b.append(((BigDecimal) v).toPlainString());
        } else {
            b.append(v);
        }
    }
}
