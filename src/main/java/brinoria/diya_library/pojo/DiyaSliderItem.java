package brinoria.diya_library.pojo;

/** One banner of the home slider: the picture and the link opened when it is tapped. */
public class DiyaSliderItem {
    private String imageUrlClick;
    private String imageUrl;

    public String getImageUrlClick() {
        return imageUrlClick;
    }

    public void setImageUrlClick(String imageUrlClick) {
        this.imageUrlClick = imageUrlClick;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
