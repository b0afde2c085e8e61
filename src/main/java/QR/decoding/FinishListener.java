/*
 * Closes the given activity when a dialog button is clicked, when the dialog is cancelled, or when
 * run is called directly, such as from a posted callback.
 */
package QR.decoding;

import android.app.Activity;
import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Simple listener that finishes the given activity.
 */
public final class FinishListener
    implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener, Runnable {

  private final Activity activityToFinish;

  public FinishListener(Activity activityToFinish) {
    this.activityToFinish = activityToFinish;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    run();
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialogInterface, int i) {
      // Passes the click to GrowingIO's VdsAgent before finishing.
      VdsAgent.onClick(this,dialogInterface,i);
    run();
  }

  @Override
  public void run() {
    activityToFinish.finish();
  }

}
