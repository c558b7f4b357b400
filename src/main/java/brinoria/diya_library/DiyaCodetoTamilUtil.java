package brinoria.diya_library;

/**
 * Turns text typed for the Bamini font (Latin letters drawn as Tamil glyphs) into Unicode Tamil,
 * so a share reads right in any app. Font 0 is Bamini; any other font number gives the text back
 * unchanged.
 */
public class DiyaCodetoTamilUtil {

    /** Bamini key sequences and their Unicode Tamil; longer sequences come first. */
    private static final String[][] BAMINI = {
            {"nfs", "\u0b95\u0bcc"}, {"nfh", "\u0b95\u0bca"}, {"Nfh", "\u0b95\u0bcb"},
            {"=", "\u0bb8\u0bcd\u0bb0\u0bc0"}, {"\u00c0", "\u0bbf"},
            {"xs", "\u0b94"}, {"m", "\u0b85"}, {"M", "\u0b86"}, {",", "\u0b87"}, {"<", "\u0b88"},
            {"c", "\u0b89"}, {"C", "\u0b8a"}, {"v", "\u0b8e"}, {"V", "\u0b8f"}, {"I", "\u0b90"},
            {"x", "\u0b92"}, {"X", "\u0b93"}, {"/", "\u0b83"},
            {"f", "\u0b95"}, {"q", "\u0b99"}, {"r", "\u0b9a"}, {"Q", "\u0b9e"}, {"l", "\u0b9f"},
            {"z", "\u0ba3"}, {"j", "\u0ba4"}, {"e", "\u0ba8"}, {"g", "\u0baa"}, {"k", "\u0bae"},
            {"a", "\u0baf"}, {"u", "\u0bb0"}, {"y", "\u0bb2"}, {"t", "\u0bb5"}, {"o", "\u0bb4"},
            {"s", "\u0bb3"}, {"w", "\u0bb1"}, {"d", "\u0ba9"}, {"[", "\u0b9c"}, {"\\", "\u0bb7"},
            {"]", "\u0bb8"}, {"`", "\u0bb9"}, {"{", "\u0b95\u0bcd\u0bb7"},
            {"h", "\u0bbe"}, {"p", "\u0bbf"}, {"P", "\u0bc0"}, {";", "\u0bcd"},
            {"F", "\u0b95\u0bc1"}, {"T", "\u0b95\u0bc2"}, {"R", "\u0b9a\u0bc1"}, {"#", "\u0b9a\u0bc2"},
            {"L", "\u0b9f\u0bc1"}, {"B", "\u0b9f\u0bc2"}, {"J", "\u0ba4\u0bc1"}, {"E", "\u0ba8\u0bc1"},
            {"G", "\u0baa\u0bc1"}, {"K", "\u0bae\u0bc1"}, {"A", "\u0baf\u0bc1"}, {"U", "\u0bb0\u0bc1"},
            {"Y", "\u0bb2\u0bc1"}, {"O", "\u0bb4\u0bc1"}, {"S", "\u0bb3\u0bc1"}, {"W", "\u0bb1\u0bc1"},
            {"D", "\u0ba9\u0bc1"}, {"Z", "\u0ba3\u0bc1"}, {"$", "\u0b99\u0bc1"}, {"^", "\u0b9e\u0bc1"},
    };

    public static String convertToTamil(int font, String text) {
        if (font != 0 || text == null) {
            return text;
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            // n (e-sign), N (ee-sign) and i (ai-sign) are typed before the consonant they follow
            // in Unicode: "nf" is கெ, "nfh" is கொ, "Nfh" is கோ.
            if ((c == 'n' || c == 'N' || c == 'i') && i + 1 < text.length() && isConsonantKey(text.charAt(i + 1))) {
                String consonant = lookup(String.valueOf(text.charAt(i + 1)));
                String sign = c == 'n' ? "\u0bc6" : c == 'N' ? "\u0bc7" : "\u0bc8";
                int next = i + 2;
                if (c != 'i' && next < text.length() && text.charAt(next) == 'h') {
                    sign = c == 'n' ? "\u0bca" : "\u0bcb";
                    next++;
                } else if (c == 'n' && next < text.length() && text.charAt(next) == 's') {
                    sign = "\u0bcc";
                    next++;
                }
                out.append(consonant).append(sign);
                i = next;
                continue;
            }
            String match = null;
            int length = 0;
            for (String[] pair : BAMINI) {
                if (pair[0].length() > length && text.startsWith(pair[0], i)) {
                    match = pair[1];
                    length = pair[0].length();
                }
            }
            if (match == null) {
                out.append(c);
                i++;
            } else {
                out.append(match);
                i += length;
            }
        }
        return out.toString();
    }

    private static boolean isConsonantKey(char c) {
        return "fqrQlzjegkauytoswd[\\]`".indexOf(c) >= 0;
    }

    private static String lookup(String key) {
        for (String[] pair : BAMINI) {
            if (pair[0].equals(key)) {
                return pair[1];
            }
        }
        return key;
    }
}
