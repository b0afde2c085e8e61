package net.zalrodor.zenvivel.utils;

/**
 * Holder for the four strings imgS, imgM, imgB and proportion. None of them is validated or
 * parsed, so any may be null.
 */
public class ImageUrl {
    /**
     * imgS
     */
    private String imgS;
    /**
     * imgM
     */
    private String imgM;
    /**
     * imgB
     */
    private String imgB;

    /**
     * proportion
     */
    private String proportion;

    /**
     * Getter---
     *
     * @return String imgB
     */
    public String getImgB() {
        return imgB;
    }

    /**
     * Getter---
     *
     * @return String imgM
     */
    public String getImgM() {
        return imgM;
    }

    /**
     * Getter---
     *
     * @return String imgS
     */
    public String getImgS() {
        return imgS;
    }

    /**
     * Getter---
     *
     * @return String proportion
     */
    public String getProportion() {
        return proportion;
    }

    /**
     * toString
     */
    @Override
    public String toString() {
        // The labels are img_s, img_m and img_b rather than the field names, so log searches must
        // use these keys.
        return "ImageURL [img_s=" + imgS + ", img_m=" + imgM + ", img_b="
                + imgB + ", proportion=" + proportion + "]";
    }

    /**
     * construction
     *
     * @param imgS       imgS
     * @param imgM       imgM
     * @param imgB       imgB
     * @param proportion proportion
     */
    public ImageUrl(String imgS, String imgM, String imgB, String proportion) {
        super();
        this.imgS = imgS;
        this.imgM = imgM;
        this.imgB = imgB;
        this.proportion = proportion;
    }

    /**
     * construction
     */
    public ImageUrl() {
        // Leaves all four fields null until the setters are called.
        super();

    }

    /**
     * Setter---
     *
     * @param imgB imgB
     */
    public void setImgB(String imgB) {
        this.imgB = imgB;
    }

    /**
     * Setter---
     *
     * @param imgM imgM
     */
    public void setImgM(String imgM) {
        this.imgM = imgM;
    }

    /**
     * Setter---
     *
     * @param imgS imgS
     */
    public void setImgS(String imgS) {
        this.imgS = imgS;
    }

    /**
     * Setter---
     *
     * @param proportion proportion
     */
    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

}
