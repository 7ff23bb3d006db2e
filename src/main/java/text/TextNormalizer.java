package text;

import java.text.Normalizer;

/**
 * Text prepared for the watch screen.
 */
public final class TextNormalizer {

    private TextNormalizer() {
    }

    /** [text] in Unicode NFC form, so accented letters take one character each. */
    public static String normalize(String text) {
        return text == null ? "" : Normalizer.normalize(text, Normalizer.Form.NFC);
    }
}
