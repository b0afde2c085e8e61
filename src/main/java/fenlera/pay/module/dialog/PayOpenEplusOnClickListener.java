/*
 * Callback contract: goConfirm passes a numeric amount together with a second amount given as a
 * string.
 */
package fenlera.pay.module.dialog;

import org.jetbrains.annotations.NotNull;

public interface PayOpenEplusOnClickListener {

    void goConfirm(double _amount ,@NotNull String _amount_second);

}
