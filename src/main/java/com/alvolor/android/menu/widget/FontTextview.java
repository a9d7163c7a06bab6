/*
 * Text view that can take its typeface from an app asset. The font path and source are read once
 * from the FontTextview styleable. When the source equals "asset", the typeface is created from
 * that path in the constructor and again before every setText. Any other source, or no attributes,
 * leaves the default typeface.
 */
package com.alvolor.android.menu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.alvolor.android.menu.R;

public class FontTextview extends AppCompatTextView {

	/** 字体路径 */
	public String fontPath;

	/** 字体来源 */
	public String fontSource;

	public FontTextview(@NonNull Context context) {
		this(context, null);
	}

	public FontTextview(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FontTextview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FontTextview);
			// Indices 0 and 2 depend on the order of the generated R.styleable.FontTextview array,
			// so changing the declared attributes can shift which value lands here.
			fontPath = array.getString(0);
			fontSource = array.getString(2);
			array.recycle();
			if (TextUtils.equals("asset", fontSource)) {
				setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontPath));
			}
		}
	}

	/**
	 * 设置字体
	 */
	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		// The TextView constructor calls setText before fontSource is assigned, so that first call
		// sees null and skips. The constructor then applies the font itself.
		if (TextUtils.equals("asset", fontSource)) {
			Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
			setTypeface(typeface);
		}
		super.setText(text, type);
	}
	
}
