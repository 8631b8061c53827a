/*
 * An EditText that always uses a Myanmar font chosen by MDetect's Unicode check and ignores any
 * typeface passed in. It adds helpers that read the text back as Unicode and set text through
 * MDetect's conversion.
 */
package com.seldeto.getride.driver.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class MMCustomEditText extends AppCompatEditText {

	public MMCustomEditText(Context context) {
		super(context);
	}

	public MMCustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MMCustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The requested typeface is thrown away. In the two-argument form only the style is kept.
	 */
	@Override
	public void setTypeface(Typeface tf) {
		super.setTypeface(getTypeFaceCustom());
	}

	@Override
	public void setTypeface(Typeface tf, int style) {
		super.setTypeface(getTypeFaceCustom(), style);
	}

	/**
	 * Creates a new Typeface from the asset on every call.
	 */
	private Typeface getTypeFaceCustom() {
		String fontAssetName = MDetect.INSTANCE.isUnicode() ?
				"fonts/census.ttf" : "fonts/SmartZawgyiPro.ttf";
		return Typeface.createFromAsset(getContext().getAssets(), fontAssetName);
	}

	public String getTextUnicode() {
		String text = getText().toString();

		// Converts with Rabbit only when MyanmarZawgyiConverter.isZawgyiEncoded reports true.
		// Otherwise the text is returned as entered.
		if (MyanmarZawgyiConverter.isZawgyiEncoded(text)) {
			return Rabbit.zg2uni(text);
		}

		return text;
	}

	public void setTextUnicode(String text) {
		// Null clears the field, and any other text passes through MDetect.getText before it is
		// shown.
		setText(text == null ? null : MDetect.INSTANCE.getText(text));
	}

}
