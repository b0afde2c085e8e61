/*
 * Holds nine four-digit numeric codes as string constants, so leading zeros are kept as written.
 * The private constructor means the one shared INSTANCE is the only object of this class.
 */
package fenlera.pay.module.uitl;

import org.jetbrains.annotations.NotNull;

public final class PayTypeNumber {
    private PayTypeNumber() {
    }

    /**
     * Sole instance, built through the private constructor, for callers that need an object
     * reference rather than static access.
     */
    @NotNull
    public static final PayTypeNumber INSTANCE = new PayTypeNumber();


    @NotNull
    public static final String NUMBER_0001 = "0001";
    @NotNull
    public static final String NUMBER_0009 = "0009";
    @NotNull
    public static final String NUMBER_0028 = "0028";
    @NotNull
    public static final String NUMBER_0006 = "0006";
    @NotNull
    public static final String NUMBER_0018 = "0018";
    @NotNull
    public static final String NUMBER_0011 = "0011";
    @NotNull
    public static final String NUMBER_0012 = "0012";
    @NotNull
    public static final String NUMBER_0026 = "0026";
    @NotNull
    public static final String NUMBER_0019 = "0019";
}
