// Stand-in for SenseTime's model file description: a path and the code that stands for the file missing.
package com.sensetime.senseid.ccb.sdk.liveness.interactive.common.type;

public class ModelType {

    private final String path;
    private final ResultCode notFoundCode;

    public ModelType(String path, ResultCode notFoundCode) {
        this.path = path;
        this.notFoundCode = notFoundCode;
    }
}
