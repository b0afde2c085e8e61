package fenlera.login.module;

/**
 * A single-method callback that receives a boolean flag, isOneLogin, when login completes.
 */
public interface  OneLoginResultListener {
   void login(boolean isOneLogin);
}
