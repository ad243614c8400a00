/*
 * Shows a feedback form in which the user picks one of five feedback types, writes a suggestion
 * while a counter shows the characters left, and submits it through DataRequester. onCreate does
 * all the work: it sets up the title bar, binds the views with ButterKnife and wires every
 * listener. The five type buttons form one exclusive group by unchecking each other, and the
 * chosen number is kept in selectedType. Submitting is refused with a toast until a type is chosen
 * and text is entered. Success closes the screen; an error keeps it open with a toast.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.client.R;
import com.norvenia.client.mode.SimpleTextChangeListener;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;

import jiguang.chat.utils.ToastUtil;

public class AddFeedbackActivity extends Activity {

    /**
     * Starting value of the characters-left counter, e.g. 250 when the field is empty and 240
     * after ten characters; this code only displays the number and does not cut the input.
     */
    private final int maxWordCount = 250;
    private Context context;
    /**
     * Chosen feedback type, 1 to 5 for rbType1 to rbType5, or -1 until one is checked; it is sent
     * as the type argument of addFeedback.
     */
    private int selectedType = -1;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.rb_type1)
    RadioButton rbType1;
    @BindView(R.id.rb_type2)
    RadioButton rbType2;
    @BindView(R.id.rb_type3)
    RadioButton rbType3;
    @BindView(R.id.rb_type4)
    RadioButton rbType4;
    @BindView(R.id.rb_type5)
    RadioButton rbType5;
    @BindView(R.id.ll_types)
    LinearLayout llTypes;
    @BindView(R.id.ll_lable)
    LinearLayout llLable;
    @BindView(R.id.edtSuggest)
    EditText edtSuggest;
    @BindView(R.id.tv_words)
    TextView tvWords;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_unread_red_point)
    TextView tvUnreadRedPoint;
    @BindView(R.id.rdg_types)
    LinearLayout rdgTypes;
    @BindView(R.id.scl_content)
    ScrollView sclContent;

    /**
     * Opens the form from any context; no extras are put on the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_feedback);

        // Kept in a field so the anonymous listeners below can pass it to the toasts and to
        // DataRequester.
        context = this;
        // Must come after setContentView, because the annotated fields are looked up in the
        // window's views and every use of them below depends on this call.
        ButterKnife.bind(this);

        // Sets up the shared title bar with a text title, an icon-only back button on the left,
        // and both right-hand views hidden.
        tvCenter.setVisibility(View.VISIBLE);
        ivCenter.setVisibility(View.GONE);
        tvCenter.setText("我的反馈");
        tvLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_back1);
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFeedbackActivity.this.finish();
            }
        });

        // Shows the full allowance before any typing; the count is passed as a String, so the
        // format's placeholder receives text.
        tvWords.setText(String.format(getResources().getString(R.string.remark_page_size), maxWordCount + ""));

        edtSuggest.addTextChangedListener(new SimpleTextChangeListener() {
            @Override
            public void afterTextChanged(Editable arg0) {
                // Treats a null Editable as empty; the counter then shows maxWordCount minus the
                // length, e.g. 250 - 12 = 238.
                int currentTextLength = arg0 != null ? arg0.length() : 0;
                tvWords.setText(String.format(getResources().getString(R.string.remark_page_size),
                        (maxWordCount - currentTextLength) + ""));
            }
        });

        // The type buttons sit in LinearLayouts rather than a RadioGroup, so exclusivity is done
        // by hand: checking one button unchecks the other four and records its number.
        rbType1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reacts only to a check. The setChecked(false) calls re-enter the other listeners
                // with b false, and this guard keeps those calls from overwriting selectedType.
                if (b) {
                    rbType2.setChecked(false);
                    rbType3.setChecked(false);
                    rbType4.setChecked(false);
                    rbType5.setChecked(false);
                    selectedType = 1;
                }
            }
        });
        rbType2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rbType3.setChecked(false);
                    rbType1.setChecked(false);
                    rbType4.setChecked(false);
                    rbType5.setChecked(false);
                    selectedType = 2;
                }
            }
        });
        rbType3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rbType4.setChecked(false);
                    rbType1.setChecked(false);
                    rbType2.setChecked(false);
                    rbType5.setChecked(false);
                    selectedType = 3;
                }
            }
        });
        rbType4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rbType1.setChecked(false);
                    rbType2.setChecked(false);
                    rbType3.setChecked(false);
                    rbType5.setChecked(false);
                    selectedType = 4;
                }
            }
        });
        rbType5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rbType1.setChecked(false);
                    rbType2.setChecked(false);
                    rbType3.setChecked(false);
                    rbType4.setChecked(false);
                    selectedType = 5;
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the type first and the text second; TextUtils.isEmpty looks only at
                // length, so text made only of spaces passes.
                if (selectedType == -1) {
                    ToastUtil.shortToast(context, "请选择反馈类型");
                    return;
                }
                if (TextUtils.isEmpty(edtSuggest.getText())) {
                    ToastUtil.shortToast(context, "请填写反馈内容");
                    return;
                }

                // selectedType and the text are read when the button is clicked, so the latest
                // choice and wording are sent; onFinished does nothing here.
                DataRequester.getInstance(context).addFeedback(new HttpCallbackListener<JsonResultDataBaseBean<Object>>() {
                                                                   @Override
                                                                   public void onFinished(Bundle data, String urlTag, boolean cache) {
                                                                   }

                                                                   @Override
                                                                   public void onSuccess(Bundle data, String urlTag, JsonResultDataBaseBean<Object> rspBaseBean) {
                                                                       // Closing on success returns the user to whatever
                                                                       // screen started this form.
                                                                       ToastUtil.shortToast(context, "反馈成功！");
                                                                       AddFeedbackActivity.this.finish();
                                                                   }

                                                                   @Override
                                                                   public void onError(Bundle data, String urlTag, int state, String message, String jsonString, Exception ex) {
                                                                       // On error the form stays filled in, so the user can
                                                                       // submit again.
                                                                       ToastUtil.shortToast(context, "反馈失败，请稍后重试！");
                                                                   }
                                                               }, selectedType,
                        edtSuggest.getText().toString());
            }
        });

        // scroll the content to the top after the first layout pass
        sclContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The 200 ms delay lets the layout settle before scrolling. The listener removes
                // itself, so later layout passes, such as ones caused by the soft keyboard, keep
                // the current scroll position.
                sclContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                sclContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sclContent.fullScroll(ScrollView.FOCUS_UP);
                    }
                }, 200);
            }
        });
    }
}
