/*
 * Placeholder layout for an empty screen: the full constructor inflates a shared layout into this
 * view and fills in its message, image and optional action button. The other constructors either
 * build a bare layout without inflating it or resolve a string resource and hand off to the full
 * constructor.
 */
package com.norvenia.client.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvenia.client.R;

/**
 * Layout for other views that require empty content
 * 
 */
public class EmptyView extends RelativeLayout {

	public EmptyView(Context context) {
		this(context, null);
	}

	public EmptyView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EmptyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	/**
	 * ResourceImage is a drawable id and content is the message; isAnima only sets the image's top
	 * padding, 260 px when true and 300 px otherwise.
	 */
	public  EmptyView(Context context,int ResourceImage,String content,boolean isAnima,String buttonText,OnClickListener onClickListener){
		super(context);
		LayoutInflater flater = LayoutInflater.from(context);
		View emptyView=flater.inflate(R.layout.common_empty_view, this);
		TextView textView=(TextView) emptyView.findViewById(R.id.common_empty_text);
		ImageView imageView =(ImageView) emptyView.findViewById(R.id.common_empty_Image);
		Button button=(Button) emptyView.findViewById(R.id.common_empty_button);
		textView.setText(content);
		imageView.setImageResource(ResourceImage);
		if(isAnima){
			imageView.setPadding(0, 260, 0, 0);
		}else {
			imageView.setPadding(0, 300, 0, 0);
		}

		// The button is shown and wired only when a listener is given; otherwise buttonText is
		// ignored and the button keeps the visibility set in the layout.
		if(onClickListener!=null){
			button.setVisibility(View.VISIBLE);
			button.setText(buttonText);
			button.setOnClickListener(onClickListener);
		}
	}
	public  EmptyView(Context context, int ResourceImage, int content, boolean isAnima, String buttonText, OnClickListener onClickListener){
		this(context, ResourceImage, context.getResources().getString(content), isAnima, buttonText, onClickListener);
	}


}
