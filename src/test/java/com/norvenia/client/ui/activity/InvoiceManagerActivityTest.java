/*
 * Drives the invoice screen for accounts logged in through AccountSteps, with paid orders created
 * at the StandIn server. The invoiceable amount in invoice_quoa starts at the order's paid price,
 * and each accepted application lowers it by its own amount. amount parses that label after its
 * first character, and fill sets the three fields every application needs. tearDown also resets
 * the stored INVOICE_INFO, which otherwise fills in the next screen, as the end of the first test
 * shows.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.standin.Accounts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zrc.widget.BrListView;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Invoices as a user applies for them: the apply tab with the stand-in's rules, the dialogs, postage by balance, the records tab. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceManagerActivityTest {
    @After
    public void tearDown() {
        StandIn.drain();
        AccountSteps.clear();
        ConfigUtils.getInstance(RuntimeEnvironment.getApplication()).put(ConfigEnum.INVOICE_INFO, null);
    }

    @Test
    public void anElectronicAndAPaperInvoiceAreAppliedListedAndTakenFromTheInvoiceableAmount() throws Exception {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        AccountSteps.logIn(plain, "13700000124", null);
        Accounts.User user = StandIn.server().accounts.byPhone("13700000124");
        // The paid price of this order is what the quota must start at.
        OrderInfoBean order = StandIn.order(plain, 1, 1, true);
        // balance is read once here. user is the server's live record and is compared again after
        // the postage is paid.
        double paid = order.getNeedPay(), balance = user.balance;

        InvoiceManagerActivity screen = Robolectric.buildActivity(InvoiceManagerActivity.class).setup().get();
        TextView quota = screen.findViewById(R.id.invoice_quoa);
        // The quota is filled in by a request, so the test waits for any text before parsing it.
        until(() -> quota.getText().length() > 0);
        assertEquals(paid, amount(quota), 0.001);

        // electronic, company title: a confirmation, no postage
        fill(screen, "10", "上海星河贸易有限公司", "91310000MA1FL1234X");
        ((EditText) screen.findViewById(R.id.email_number)).setText("finance@example.com");
        // For the electronic type, confirming opens a dialog whose ok button sends the
        // application.
        click(screen.findViewById(R.id.confirm_apply));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The test waits for both the toast and the lowered quota, since the quota is refreshed
        // after the success.
        until(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()) && amount(quota) == paid - 10);

        // paper, below the free limit: the postage is paid by balance
        click(screen.findViewById(R.id.rl_invoice_select));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_paper_invoice));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_receiver_infos).getVisibility());
        fill(screen, "15", "上海星河贸易有限公司", "91310000MA1FL1234X");
        ((EditText) screen.findViewById(R.id.receiver_name)).setText("陈静");
        ((EditText) screen.findViewById(R.id.receiver_phone)).setText("13700000124");
        ((EditText) screen.findViewById(R.id.receiver_address)).setText("上海市黄浦区人民大道100号");
        click(screen.findViewById(R.id.confirm_apply));
        Dialog postage = ShadowDialog.getLatestDialog();
        assertEquals("应付邮费: 12", ((TextView) postage.findViewById(R.id.message_tv)).getText().toString());
        click(postage.findViewById(R.id.positive_btn_tv));
        // Confirming the postage opens a payment popup, and its balance entry pays from the
        // account.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.balance));
        // 15 more is taken off: 10 plus 15 leaves the quota 25 below the paid amount.
        until(() -> amount(quota) == paid - 25);
        // The server's record dropped by exactly the 12 of postage.
        assertEquals(balance - 12, user.balance, 0.001);

        // both listed, latest first
        click(screen.findViewById(R.id.tv_tab_record));
        BrListView list = screen.findViewById(R.id.invoice_list);
        // The records load after the tab switch, so the test waits for an adapter with both rows.
        // Row 0 is the paper invoice, the later one.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View paper = list.getAdapter().getView(0, null, list);
        assertEquals("发票金额：15元", ((TextView) paper.findViewById(R.id.invoice_num)).getText().toString());
        assertEquals("纸质发票·待开具", ((TextView) paper.findViewById(R.id.invoice_status)).getText().toString());

        // the next form starts from the last one
        InvoiceManagerActivity again = Robolectric.buildActivity(InvoiceManagerActivity.class).setup().get();
        assertEquals("纸质发票", ((TextView) again.findViewById(R.id.tv_invoice_name)).getText().toString());
        assertEquals("陈静", ((TextView) again.findViewById(R.id.receiver_name)).getText().toString());
    }

    /** A one-letter mailbox is a valid address: the electronic invoice goes to it. */
    @Test
    public void anElectronicInvoiceToAOneLetterMailboxIsApplied() throws Exception {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        AccountSteps.logIn(plain, "13700000127", null);
        StandIn.order(plain, 1, 1, true);
        InvoiceManagerActivity screen = Robolectric.buildActivity(InvoiceManagerActivity.class).setup().get();
        TextView quota = screen.findViewById(R.id.invoice_quoa);
        until(() -> quota.getText().length() > 0);
        fill(screen, "10", "上海星河贸易有限公司", "91310000MA1FL1234X");
        ((EditText) screen.findViewById(R.id.email_number)).setText("a@example.com");
        click(screen.findViewById(R.id.confirm_apply));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        until(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anInvoiceWithoutATitleIsRefused() throws Exception {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        AccountSteps.logIn(plain, "13700000125", null);
        InvoiceManagerActivity screen = Robolectric.buildActivity(InvoiceManagerActivity.class).setup().get();
        // A single space as the title is refused as empty, so blank titles count as missing.
        fill(screen, "10", " ", "91310000MA1FL1234X");
        click(screen.findViewById(R.id.confirm_apply));
        assertEquals("发票抬头不能为空", ShadowToast.getTextOfLatestToast());
        // Either there is no dialog or it is not showing: the refusal stops before the
        // confirmation step.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Sets only the amount, the title and the company id. The email or receiver fields are set by
     * each test.
     */
    private static void fill(Activity screen, String money, String title, String companyId) {
        ((EditText) screen.findViewById(R.id.invoice_num)).setText(money);
        ((EditText) screen.findViewById(R.id.invoice_title)).setText(title);
        ((EditText) screen.findViewById(R.id.et_company_id)).setText(companyId);
    }

    private static double amount(TextView quota) {
        // Drops the label's first character and parses the rest, so the label must be one prefix
        // character followed by a plain number, or this throws.
        return Double.parseDouble(quota.getText().toString().substring(1));
    }
}
