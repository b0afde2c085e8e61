package net.zalrodor.zenvivel.activity;

class ShowUploadDoneRunnable implements Runnable {
    final IdCardUploadCallback owner;

    ShowUploadDoneRunnable(IdCardUploadCallback idCardUploadCallback) {
        this.owner = idCardUploadCallback;
    }

    @Override
    public void run() {
        this.owner.activity.resultLayout.setVisibility(0);
        this.owner.activity.handler.postDelayed(new UploadDoneRunnable(this), 1000);
    }
}
