/*
 * Declares abstract string code and message, int severStatus and typed data accessors.
 */
package net.zalrodor.zenvivel.model;

public abstract class BaseResponse<T> {

    public abstract String getCode();

    public abstract String getMessage();

    public abstract int getSeverStatus();

    public abstract T getData();
}
