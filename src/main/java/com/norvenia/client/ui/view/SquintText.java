/*
 * Draws TextView text tilted 45 degrees by transforming the canvas before TextView paints it.
 */
package com.norvenia.client.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class SquintText extends TextView {
	public SquintText(Context context,AttributeSet attributeSet,
	                  int defStyle) {
		super(context,attributeSet,defStyle);
	}
	public SquintText(Context context,AttributeSet attributeSet){
		super(context,attributeSet);
	}
	public	SquintText(Context context){
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Translate first so the rotation pivots on the top edge's midpoint rather than the
		// top-left corner.
		canvas.translate(this.getWidth() / 2, 0);
		canvas.rotate(45);// 使文字倾斜
		super.onDraw(canvas);
	}
}
