// Stand-in for the promo-ad library's banner and its image data.
package ru.mail.android.mytarget.nativeads.banners;

import android.graphics.Bitmap;

/**
 * Holds the values passed to its constructors, with no setters; ImageData likewise pairs a URL
 * with a bitmap.
 */
public class NativePromoBanner {
    private final ImageData image;
    private final ImageData icon;
    private final String title;
    private final String description;
    private final String ctaText;
    private final float rating;

    public NativePromoBanner(ImageData image, ImageData icon, String title, String description, String ctaText,
                             float rating) {
        this.image = image;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
        this.rating = rating;
    }

    public ImageData getImage() {
        return image;
    }

    public ImageData getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaText() {
        return ctaText;
    }

    public float getRating() {
        return rating;
    }

    public static class ImageData {
        private final String url;
        private final Bitmap bitmap;

        public ImageData(String url, Bitmap bitmap) {
            this.url = url;
            this.bitmap = bitmap;
        }

        public String getUrl() {
            return url;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
