// Stand-in for the maps SDK's Marker, because that SDK is not served by any registry reachable
// here. A marker placed on a GoogleMap stand-in: it keeps its position, icon, z-index, title and tag;
// nothing is drawn.
package com.google.android.libraries.maps.model;

public final class Marker {
    private final String id;
    private final Runnable onRemove;
    private LatLng position;
    private float zIndex;
    private BitmapDescriptor icon;
    /**
     * Anchor, title and snippet are fixed when the marker is made here, while the SDK's Marker has
     * setters for them.
     */
    private final float anchorU;
    private final float anchorV;
    private final String title;
    private final String snippet;
    private Object tag;
    private boolean visible = true;
    private boolean removed;

    /** Made by GoogleMap.addMarker; onRemove takes the marker off its map. */
    public Marker(String id, MarkerOptions options, Runnable onRemove) {
        this.id = id;
        this.onRemove = onRemove;
        this.position = options.getPosition();
        this.zIndex = options.getZIndex();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        if (removed) {
            throw new IllegalArgumentException("Marker " + id + " was removed");
        }
        this.icon = icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            onRemove.run();
        }
    }

    @Override
    public String toString() {
        return "Marker{" + id + " at " + position + (title != null ? ", " + title : "") + "}";
    }
}
