package fenlera.uikit.module;

/**
 * Description:
 * Base Dialog 取消的回调接口
 * **/
public interface DialogCancelListener {
    /**
     * 用户点击取消时调用
     * **/
   void cancel();
}
