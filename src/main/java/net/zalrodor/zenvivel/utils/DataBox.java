package net.zalrodor.zenvivel.utils;

import java.io.Serializable;

import net.zalrodor.zenvivel.model.CreateOrderBean;

public class DataBox implements Serializable {

    String data_billName;
    boolean data_needBill;
    String invoice_number;

    CreateOrderBean.DataBean createOrderData;

    public void setCreateOrderData(CreateOrderBean.DataBean data) {
        createOrderData = data;
    }

    public void setInvoiceNumber(String invoice) {
        invoice_number = invoice;
    }

    public CreateOrderBean.DataBean getCreateOrderData() {
        return createOrderData;
    }

    public String getBillName() {
        return data_billName;
    }

    public String getInvoiceNumber() {
        return invoice_number;
    }

    public boolean isNeedBill() {
        return data_needBill;
    }

    public void setNeedBill(boolean val) {
        data_needBill = val;
    }

    public void setBillName(String name) {
        data_billName = name;
    }
}
