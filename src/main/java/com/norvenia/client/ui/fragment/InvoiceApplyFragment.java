/*
 * Collects an invoice request, checks it against the chosen invoice type and sends it through
 * RequestController.addInvoice, with a payment step first when one is needed. onViewCreated
 * refills the form from the last stored submission and wires the radio group and the type
 * selector. It then calls loadInvoiceQuota, which fills restInvoice, postFee and lowerLimit. A
 * click on confirm runs validateForm, compares the amount with lowerLimit, may show a confirm or
 * fee-and-pay-way dialog, and then calls submitInvoice. The shared invoiceType field drives which
 * panels showInvoiceType shows, which checks validateForm runs and which keys submitInvoice sends.
 */
package com.norvenia.client.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import client.bluerhino.cn.lib_pay.IPayMethodCallBack;

import com.norvenia.client.R;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.dialog.ConfirmInvoiceDialog;
import com.norvenia.client.newlevel.dialog.InvoiceTypeDialog;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.ui.base.FastFragment;
import com.norvenia.client.ui.dialog.CommonDialog;
import com.norvenia.client.ui.dialog.SelectPayWayPayDialog;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;
import com.norvenia.client.utils.PayUtil;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered in onViewCreated as the confirm button's click listener, so onClick receives only
 * that button's clicks.
 */
public class InvoiceApplyFragment extends FastFragment implements View.OnClickListener {

    private static final String TAG = "InvoiceApplyFragment";
    private static final int DEFAULT_INVOICE_TYPE = 0;


    /**
     * Receiver name, phone and address are validated for invoice types 2 and 3 and filled from the
     * stored INVOICE_INFO map.
     */
    @BindView(R.id.receiver_name)
    EditText mReceiverNameEt;
    @BindView(R.id.receiver_phone)
    EditText mReceiverPhoneEt;
    @BindView(R.id.receiver_address)
    EditText mReceiverAddressEt;
    /**
     * Shows "￥" followed by restInvoice, or "￥0" when the quota request fails or its reply cannot
     * be parsed.
     */
    @BindView(R.id.invoice_quoa)
    TextView mInvoiceQuoaTv;
    /**
     * The amount is parsed as Float in validateForm and as Double in onClick, and is sent
     * unchanged as "money".
     */
    @BindView(R.id.invoice_num)
    EditText mInvoiceNumEt;
    @BindView(R.id.invoice_title)
    EditText mInvoiceTitleEt;
    @BindView(R.id.confirm_apply)
    Button mConfirmApplyBt;

    /**
     * Passed as the anchor view when the pay-way dialog is shown.
     */
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Declared as a TextView; it is filled from the stored "iDetail" value and sent back under the
     * same key.
     */
    @BindView(R.id.invoice_content)
    TextView mInvoiceContentEt;

    /**
     * Shows the "tips" field of the quota reply, rendered as HTML.
     */
    @BindView(R.id.tv_notifacation)
    TextView tvNotifacation;

    /**
     * The label set by showInvoiceType; tapping rlInvoiceSelectType opens InvoiceTypeDialog to
     * change invoiceType.
     */
    @BindView(R.id.tv_invoice_name)
    TextView tvInvoicType;
    @BindView(R.id.rl_invoice_select)
    RelativeLayout rlInvoiceSelectType;


