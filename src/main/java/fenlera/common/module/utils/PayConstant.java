/*
 * Holds string keys shared by payment code, such as entry and scene keys, in a class that cannot
 * be subclassed or constructed from outside.
 */
package fenlera.common.module.utils;

import org.jetbrains.annotations.NotNull;

public final class PayConstant {
    private PayConstant() {
    }

    /**
     * The only instance, made by the private constructor; the constants are static, so none of
     * them needs it.
     */
    @NotNull
    public static final PayConstant INSTANCE = new PayConstant();

    /**
     * 支付入口
     */
    @NotNull
    public static final String PAY_ENTRANCE = "payEntrance";

    /**
     * 支付场景
     */
    @NotNull
    public static final String PAY_CUSTOM_SCENCE = "customScence";

    @NotNull
    public static final String MINI_PROGRAM_CUSTOM_SCENES = "MiniProgramCustomScenes";

}
