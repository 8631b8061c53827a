// Stand-in for me.zalvivan.mdetect's MDetect (not available here). init measures, with the text
// paint of a TextView, the stacked pair KA + VIRAMA + KA against KA KA side by side: a Zawgyi font
// draws the virama as a mark without width next to two full letters, so the widths are equal; a
// Unicode font stacks the second KA (and any other measurement differs as well), so the device is
// taken to render Unicode unless the widths are equal. getText converts Unicode text (as the
// server sends it) to Zawgyi only for a Zawgyi device. Until init runs, Unicode is assumed.
package me.zalvivan.mdetect;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

public enum MDetect {
    INSTANCE;

    private volatile boolean unicode = true;

    public void init(Context context) {
        TextPaint paint = new TextView(context).getPaint();
        unicode = paint.measureText("\u1000\u1039\u1000") != paint.measureText("\u1000\u1000");
    }

    public boolean isUnicode() {
        return unicode;
    }

    public String getText(String unicodeText) {
        return unicode ? unicodeText : Rabbit.uni2zg(unicodeText);
    }
}
