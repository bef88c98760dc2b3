package unnamed;

/** A video's length in milliseconds and its frame size in pixels. */
public final class VideoInfo {
    public final long duration;
    public final int width;
    public final int height;

    /**
     * The values are stored as given; no range is checked.
     */
    public VideoInfo(long duration, int width, int height) {
        this.duration = duration;
        this.width = width;
        this.height = height;
    }
}
