// Stand-in for BasePopup 1.x's BasePopupWindow: a PopupWindow built from the subclass's view, with a show animation and tap-to-dismiss view.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final View popupView;
    private final View animaView;
    private final PopupWindow popupWindow;

    public BasePopupWindow(Context context) {
        this.context = context;
        popupView = onCreatePopupView();
        animaView = initAnimaView();
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** The popup's view. */
    public abstract View onCreatePopupView();

    /** The view the show animation plays on. */
    public abstract View initAnimaView();

    /** The show animation, or null. */
    protected abstract Animation initShowAnimation();

    /** A tap on this view dismisses the popup. */
    public abstract View getClickToDismissView();

    /** Inflates the popup's layout. */
    public View createPopupById(int layoutResId) {
        return LayoutInflater.from(context).inflate(layoutResId, null);
    }

    /** Finds a view in the popup. */
    public View findViewById(int id) {
        return popupView.findViewById(id);
    }

    /** The popup's view. */
    public View getPopupWindowView() {
        return popupView;
    }

    /** Shows the popup below the anchor. */
    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
        Animation animation = initShowAnimation();
        if (animation != null && animaView != null) animaView.startAnimation(animation);
    }

    /** Dismisses the popup. */
    public void dismiss() {
        popupWindow.dismiss();
    }
}
