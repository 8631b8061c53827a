// Stand-in for me.zalvivan.mdetect's Rabbit converter (not available here): hands on to the
// myanmar-tools transliterators between Zawgyi and Unicode Myanmar text.
package me.zalvivan.mdetect;

import com.google.myanmartools.TransliterateU2Z;
import com.google.myanmartools.TransliterateZ2U;

public final class Rabbit {

    private static final TransliterateZ2U Z2U = new TransliterateZ2U("Zawgyi to Unicode");
    private static final TransliterateU2Z U2Z = new TransliterateU2Z("Unicode to Zawgyi");

    private Rabbit() {
    }

    public static String zg2uni(String text) {
        return Z2U.convert(text);
    }

    public static String uni2zg(String text) {
        return U2Z.convert(text);
    }
}