    /**
     * Company versus person: company shows the company-id row, makes validateCompanyId apply and
     * sends iType "2" instead of "1".
     */
    @BindView(R.id.rg_invoice_type)
    RadioGroup invoiceTypeRadioGroup;
    @BindView(R.id.rl_company_id)
    RelativeLayout companyIdRelativeLayout;
    @BindView(R.id.et_company_id)
    EditText companyIdEditText;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rb_person)
    RadioButton rbPerson;
    @BindView(R.id.taitou)
    TextView taitouTextView;


    /**
     * These three panels are shown or hidden together by showInvoiceType so that only the fields
     * of the current invoice type are visible.
     */
    @BindView(R.id.ll_receiver_infos)
    LinearLayout llReceiverInfos;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.ll_bank_info)
    LinearLayout llBankInfos;
    @BindView(R.id.email_number)
    EditText etEmail;

    /**
     * Bank fields are checked by validateBankInfo and sent only for invoice type 3 with company
     * selected.
     */
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_account_num)
    EditText etAccountNum;
    @BindView(R.id.et_phone_num)
    EditText etBankPhoneNum;
    @BindView(R.id.et_reg_address)
    EditText etRegisAddress;


    /**
     * Set in onAttach and used for dialogs, ConfigUtils and payments; it is null until the
     * fragment is attached.
     */
    private Activity activity;
    /**
     * Amounts below this go through a confirm or fee dialog before submitting. It stays 500 until
     * the quota reply arrives; if the reply has no "lowerLimit", optDouble yields NaN, every
     * comparison with NaN is false, and all amounts are submitted directly.
     */
    private double lowerLimit = 500;

    /**
     * Fee text from the quota reply, shown in the payment dialog; it is null before the reply
     * arrives.
     */
    private String postFee;
    /**
     * Remaining quota as text; while it is null or empty, validateForm skips the quota check.
     */
    private String restInvoice;
    /**
     * Invoice type 1, 2 or 3, defaulting to 1; it comes from the stored "fpType" or from the
     * position chosen in InvoiceTypeDialog.
     */
    private int invoiceType = 1;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
    }

    /**
     * 获取可开发票额度
     */
    private void loadInvoiceQuota() {
        RequestParams params = new RequestParams();
        RequestController.getInstance().requestInvoiceRest(getActivity(), new RequestController.OnResponse() {
            @Override
            public void onErrorResponse(int errorCode, String errMsg) {
                // Only the display is reset; restInvoice, postFee and lowerLimit keep their
                // earlier values.
                mInvoiceQuoaTv.setText("￥0");
            }

            @Override
            public void onSuccessRespose(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // optString returns an empty string for a missing key, which validateForm
                    // treats as no quota limit.
                    restInvoice = json.optString("restInvoice");
                    postFee = json.optString("postFee");
                    lowerLimit = json.optDouble("lowerLimit");
                    mInvoiceQuoaTv.setText("￥" + restInvoice);
                    // getString throws if "tips" is missing; the fields above are already
                    // assigned, and only the quota text falls back to "￥0".
                    tvNotifacation.setText(Html.fromHtml(json.getString("tips")));
                } catch (JSONException e) {
                    e.printStackTrace();
                    mInvoiceQuoaTv.setText("￥0");
                }
            }
        }, params, TAG);
    }


    @Override
    public String getPageName() {
        return TAG;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_apply:
                // validateForm shows its own toast, so a failed check just returns.
                if (!validateForm(invoiceType)) {
                    return;
                }

                try {
                    // Example with lowerLimit 500: an amount of 300 with type 2 opens the fee
                    // dialog, 300 with type 1 opens ConfirmInvoiceDialog, and 800 submits at once
                    // with mode 0.
                    if (Double.parseDouble(mInvoiceNumEt.getText().toString()) < lowerLimit) {
                        if (invoiceType != 1) {
                            // The negative button does nothing; the positive button opens the
                            // pay-way chooser, whose choice decides the paymentMode and
                            // isUsedBalance values sent.
                            new CommonDialog.Builder(activity).setMessage("应付邮费: " + postFee)
                                    .setNegativeText("取消")
                                    .setPositiveText("确认支付")
                                    .setListener(new CommonDialog.CommonDialogBtnClickListener() {
                                        @Override
                                        public void onPositiveClick() {
                                            SelectPayWayPayDialog.showPayWayDialogWithListener(activity, llRoot, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // R.id.balance submits (1, 1); yibao submits (9, 0);
                                                    // zhifubao submits (5, 0); weixin submits (11, 0),
                                                    // but only when isWeixinInstalled reports the client
                                                    // present, and otherwise only shows a toast.
                                                    switch (view.getId()) {
                                                        case R.id.balance:
                                                            submitInvoice(1, 1);
                                                            break;
                                                        case R.id.yibao:
                                                            submitInvoice(9, 0);
                                                            break;
                                                        case R.id.zhifubao:
                                                            submitInvoice(5, 0);
                                                            break;
                                                        case R.id.weixin:
                                                            if (CommonUtils.isWeixinInstalled(activity)) {
                                                                submitInvoice(11, 0);
                                                            } else {
                                                                CommonUtils.showToast("请先安装微信客户端");
                                                            }
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onNegativeClick() {

                                        }
                                    }).build().show();
                        } else {
                            // For type 1 no fee is asked; submitting with (0, 0) sends no payment
                            // keys, because submitInvoice adds them only when invoiceType is not
                            // 1.
                            final ConfirmInvoiceDialog dialog = new ConfirmInvoiceDialog();
                            dialog.show(getChildFragmentManager(), "confirmInvoiceDialog");
                            dialog.setListener(new ConfirmInvoiceDialog.OncommitedListener() {
                                @Override
                                public void onCommitted() {
                                    submitInvoice(0, 0);
                                }
                            });
                        }
                    } else {
                        // At or above lowerLimit every type submits with mode 0 and no balance
                        // use.
                        submitInvoice(0, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invoice_apply, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Shows the company-id row only while company is checked.
        invoiceTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                switch (id) {
                    case R.id.rb_company:
                        companyIdRelativeLayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_person:
                        companyIdRelativeLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        mConfirmApplyBt.setOnClickListener(this);


        // Refills the form from the params stored by a previous successful submission; a missing
        // key gives a null text.
        HashMap<String, Object> infoMap = (HashMap<String, Object>) ConfigUtils.getInstance(activity).get(ConfigEnum.INVOICE_INFO);
        if (infoMap != null) {
            mInvoiceTitleEt.setText((CharSequence) infoMap.get("iName"));//抬头
            mInvoiceContentEt.setText((CharSequence) infoMap.get("iDetail"));
            mReceiverNameEt.setText((CharSequence) infoMap.get("name"));//姓名
            mReceiverPhoneEt.setText((CharSequence) infoMap.get("phone"));
            mReceiverAddressEt.setText((CharSequence) infoMap.get("address"));//地址

            companyIdEditText.setText((CharSequence) infoMap.get("companyId"));//纳税人ID
            // "fpType" must be present as a numeric string, since Integer.valueOf has no fallback
            // here.
            invoiceType = Integer.valueOf((String) infoMap.get("fpType"));//发票类型

            etEmail.setText((CharSequence) infoMap.get("eleEmail"));//电子邮箱

            etBank.setText((CharSequence) infoMap.get("openBank"));
            etBankPhoneNum.setText((CharSequence) infoMap.get("zyTelephone"));
            etAccountNum.setText((CharSequence) infoMap.get("bankAccountNum"));
            etRegisAddress.setText((CharSequence) infoMap.get("regAddress"));
            // Applied after the fields are restored so that panel visibility matches the restored
            // type; type 3 also checks company.
            showInvoiceType(invoiceType);//设置发票类型
            // A stored "type" of "0" selects person; any other value leaves the radio group
            // unchanged, and a missing key throws here.
            if (((String) infoMap.get("type")).equals("0")) {
                rbPerson.setChecked(true);
            }

        }

        // The first argument to newInstance is 1 for company and 0 for person.
        rlInvoiceSelectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InvoiceTypeDialog dialog;
                if (rbCompany.isChecked()) {
                    dialog = InvoiceTypeDialog.newInstance(1, 1);
                } else {
                    dialog = InvoiceTypeDialog.newInstance(0, 1);
                }
                // Shown through the activity's fragment manager, while ConfirmInvoiceDialog uses
                // the child fragment manager.
                dialog.show(getActivity().getFragmentManager(), "invoiceTypeDialog");
                dialog.setOnItemClickListener(new InvoiceTypeDialog.OnItemClickListener() {
                    @Override
                    public void onTypeSelected(int position) {
                        // The chosen position becomes invoiceType unchanged, so it must be 1, 2 or
                        // 3 for showInvoiceType and validateForm to act on it.
                        invoiceType = position;
                        showInvoiceType(invoiceType);
                    }
                });
            }
        });
        // Loaded after all listeners are set; until the reply arrives, the defaults for lowerLimit
        // and restInvoice are used.
        loadInvoiceQuota();
    }



    /**
     * 选择公司时校验纳税人识别号
     */
    private boolean validateCompanyId(String msg) {

        // Person invoices need no company id, so they pass at once.
        int checkedRadioButtonId = invoiceTypeRadioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId != R.id.rb_company) {
            return true;
        }

        Editable text = companyIdEditText.getText();
        // The id must be non-empty, made only of digits and capital letters, and exactly 15, 18 or
        // 20 characters long; for example, 18 capital letters pass, while 16 characters or a
        // lowercase letter fail.
        boolean mValidated = text != null
                && !TextUtils.isEmpty(text.toString())
                && Pattern.compile("^[A-Z0-9]+$").matcher(text.toString()).matches()
                && (text.toString().length() == 15 || text.toString().length() == 18 || text.toString().length() == 20)
                ? true : false;
        if (!mValidated) {
            CommonUtils.showToast("请正确填写纳税人识别号，填写规则：15、18、20位数字或大写字母");
            return false;
        }
        return true;
    }


    /**
     * 表格验证
     */
    private boolean validateForm(int invoiceType) {

        // Checks run in order: amount present, amount non-zero, title present, quota, then the
        // checks for the invoice type; the first failure shows a toast and returns false.
        try {
            String str = mInvoiceNumEt.getText().toString().trim();
            if (TextUtils.isEmpty(str)) {
                CommonUtils.showToast("请填写发票金额");
                return false;
            }

            // "0.00" parses to 0 and is rejected; non-numeric text throws NumberFormatException,
            // which is caught below.
            if (Float.valueOf(mInvoiceNumEt.getText().toString()) == 0) {
                CommonUtils.showToast("发票金额不能为0");
                return false;
            }

            str = mInvoiceTitleEt.getText().toString().trim();
            if (TextUtils.isEmpty(str)) {
                CommonUtils.showToast("发票抬头不能为空");
                return false;
            }

            // Example: with restInvoice "200", an amount of "250" fails because 200 < 250.
            if (restInvoice != null && !TextUtils.isEmpty(restInvoice)
                    && Float.parseFloat(restInvoice) < Float.parseFloat(mInvoiceNumEt.getText().toString().trim())) {
                CommonUtils.showToast("可开发票不足" + mInvoiceNumEt.getText().toString().trim());
                return false;
            }

            //发票类型
            switch (invoiceType) {
                // Type 1 needs a valid company id when company is checked, then a non-empty email
                // that matches emailReg.
                case 1:
                    if (validateCompanyId("")) {
                        if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {
                            CommonUtils.showToast("请正确填写收件人的电子邮箱");
                            return false;
                        } else {
                            String emailReg = "^[a-z0-9A-Z]+[-a-z0-9A-Z._]*@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
                            if (!etEmail.getText().toString().matches(emailReg)) {
                                CommonUtils.showToast("请正确填写收件人的电子邮箱");
                                return false;
                            }
                            return true;
                        }
                    }
                    return validateCompanyId("");
                // Type 2 needs the company id check, then the receiver name, phone and address.
                case 2:
                    if (validateCompanyId("")) {
                        return validateReceiverInfo("");
                    }
                    return validateCompanyId("");
                // Type 3 needs the company id, then the four bank fields, then the receiver
                // fields.
                case 3:
                    if (validateCompanyId("")) {
                        if (validateBankInfo("")) {
                            return validateReceiverInfo("");
                        }
                        return validateBankInfo("");
                    }
                    return validateCompanyId("");
                // Other type values pass once the shared checks pass.
                default:
                    break;

            }
        } catch (NumberFormatException e) {
            Toast.makeText(activity, "请填写正确的发票金额", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean validateBankInfo(String msg) {

        // Checks bank, account number, phone and registered address in that order; only the first
        // empty one is reported.
        if (TextUtils.isEmpty(etBank.getText().toString().trim())) {
            CommonUtils.showToast("请添加开户行");
            return false;
        }
        if (TextUtils.isEmpty(etAccountNum.getText().toString().trim())) {
            CommonUtils.showToast("请输入银行卡号");
            return false;
        }
        if (TextUtils.isEmpty(etBankPhoneNum.getText().toString().trim())) {
            CommonUtils.showToast("请输入电话号码");
            return false;
        }
        if (TextUtils.isEmpty(etRegisAddress.getText().toString().trim())) {
            CommonUtils.showToast("请输入注册地址");
            return false;
        }
        return true;
    }

    private void submitInvoice(final int paymentMode, final int balance) {
        // The loading dialog is dismissed in both the error callback and the success callback.
        DialogUtils.showLoadingDialog(activity);

        final RequestParams params = new RequestParams();
        params.put("money", mInvoiceNumEt.getText().toString());
        params.put("iName", mInvoiceTitleEt.getText().toString());
        params.put("iDetail", mInvoiceContentEt.getText().toString());
        params.putInt("fpType", invoiceType);


        // Payment keys are sent only for types 2 and 3.
        if (invoiceType != 1) {
            params.putInt("paymentMode", paymentMode);//支付方式
            params.putInt("isUsedBalance", balance);//是否使用余额
        }


        // Company requests send iType "2" with companyId plus the fields of the type; type 3 has
        // no person branch, because showInvoiceType(3) checks company and disables the person
        // button.
        if (rbCompany.isChecked()) {//公司
            params.put("iType", "2");
            params.put("companyId", companyIdEditText.getText().toString());
            switch (invoiceType) {
                case 1:
                    params.put("eleEmail", etEmail.getText().toString());
                    break;
                case 2:
                    params.put("name", mReceiverNameEt.getText().toString());//姓名
                    params.put("phone", mReceiverPhoneEt.getText().toString());//联系方式
                    params.put("address", mReceiverAddressEt.getText().toString());//地址
                    break;
                case 3:
                    params.put("openBank", etBank.getText().toString());
                    params.put("bankAccountNum", etAccountNum.getText().toString());
                    params.put("regAddress", etRegisAddress.getText().toString());
                    params.put("zyTelephone", etBankPhoneNum.getText().toString());
                    params.put("name", mReceiverNameEt.getText().toString());//姓名
                    params.put("phone", mReceiverPhoneEt.getText().toString());//联系方式
                    params.put("address", mReceiverAddressEt.getText().toString());//地址
                    break;
            }
        } else {//个人
            params.put("iType", "1");
            switch (invoiceType) {
                case 1:
                    params.put("eleEmail", etEmail.getText().toString());
                    break;
                case 2:
                    params.put("name", mReceiverNameEt.getText().toString());//姓名
                    params.put("phone", mReceiverPhoneEt.getText().toString());//联系方式
                    params.put("address", mReceiverAddressEt.getText().toString());//地址
                    break;
            }
        }


        RequestController.getInstance().addInvoice(getActivity(), new RequestController.OnResponse() {
            @Override
            public void onErrorResponse(int errorCode, String errMsg) {
                DialogUtils.dismissLoadingDialog(activity, TAG);
                CommonUtils.showToast(errMsg);
            }

            @Override
            public void onSuccessRespose(String response) {

                // The request params plus "type" (1 for company, 0 for person) are stored as
                // INVOICE_INFO, which onViewCreated reads back to refill the form.
                params.putInt("type", (invoiceTypeRadioGroup.getCheckedRadioButtonId() == R.id.rb_company ? 1 : 0));
                ConfigUtils.getInstance(activity).put(ConfigEnum.INVOICE_INFO, params);


                DialogUtils.dismissLoadingDialog(activity, TAG);
                try {
                    JSONObject json = new JSONObject(response);
                    // optInt returns 0 when "needpay" is missing, and optString returns an empty
                    // string when "tradeNum" is missing; both are passed on to PayUtil.
                    int money = json.optInt("needpay");
                    final String tradeNum = json.optString("tradeNum");
                    // Always toasts msg; result 1 clears the amount, title, receiver and
                    // company-id fields and reloads the quota, and result 2 adds a network-error
                    // toast.
                    IPayMethodCallBack payCallBack = new IPayMethodCallBack() {
                        @Override
                        public void callback(int type, String msg) {
                            CommonUtils.showToast(msg);
                            if (type == 1) {//成功
                                //清空界面
                                mInvoiceNumEt.setText("");
                                mInvoiceTitleEt.setText("");
                                mReceiverNameEt.setText("");
                                mReceiverPhoneEt.setText("");
                                mReceiverAddressEt.setText("");
                                companyIdEditText.setText("");
                                loadInvoiceQuota();
                            } else if (type == 2) {
                                CommonUtils.showToast("网络错误,请重试");
                            }
                        }
                    };

                    // Modes 0 and 1 need no outside payment and report success at once; modes 5, 9
                    // and 11 pass tradeNum and the amount to the matching PayUtil method; any
                    // other mode does nothing.
                    switch (paymentMode) {
                        case 0:
                            payCallBack.callback(1, "申请成功");
                            break;
                        case 1://使用余额支付
                            payCallBack.callback(1, "申请成功");
                            break;
                        case 5:
                            PayUtil.payByAlipay(activity, "pay", tradeNum, money + "", payCallBack);
                            break;
                        case 9:
                            PayUtil.openPayWebView(activity, "pay", tradeNum, money + "", payCallBack);
                            break;
                        case 11:
                            PayUtil.payByWeixin(activity, "pay", null, tradeNum, money + "", payCallBack);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, params, TAG);
    }

    private boolean validateReceiverInfo(String msg) {
        // Name, phone and address are checked in that order, and only the first empty one is
        // reported.
        if (TextUtils.isEmpty(mReceiverNameEt.getText().toString().trim())) {
            CommonUtils.showToast("请添加收件人姓名");
            return false;
        }
        if (TextUtils.isEmpty(mReceiverPhoneEt.getText().toString().trim())) {
            CommonUtils.showToast("请添加收件人电话");
            return false;
        }
        if (TextUtils.isEmpty(mReceiverAddressEt.getText().toString().trim())) {
            CommonUtils.showToast("请添加收件人地址");
            return false;
        }
        return true;
    }


    /**
     * 发票内容Dialog
     */
    class InvoiceApplyDialog extends Dialog {

        public InvoiceApplyDialog(int themeResId) {
            super(activity, themeResId);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            setContentView(R.layout.invoice_content_dialog);
            Window win = getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            // The width is taken from the first value returned by CommonUtils.getScreenSize.
            params.width = CommonUtils.getScreenSize(activity)[0];
            win.setGravity(Gravity.BOTTOM);

            findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Types 1 and 2 enable the person button again but leave the company or person choice as it
     * is; type 3 checks company, which also shows the company-id row through the radio listener,
     * and disables person; other values change nothing.
     */
    private void showInvoiceType(int isEleInvoice) {
        switch (isEleInvoice) {
            case 1:
                tvInvoicType.setText(R.string.ele_invoice);
                rlEmail.setVisibility(View.VISIBLE);
                llReceiverInfos.setVisibility(View.GONE);
                llBankInfos.setVisibility(View.GONE);
                rbPerson.setEnabled(true);

                break;
            case 2:
                tvInvoicType.setText(R.string.paper_invoice);
                llReceiverInfos.setVisibility(View.VISIBLE);
                rlEmail.setVisibility(View.GONE);
                llBankInfos.setVisibility(View.GONE);
                rbPerson.setEnabled(true);
                break;
            case 3:
                tvInvoicType.setText(R.string.ded_invoice);
                llReceiverInfos.setVisibility(View.VISIBLE);
                rlEmail.setVisibility(View.GONE);
                llBankInfos.setVisibility(View.VISIBLE);
                rbCompany.setChecked(true);
                rbPerson.setEnabled(false);
                break;
            default:
                break;
        }

    }


}
