// Stand-in for a ShareSDK platform and its share parameters.
package cn.sharesdk.framework;

public class Platform {

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class ShareParams {

        private String imagePath;

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
