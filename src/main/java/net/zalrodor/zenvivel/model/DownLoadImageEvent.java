package net.zalrodor.zenvivel.model;

/**
 * EventBus event posted when saving an image ends: type 0 saved, 1 failed.
 */
public class DownLoadImageEvent {

    private final int type;

    public DownLoadImageEvent(int type) {
        this.type = type;
    }
}
