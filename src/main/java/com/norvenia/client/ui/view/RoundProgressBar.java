/*
 * Draws a circular progress indicator: a full ring in roundColor, then an arc or a pie sized by
 * progress out of max in roundProgressColor, with the remaining count printed in the middle.
 * Colors, widths, text size, max, text visibility and style come from the RoundProgressBar
 * styleable attributes, read by index in the constructor. max and progress are guarded by the
 * instance lock. setProgress requests a redraw with postInvalidate, so it may be called off the UI
 * thread.
 */
package com.norvenia.client.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norvenia.client.R;

/** 
 * 自定义控件
 */  
public class RoundProgressBar extends View {

	  /** 
	    * 画笔对象 
	    */  
	    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);  
	   
	      
	    /** 
	     * 圆环的颜色 
	     */  
	    private int roundColor;  
	  
	    /** 
	     * 圆环进度的颜色 
	     */  
	    private int roundProgressColor;  
	  
	    /** 
	     * 中间进度百分比的字符串的颜色 
	     */  
	    private int textColor;  
	  
	    /** 
	     * 中间进度百分比的字符串的字体大小 
	     */  
	    private float textSize;  
	  
	    /** 
	     * 圆环的宽度 
	     */  
	    private float roundWidth;  
	    /** 
	     * 圆环的进度宽度 
	     */  
	    private float roundProgressWidth;  
	    /** 
	     * 最大进度 
	     */  
	    private int max;  
	    /** 
	     * 当前进度 
	     */  
	    private int progress;  
	    /** 
	     * 是否显示中间的进度 
	     */  
	    private boolean textIsDisplayable;  
	  
	    /** 
	     * 进度的风格，实心或者空心 
	     */  
	    private int style;  
	  
	    /**
	     * Values of style. STROKE draws an open arc plus the centre text, FILL draws a pie wedge
	     * without text, and any other value draws only the ring.
	     */
	    public static final int STROKE = 0;  
	    public static final int FILL = 1;  
	    public RoundProgressBar(Context context) {  
	        this(context, null);  
	    }  
	    public int getCricleColor() {  
	        return roundColor;  
	    }  
	    public void setCricleColor(int cricleColor) {  
	        this.roundColor = cricleColor;  
	    }  
	    public int getCricleProgressColor() {  
	        return roundProgressColor;  
	    }  
	    public void setCricleProgressColor(int cricleProgressColor) {  
	        this.roundProgressColor = cricleProgressColor;  
	    }  
	    public int getTextColor() {  
	        return textColor;  
	    }  
	    public void setTextColor(int textColor) {  
	        this.textColor = textColor;  
	    }  
	    public float getTextSize() {  
	        return textSize;  
	    }  
	    public void setTextSize(float textSize) {  
	        this.textSize = textSize;  
	    }  
	    public float getRoundWidth() {  
	        return roundWidth;  
	    }  
	    public void setRoundWidth(float roundWidth) {  
	        this.roundWidth = roundWidth;  
	    }  
	    public synchronized int getMax() {  
	        return max;  
	    }  
	    /** 
	     * 设置进度的最大值 
	     *  
	     * @param max 
	     */  
	    public synchronized void setMax(int max) {  
	        // Zero is accepted, and onDraw then draws no arc.
	        if (max < 0) {  
	            throw new IllegalArgumentException("max not less than 0");  
	        }  
	        this.max = max;  
	    }  
	    /** 
	     * 获取进度.需要同步 
	     *  
	     * @return 
	     */  
	    public synchronized int getProgress() {  
	    
	        return progress;  
	    }  
	    /** 
	     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步 
	     * 刷新界面调用postInvalidate()能在非UI线程刷新 
	     *  
	     * @param progress 
	     */  
	    public synchronized void setProgress(int progress) {  
	        if (progress < 0) {  
	            throw new IllegalArgumentException("progress not less than 0");  
	        }  
	        // Values above max are clamped, so with max 100, setProgress(150) stores 100. Negative
	        // values throw instead.
	        if (progress > max) {  
	            progress = max;  
	        }  
	        if (progress <= max) {  
	            this.progress = progress;  
	            // postInvalidate queues the redraw for the UI thread, whichever thread calls this.
	            postInvalidate();  
	        }  
	  
	    }  
	  
	  
	    public RoundProgressBar(Context context, AttributeSet attrs) {  
	        this(context, attrs, 0);  
	    }  
	    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {  
	        super(context, attrs, defStyle);  
	        // Replaces the paint from the field initializer, so anti-aliasing is set again on the
	        // new one.
	        paint = new Paint();  
	        paint.setAntiAlias(true);//抗锯齿
	        //获取自定义属性
	        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);  
	          
	        //获取颜色  
	        roundColor = mTypedArray.getColor(1, Color.RED);  
	        roundProgressColor = mTypedArray.getColor(2, Color.GREEN);  
	        textColor = mTypedArray.getColor(6, Color.GREEN);  
	        // getDimension returns pixels, so the fallbacks here and below (16, 4 and 2) are
	        // pixels, not dp.
	        textSize = mTypedArray.getDimension(8, 16);
	        
	        //获取宽度       
	        roundProgressWidth = mTypedArray.getDimension(3, 4);  
	        roundWidth = mTypedArray.getDimension(4, 2);
	        // Without the attribute, max defaults to 100 and style to 0, which is STROKE.
	        max = mTypedArray.getInteger(0, 100);
	        textIsDisplayable = mTypedArray.getBoolean(7, true);
	        style = mTypedArray.getInt(5, 0);
	        mTypedArray.recycle();
	    }  
	   
	    @Override  
	    protected void onDraw(Canvas canvas) {  
	        super.onDraw(canvas);

			//设置公共属性  
	    	//环心x y
	        int centre = getWidth()/2;
	        // Both coordinates use half the width, so the centre is (width/2, width/2) and the
	        // height is not used. The radius subtracts half the stroke to keep the ring inside:
	        // width 200 and roundWidth 2 give centre 100 and radius 99.
	        float x = centre;
	        float y = centre;
	        //环半径
	        int radius = (int) (x - roundWidth / 2); //圆环的半径  

			//画外圆-原始圆  
			// 设置paint画笔
	        paint.setColor(roundColor); 
	        // 设置笔刷风格——空心
	        paint.setStyle(Paint.Style.STROKE); //用于定义的圆环的形状和大小的轮廓  
	        // 设置笔刷宽度
	        paint.setStrokeWidth(roundWidth);  
	        // 画圆
	        canvas.drawCircle(x, y, radius, paint); 
	        
	        //去掉宽度
	        paint.setStrokeWidth(0);
	        
	        ///在中间显示计数-数字
	        //设置字符颜色
	        paint.setColor(textColor); 
	        //设置字符大小
	        paint.setTextSize(textSize);
	        //计算总大小
	        paint.measureText(""+(max-progress));//测量字符串宽度   
	        // The text is max minus progress, so max 100 with progress 30 reads 70. It is drawn
	        // only in STROKE style with textIsDisplayable set. Subtracting the bounds centre from
	        // the circle centre centres the glyphs on both axes.
	        if (textIsDisplayable && style == STROKE) {  
	        	//算数据实际宽
	            Rect bounds = new Rect();  
	            paint.getTextBounds(""+(max-progress), 0, (""+(max-progress)).length(), bounds); 
	            //画字符串
	            canvas.drawText(""+(max-progress), x - bounds.centerX(), y - bounds.centerY(), paint);  
	        }  

	        /* 画外圆-进度圆 */  
	        //设置画笔宽度
	        paint.setStrokeWidth(roundProgressWidth);  
	        //设置画笔颜色
	        paint.setColor(roundProgressColor);  
	        
	        //参数：（左上点x，左上点y，右下点x，右下点y）
	        RectF oval = new RectF(x - radius + roundProgressWidth, x - radius + roundProgressWidth, x + radius - roundProgressWidth, y + radius - roundProgressWidth);  
	        
	        // The arc's box is the ring radius shrunk by roundProgressWidth on each side: radius
	        // 99 at centre 100 with width 4 spans 5 to 195. Arcs start at -90, the top, and sweep
	        // clockwise by 360 * progress / max in integer math, so 25 of 100 gives 90 degrees.
	        // Max 0 gives a sweep of 0 instead of a division by zero.
	        switch (style) {  
	        case STROKE: { //圆弧轮廓
	            // With useCenter false, the arc below draws only the curved stroke, with no lines
	            // to the centre.
	            paint.setStyle(Paint.Style.STROKE);
	            //参数：（oval圆弧所在的矩形位置。startAngle圆弧起始角度。sweepAngle圆弧扫过的角度。useCenter是否有弧的边。paint画笔）
	            canvas.drawArc(oval, -90, max == 0 ? 0 : 360 * progress / max, false, paint); //设置画圆的参数：中心(x,y)，半径(radius)，扫描角度(360 * progress / max)  
	            break;  
	        }  
	        case FILL: { //圆饼
	            paint.setStyle(Paint.Style.FILL_AND_STROKE);  
	            // Progress 0 skips the pie entirely. Otherwise useCenter true closes the wedge
	            // through the centre.
	            if(0 != progress) {
	                //参数：（oval圆弧所在的矩形位置。startAngle圆弧起始角度。sweepAngle圆弧扫过的角度。useCenter是否有弧的边。paint画笔）
	                canvas.drawArc(oval, -90, max == 0 ? 0 : 360 * progress / max, true, paint); //设置画圆的参数：中心(x,y)，半径(radius)，扫描角度(360 * progress / max)  
	            }  
	            break;  
	        }  
	        
	        }  
	          
	    }  
	}
