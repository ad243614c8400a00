/*
 * Lets the user tag an order's driver and add a remark. The tag list comes from the cached city
 * attribute config, and tags whose ids appear in the comma-separated selectedTagIds start out
 * selected. The tags show in a three-column grid where each tap toggles a tag. Confirm sends
 * orderId, the remark and the selected ids through DataRequester.addDriverTags; on success it
 * posts a type 9 CommonEventBean on EventBus and dismisses, and on error it shows a toast.
 * setRemarkText and setSelectedTagIds must be called before the dialog is created, since
 * onCreateDialog reads them.
 */
package com.norvenia.client.newlevel.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.adapter.DriverRemarksAdapter;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.CommonEventBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.component.DividerGridItemDecoration2;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 加标签备注
 */

public class AddDriverRemarkDialog extends DialogFragment {

    /**
     * Maps each tag id to a bean from the tag list itself, so marking a bean selected here also
     * shows in the grid.
     */
    private HashMap<Integer, CityAttributeBean.DriverTagBean> tagsById = new HashMap<>();//标签集合
    private CityAttributeBean cityAttribute;
    private String orderId;
    private String remarkText;
    private String selectedTagIds;

    public void setRemarkText(String remarkText) {
        this.remarkText = remarkText;
    }

    public void setSelectedTagIds(String selectedTagIds) {
        this.selectedTagIds = selectedTagIds;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(getActivity()).get(ConfigEnum.CITY_ATTRIBUTE);
        // Can be null; every loop over it checks for that first.
        final List<CityAttributeBean.DriverTagBean> tags = cityAttribute.getReserveDriverTag();
        if (tags != null) {
            for (CityAttributeBean.DriverTagBean driverTagBean : tags) {
                tagsById.put(driverTagBean.getId(), driverTagBean);
            }
        }
        final Dialog dialog = new Dialog(getActivity());
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.add_driver_remark_dialog, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rcv_tips);
        final EditText remarkEdit = ((EditText) contentView.findViewById(R.id.et_tag));
        if (!TextUtils.isEmpty(selectedTagIds)) {
            // Each piece goes through Integer.parseInt, so an empty or non-numeric piece such as "
            // 7" throws NumberFormatException. Ids that aren't in the map are skipped: "3,7" with
            // only tag 3 known selects tag 3 alone.
            String[] split = selectedTagIds.split(",");
            for (String id : split) {
                if (tagsById.containsKey(Integer.parseInt(id)))
                    tagsById.get(Integer.parseInt(id)).setSelected(true);
            }
        }
        // The adapter, the lookup map and the click handler all share the same bean objects, so a
        // toggle shows once notifyDataSetChanged redraws the grid.
        final DriverRemarksAdapter adapter = new DriverRemarksAdapter(tags);
        recyclerView.addItemDecoration(new DividerGridItemDecoration2(getActivity()));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The index i refers to the same tags list the adapter was built from.
                CityAttributeBean.DriverTagBean tagBean = tags.get(i);
                tagBean.setSelected(!tagBean.isSelected());
                adapter.notifyDataSetChanged();
            }
        });
        if (!TextUtils.isEmpty(remarkText)) {
            remarkEdit.setText(remarkText);
        }
        Button confirm = ((Button) contentView.findViewById(R.id.btn_ok));
        Button cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuffer stringBuffer = new StringBuffer();
                // The ids follow the order of the tag list, not the order in which tags were
                // tapped.
                if (tags != null) for (CityAttributeBean.DriverTagBean tagBean : tags) {
                    if (tagBean.isSelected())
                        stringBuffer.append(tagBean.getId() + ",");
                }
                // Drops the trailing comma: tags 3 and 7 selected build "3,7," and send "3,7";
                // with nothing selected, null is sent.
                String ids = TextUtils.isEmpty(stringBuffer.toString()) ? null : stringBuffer.subSequence(0, stringBuffer.length() - 1).toString();
                // orderId is read when confirm is tapped, so setOrderId only has to run before
                // that. The remark goes out as an empty string when the field is blank.
                DataRequester.getInstance(getActivity()).addDriverTags(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {

                    @Override
                    public void onSuccess(Bundle params, String requestTag, JsonResultDataBaseBean<String> response) {
                        CommonEventBean eventBean = new CommonEventBean();
                        // Subscribers on EventBus tell events apart by this type value.
                        eventBean.setType(9);
                        EventBus.getDefault().post(eventBean);
                        dismiss();
                    }

                    @Override
                    public void onError(Bundle params, String requestTag, int requestCode, String errorMsg, String errorData, Exception error) {
                        // The dialog stays open, so the user can tap confirm again.
                        Toast.makeText(getActivity(), "添加标签失败，请稍后重试！", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onFinished(Bundle params, String requestTag, boolean success) {

                    }
                }, orderId, TextUtils.isEmpty(remarkEdit.getText().toString()) ? "" : remarkEdit.getText().toString(), ids);
            }
        });
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content is 280 dp wide, converted to pixels for the current screen, and its height
        // wraps the content.
        dialog.addContentView(contentView, new LinearLayout.LayoutParams(AndroidUtils.dpToPx(getActivity(), 280f), LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
