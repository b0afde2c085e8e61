package net.zalrodor.zenvivel.model;

/**
 * A picture picked for a feedback ticket: the path of its file.
 */
public class ImageItem {

    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
