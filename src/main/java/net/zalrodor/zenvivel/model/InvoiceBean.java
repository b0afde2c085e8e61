package net.zalrodor.zenvivel.model;

import java.io.Serializable;

/**
 * One invoice title of the user: the title, its id on the server and the tax number.
 */
public class InvoiceBean implements Serializable {

    private String invoice_code;
    private int user_invoice_id;
    private String invoice_number;

    public InvoiceBean() {
    }

    public InvoiceBean(String invoice_code, int user_invoice_id, String invoice_number) {
        this.invoice_code = invoice_code;
        this.user_invoice_id = user_invoice_id;
        this.invoice_number = invoice_number;
    }

    public String getInvoice_code() {
        return invoice_code;
    }

    public int getUser_invoice_id() {
        return user_invoice_id;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_code(String invoice_code) {
        this.invoice_code = invoice_code;
    }

    public void setUser_invoice_id(int user_invoice_id) {
        this.user_invoice_id = user_invoice_id;
    }

    public void setInvoice_number(String invoice_number) {
        this.invoice_number = invoice_number;
    }
}
