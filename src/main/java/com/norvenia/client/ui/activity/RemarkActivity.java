/*
 * Lets the user write a free-text remark against a 120-character budget, starting from text passed
 * in the launching intent, and insert tags by tapping a grid. start() packs the existing remark
 * and the tag list into the intent. initViews reads them back, fills the field, shows the
 * remaining-character count, and attaches the grid adapter and tap handler. Tapping a tag splices
 * "#tag# " into the text at the cursor and reports an event for known tags. Submitting posts the
 * text on the default EventBus as a type-1 CommonEventBean and closes; back closes without
 * posting.
 */
package com.norvenia.client.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.newlevel.beans.CommonEventBean;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.NoScrollGridView;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.InputMethodUnitls;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 备注填写页
 */
public class RemarkActivity extends FastActivity {

    @BindView(R.id.common_title)
    TextView mTitle;

    @BindView(R.id.common_right_button)
    Button mTitleRightButton;

    @BindView(R.id.remark_page_text)
    EditText mRemarkText;

    @BindView(R.id.sizeTextView)
    TextView sizeTextView;

    @BindView(R.id.remark_gridview)
    NoScrollGridView mRemarkGridView;

    /*标签列表*/
    private List<String> remarkTags;
    /**
     * The character budget shown by the counter. The counter is this value minus the current text
     * length: 120 for empty text, 117 after typing three characters.
     */
    private final static int MAX_REMARK_LENGTH = 120;
    private String sizeFormat;
    private RemarkListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
        initViews();
    }

    /**
     * 页面逻辑
     */
    private void initViews() {
        // remarkTags is read before the adapter is attached, because getCount and the tap handler
        // index straight into it.
        remarkTags = getIntent().getStringArrayListExtra("remarkTags");

        mRemarkText.setHint("需要额外的服务,来给司机留言吧");
        // An empty or absent remark is replaced by an empty string so the counter below can take
        // its length. append puts the starting text into the field.
        String remark = getIntent().getStringExtra("remark");
        if (!TextUtils.isEmpty(remark)) {
            mRemarkText.append(remark);
        } else {
            remark = "";
        }
        sizeFormat = getResources().getString(R.string.remark_page_size);
        mTitle.setText(R.string.remark_page_title);
        mTitleRightButton.setText(R.string.remark_page_title_right_button);
        // The watcher is attached only below, so the count for the starting text is set here by
        // hand. For example, a 20-character remark shows 100.
        sizeTextView.setText(String.format(sizeFormat, MAX_REMARK_LENGTH - remark.length()));


        // Must run after sizeFormat is assigned, because onTextChanged formats with it.
        initTextWatcher();
        adapter = new RemarkListAdapter();
        mRemarkGridView.setAdapter(adapter);

        mRemarkGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                // Tags are wrapped as "#tag# ", so a two-character tag becomes five characters.
                String selectedTag = "#"+remarkTags.get(index)+"# ";
                // Inserts only if the whole current text plus the wrapped tag fits in 120,
                // counting any selection that is about to be replaced. For example, 118 characters
                // plus a five-character tag is 123, so the tap inserts nothing, though the event
                // below is still reported.
                if(120 >= mRemarkText.getText().toString().length() + selectedTag.length()) {
                    int selectionStart = mRemarkText.getSelectionStart();
                    int selectionEnd = mRemarkText.getSelectionEnd();
                    String curText = mRemarkText.getText().toString();
                    // Replaces the selected range, or inserts at the cursor when start equals end.
                    // The cursor is then placed right after the tag, so successive taps chain in
                    // order.
                    String preStr = curText.substring(0,selectionStart);
                    String postStr = curText.substring(selectionEnd,curText.length());
                    String finalstr = preStr + selectedTag;
                    String strb = finalstr + postStr;

                    // setText fires the watcher, which refreshes the counter for the new length.
                    mRemarkText.setText(strb);
                    mRemarkText.setSelection(finalstr.length());
                }

                // Each known tag label maps to its own event key, and labels not listed report
                // nothing. The report runs whether or not the tag fit.
                if("小推车".equals(remarkTags.get(index))) {
                    CommonUtils.reportUmengEvent("note1_cart");
                } else if("跟车".equals(remarkTags.get(index))) {
                    CommonUtils.reportUmengEvent("note1_withcar");
                } else if("安装".equals(remarkTags.get(index))) {
                    CommonUtils.reportUmengEvent("note1_install");
                } else if("蔬果".equals(remarkTags.get(index))) {
                    CommonUtils.reportUmengEvent("note1_fruit");
                } else if("冻品".equals(remarkTags.get(index))) {
                    CommonUtils.reportUmengEvent("note1_frozen");
                } else if("建材".equals(remarkTags.get(index))) {
                    CommonUtils.reportUmengEvent("note1_building");
                } else if("洗衣机".equals(remarkTags.get(index))) {
                    CommonUtils.reportUmengEvent("note2_washer");
                } else if("床".equals(remarkTags.get(index))) {
                    CommonUtils.reportUmengEvent("note2_bed");
                } else if("床垫".equals(remarkTags.get(index))) {
                    CommonUtils.reportUmengEvent("note2_mattress");
                } else if("沙发".equals(remarkTags.get(index))) {
                    CommonUtils.reportUmengEvent("note2_sofa");
                } else if("桌子".equals(remarkTags.get(index))) {
                    CommonUtils.reportUmengEvent("note2_desk");
                } else if("柜子".equals(remarkTags.get(index))) {
                    CommonUtils.reportUmengEvent("note2_chest");
                }
            }
        });
    }

    /**
     * 软件盘隐藏
     */
    private void hideKeyboard() {
        InputMethodUnitls.hideKeyboard(mRemarkText);
    }

    /**
     * 输入框监听
     */
    private void initTextWatcher() {
        mRemarkText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Uses the full text length after the change rather than the edit's delta
                // arguments, so the count stays right for typing, pastes and deletions alike.
                int length = charSequence.length();
                sizeTextView.setText(String.format(sizeFormat, MAX_REMARK_LENGTH - length));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 关闭当前页面
     */
    @OnClick(R.id.back_barbutton)
    void back() {
        // Hides the keyboard tied to the remark field before the activity closes.
        hideKeyboard();
        finish();
    }

    /**
     * 提交备注
     */
    @OnClick(R.id.submit)
    void submit() {
        hideKeyboard();

        // A subscriber must match type 1 and the "remark" bundle key to receive the text. The text
        // is sent exactly as it stands in the field, which may be empty.
        CommonEventBean bean = new CommonEventBean();
        bean.setType(1);
        bean.getBundle().putString("remark", mRemarkText.getText().toString());
        // post delivers to subscribers registered on the default bus. finish runs afterwards, so
        // the page closes whether or not anyone received the event.
        EventBus.getDefault().post(bean);

        finish();
    }

    /**
     * 入口
     */
    public static void start(Context context, String remark, ArrayList<String> remarkTags) {
        // These keys must match the ones initViews reads: "remark" and "remarkTags".
        Intent intent = new Intent(context, RemarkActivity.class);
        intent.putExtra("remark", remark);
        intent.putStringArrayListExtra("remarkTags", remarkTags);
        context.startActivity(intent);
    }

    /**
     * Adapts remarkTags for the grid. The count and items come straight from the list, and each
     * item's id is its position.
     */
    private class RemarkListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return remarkTags.size();
        }

        @Override
        public String getItem(int index) {
            return remarkTags.get(index);
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @SuppressLint({"ViewHolder", "ResourceAsColor"})
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            String itemString = getItem(position);

            // Inflates a new item layout for each position, using the application's base context
            // and no parent, then sets only its text from the tag.
            LinearLayout itemView = (LinearLayout) View.inflate(ApplicationController.getInstance()
                    .getBaseContext(), R.layout.select_remark_item, null);
            TextView label = (TextView) itemView.findViewById(R.id.remark_item_textview);
            label.setText(itemString);

            return itemView;
        }
    }


}
