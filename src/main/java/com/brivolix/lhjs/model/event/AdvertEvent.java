package com.brivolix.lhjs.model.event;

/**
 * A pushed advert or notice to open while the app runs: the page url, its type ("101".."107"),
 * the resource and its title. fromSplash is true when it comes from the start screen.
 */
public class AdvertEvent {
    private String url;
    private String type;
    private String resourceId;
    private String title;
    private boolean fromSplash;

    public AdvertEvent(String url, String type, String resourceId, String title, boolean fromSplash) {
        this.url = url;
        this.type = type;
        this.resourceId = resourceId;
        this.title = title;
        this.fromSplash = fromSplash;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFromSplash() {
        return fromSplash;
    }
}
