/*
 * Wraps one int invoice type, which is fixed at construction because no setter exists.
 */
package com.norvenia.client.eventbusmode;

/**
 * Describe:确认订单发票信息
 */
public class InvoiceTypeEvent {
    private int invoiceType;

    public InvoiceTypeEvent(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getInvoiceType() {
        return invoiceType;
    }
}
