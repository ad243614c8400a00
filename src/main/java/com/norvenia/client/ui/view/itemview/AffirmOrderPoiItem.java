/*
 * Draws one stop in an order's location list: an icon, a text label and four connector segments,
 * dotted and solid, above and below the icon, that link it to neighbouring stops. Each of the line
 * methods sets all four segments to VISIBLE or GONE, so the last one called fully decides the
 * connectors. The other setters store their value in a field and apply it to the icon or text at
 * once.
 */
package com.norvenia.client.ui.view.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.ViewBuilder;

/**
 * desc: 确认下单点点位置自定义条目
 */

public class AffirmOrderPoiItem extends RelativeLayout {

    private Context mContext;

    ImageView mRemarkIcon;
    TextView mRemarkText;
    View mTopDotted;
    View mTopSolid;
    View mBottomDotted;
    View mBottomSolid;
    private int mRemarkImgSrcIcon;
    private int mRemarkTextColor;
    private String mRemarkTextDefault;
    private int mMarginLeft;

    public AffirmOrderPoiItem(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Inflating with this as the root puts the layout's children directly under this item, so
        // the lookups below find them.
        View view = View.inflate(mContext, R.layout.affirm_order_poi_item, this);
        mRemarkIcon = ViewBuilder.findView(view,R.id.remark_icon);
        mRemarkText = ViewBuilder.findView(view,R.id.remark_text);
        // These four connector views are looked up with plain findViewById; they must exist in the
        // layout, or the line methods below fail on a null reference.
        mTopDotted = view.findViewById(R.id.top_line_dot);
        mTopSolid = view.findViewById(R.id.top_line_solid);
        mBottomDotted = view.findViewById(R.id.bottom_line_dot);
        mBottomSolid = view.findViewById(R.id.bottom_line_solid);

    }

    public AffirmOrderPoiItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public AffirmOrderPoiItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 全部隐藏
     */
    public void setAllLineInVisible(){
        mTopDotted.setVisibility(GONE);
        mTopSolid.setVisibility(GONE);
        mBottomDotted.setVisibility(GONE);
        mBottomSolid.setVisibility(GONE);
    }

    /**
     * 最上面虚线
     */
    public void setLastPlace(){
        // Despite the method's comment, only the top dotted segment is shown, so the connector
        // comes in from above and nothing continues below.
        mTopDotted.setVisibility(VISIBLE);
        mTopSolid.setVisibility(GONE);
        mBottomDotted.setVisibility(GONE);
        mBottomSolid.setVisibility(GONE);
    }

    /**
     * 第一个的位置
     */
    public void setFirstPlace(){
        // Only the bottom solid segment is shown, joining this stop to the one below with nothing
        // above it.
        mTopDotted.setVisibility(GONE);
        mTopSolid.setVisibility(GONE);
        mBottomDotted.setVisibility(GONE);
        mBottomSolid.setVisibility(VISIBLE);
    }

    /**
     * 上面是中线下面是虚线
     */
    public void setTopSolidBottomDotted(){
        // Solid above and dotted below; setTopSolidBottomSolid keeps solid on both sides, and
        // setTopSolid drops the lower segment entirely.
        mTopDotted.setVisibility(GONE);
        mTopSolid.setVisibility(VISIBLE);
        mBottomDotted.setVisibility(VISIBLE);
        mBottomSolid.setVisibility(GONE);
    }

    /**
     * 上面中线下面也是中线
     */
    public void setTopSolidBottomSolid(){
        mTopDotted.setVisibility(GONE);
        mTopSolid.setVisibility(VISIBLE);
        mBottomDotted.setVisibility(GONE);
        mBottomSolid.setVisibility(VISIBLE);
    }

    public void setTopSolid(){
        mTopDotted.setVisibility(GONE);
        mTopSolid.setVisibility(VISIBLE);
        mBottomDotted.setVisibility(GONE);
        mBottomSolid.setVisibility(GONE);
    }

    /**
     * 更新item 距左边的距离
     */
    private void updateItemMarginLeft(){
        // The cast requires the icon's parent in the layout to be a RelativeLayout, or it throws
        // ClassCastException. Calling setLayoutParams again is what makes the view request a new
        // layout; changing leftMargin on the object alone would not.
        RelativeLayout.LayoutParams params = (LayoutParams) mRemarkIcon.getLayoutParams();
        params.leftMargin = mMarginLeft;
        mRemarkIcon.setLayoutParams(params);
    }
    /**
     * 更新文本
     */
    private void updateItemTextDefault() {
        mRemarkText.setText(mRemarkTextDefault);
    }

    /**
     * 更新左侧的icon
     */
    private void updateLeftImgIcon() {
        mRemarkIcon.setImageResource(mRemarkImgSrcIcon);
    }

    /**
     * 更新文本的颜色
     */
    private void updateTextColor(){
        mRemarkText.setTextColor(mRemarkTextColor);
    }

    /**
     * 设置item 距左边的距离
     * @param marginLeft
     */
    public void setItemMarginLeft(int marginLeft){
        // The margin is in pixels, as LayoutParams margins are, so convert dp values before
        // calling.
        mMarginLeft = marginLeft;
        updateItemMarginLeft();
    }
    /**
     * 设置item左侧的icon
     * @param ImgSrcIcon
     */
    public void setItemLeftIcon(int ImgSrcIcon) {
        // The id is used with setImageResource, so it replaces the icon's image source, not its
        // background.
        mRemarkImgSrcIcon = ImgSrcIcon;
        updateLeftImgIcon();
    }

    /**
     * 设置item 文本
     * @param RemarkTextDefault
     */
    public void setItemTextDefault(String RemarkTextDefault) {
        mRemarkTextDefault = RemarkTextDefault;
        updateItemTextDefault();
    }

    /**
     * 设置item 文本颜色
     * @param color
     */
    public void setItemTextColor(int color){
        // The value is an ARGB color, not a color resource id.
        mRemarkTextColor = color;
        updateTextColor();
    }

}
