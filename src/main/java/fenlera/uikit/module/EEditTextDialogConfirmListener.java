package fenlera.uikit.module;

import org.jetbrains.annotations.NotNull;

/**
 * Description:
 * 输入框Dialog确认的点击接口
 * **/
public interface EEditTextDialogConfirmListener {
    /**
     * @param content 用户输入的内容
     * **/
    void confirm(@NotNull String content);
}
