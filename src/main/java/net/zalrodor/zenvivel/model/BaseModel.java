/*
 * Declares abstract int code, string message and typed data accessors for serializable models.
 */
package net.zalrodor.zenvivel.model;

import java.io.Serializable;

public abstract class BaseModel<T> implements Serializable {

    public abstract int getCode();

    public abstract String getMsg();

    public abstract T getData();
}
