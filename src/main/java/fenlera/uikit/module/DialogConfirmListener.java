package fenlera.uikit.module;

/**
 * Description:
 *  Base Dialog 确定的点击接口
 * **/
public interface DialogConfirmListener {
    /**
     * 用户点击确定时调用
     * **/
   void confirm();
}
