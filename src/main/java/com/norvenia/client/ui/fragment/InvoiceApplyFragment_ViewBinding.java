/*
 * Attaches the invoice-application form's views to the fields of an InvoiceApplyFragment, and
 * detaches them again. The constructor looks up every widget under the source view by id, casts it
 * to the declared type and stores it straight into the fragment's package-visible fields. unbind()
 * must be called once, after the view hierarchy is gone, so the fragment no longer holds views
 * from a destroyed layout. Binding and unbinding must pair up one to one on the same instance.
 */
package com.norvenia.client.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

/**
 * One binding instance serves one fragment view; a fresh instance is needed each time the
 * fragment's view is recreated.
 */
public class InvoiceApplyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind() sets it to null and uses it to detect a
     * second unbind() call.
     */
    private InvoiceApplyFragment target;

    @UiThread
    public InvoiceApplyFragment_ViewBinding(InvoiceApplyFragment target, View source) {
        this.target = target;

        target.mInvoiceQuoaTv = Utils.findRequiredViewAsType(source, R.id.invoice_quoa, "field 'mInvoiceQuoaTv'", TextView.class);
        target.mInvoiceNumEt = Utils.findRequiredViewAsType(source, R.id.invoice_num, "field 'mInvoiceNumEt'", EditText.class);
        target.mInvoiceTitleEt = Utils.findRequiredViewAsType(source, R.id.invoice_title, "field 'mInvoiceTitleEt'", EditText.class);
        // The class argument decides the cast, so this field receives a TextView lookup for the
        // invoice_content id whatever its name suggests.
        target.mInvoiceContentEt = Utils.findRequiredViewAsType(source, R.id.invoice_content, "field 'mInvoiceContentEt'", TextView.class);
        target.mReceiverNameEt = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'mReceiverNameEt'", EditText.class);
        target.mReceiverPhoneEt = Utils.findRequiredViewAsType(source, R.id.receiver_phone, "field 'mReceiverPhoneEt'", EditText.class);
        target.mReceiverAddressEt = Utils.findRequiredViewAsType(source, R.id.receiver_address, "field 'mReceiverAddressEt'", EditText.class);
        target.mConfirmApplyBt = Utils.findRequiredViewAsType(source, R.id.confirm_apply, "field 'mConfirmApplyBt'", Button.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.invoiceTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_invoice_type, "field 'invoiceTypeRadioGroup'", RadioGroup.class);
        target.taitouTextView = Utils.findRequiredViewAsType(source, R.id.taitou, "field 'taitouTextView'", TextView.class);
        target.companyIdEditText = Utils.findRequiredViewAsType(source, R.id.et_company_id, "field 'companyIdEditText'", EditText.class);
        target.companyIdRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_company_id, "field 'companyIdRelativeLayout'", RelativeLayout.class);
        target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
        target.tvNotifacation = Utils.findRequiredViewAsType(source, R.id.tv_notifacation, "field 'tvNotifacation'", TextView.class);
        target.rlInvoiceSelectType = Utils.findRequiredViewAsType(source, R.id.rl_invoice_select, "field 'rlInvoiceSelectType'", RelativeLayout.class);
        target.tvInvoicType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_name, "field 'tvInvoicType'", TextView.class);
        target.llReceiverInfos = Utils.findRequiredViewAsType(source, R.id.ll_receiver_infos, "field 'llReceiverInfos'", LinearLayout.class);
        target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
        target.llBankInfos = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'llBankInfos'", LinearLayout.class);
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
        target.etAccountNum = Utils.findRequiredViewAsType(source, R.id.et_account_num, "field 'etAccountNum'", EditText.class);
        target.etRegisAddress = Utils.findRequiredViewAsType(source, R.id.et_reg_address, "field 'etRegisAddress'", EditText.class);
        target.etBankPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etBankPhoneNum'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.email_number, "field 'etEmail'", EditText.class);
        // Assigning in this order has no side effects; each line writes one field independently of
        // the others.
        target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rbPerson'", RadioButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InvoiceApplyFragment target = this.target;
        // A repeated unbind() throws instead of silently doing nothing, which exposes a
        // double-unbind in the lifecycle code.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later unbind() on this instance hit the check
        // above.
        this.target = null;

        // Every field set in the constructor is nulled here; a field added there without a
        // matching line here keeps its view alive past the view's lifetime.
        target.mInvoiceQuoaTv = null;
        target.mInvoiceNumEt = null;
        target.mInvoiceTitleEt = null;
        target.mInvoiceContentEt = null;
        target.mReceiverNameEt = null;
        target.mReceiverPhoneEt = null;
        target.mReceiverAddressEt = null;
        target.mConfirmApplyBt = null;
        target.llRoot = null;
        target.invoiceTypeRadioGroup = null;
        target.taitouTextView = null;
        target.companyIdEditText = null;
        target.companyIdRelativeLayout = null;
        target.rbCompany = null;
        target.tvNotifacation = null;
        target.rlInvoiceSelectType = null;
        target.tvInvoicType = null;
        target.llReceiverInfos = null;
        target.rlEmail = null;
        target.llBankInfos = null;
        target.etBank = null;
        target.etAccountNum = null;
        target.etRegisAddress = null;
        target.etBankPhoneNum = null;
        target.etEmail = null;
        target.rbPerson = null;
    }
}
