/*
 * Holds one page of coupons from a paged query: the item list plus firstResult, pageNum, pageSize
 * and total. Every field can be replaced through a plain setter with no checks, so keeping the
 * page values consistent with each other is up to the caller.
 */
package fenlera.coupon.module.model;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CouponBean {
    private int firstResult;

    @Nullable
    private List<CouponItemBean> list;

    private int pageNum;

    private int pageSize;

    private int total;

    /**
     * The list comes first here, unlike the field order, so positional calls must follow this
     * order.
     */
    public CouponBean(@Nullable List<CouponItemBean> list, int firstResult, int pageNum, int pageSize, int total) {
        this.list = list;
        this.firstResult = firstResult;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.total = total;
    }

    public final int getFirstResult() {
        return this.firstResult;
    }

    @Nullable
    public final List<CouponItemBean> getList() {
        return this.list;
    }

    public final int getPageNum() {
        return this.pageNum;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    public final void setList(@Nullable List<CouponItemBean> list) {
        this.list = list;
    }

    public final void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
