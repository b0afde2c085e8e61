package net.zalrodor.zenvivel.model;

/**
 * The older REST envelope: status 0 is success, errno and retr carry the error code and text, data
 * the payload.
 */
public class BaseEntity<T> {

    private int status;
    private int errno;
    private String retr;
    private T data;

    public int getStatus() {
        return status;
    }

    public int getErrno() {
        return errno;
    }

    public String getRetr() {
        return retr;
    }

    public T getData() {
        return data;
    }
}
