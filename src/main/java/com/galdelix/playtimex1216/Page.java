/*
 * Holds one page for the paging screen: body text, a drawable resource id (0 hides the image) and
 * a counter label. The constructor sets all three once, and they are final.
 */
package com.galdelix.playtimex1216;

public class Page {

    private final String text;
    private final int image;
    private final String bottom_text;
    public boolean setSystemUiVisiblity;

    public Page(String text, int image,String bottom_text) {
        this.text = text;
        this.image = image;
        this.bottom_text = bottom_text;
    }


    public String getText() {
        return text;
    }


    public int getImage() {
        return image;
    }
    public String getBottom_text() {
        return bottom_text;
    }

}
