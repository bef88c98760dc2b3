package app.eleven.com.fastfiletransfer.models;

/**
 * One audio file of the music library (MediaStore.Audio): id, title, artist, album, duration in
 * milliseconds, size in bytes, path and modification time in milliseconds.
 */
public class MusicDTO extends BaseDTO {
    /**
     * The MediaStore id. The code and message inherited from BaseDTO stay 0 and null unless set.
     */
    private long id;
    private String name;
    private String artist;
    private String album;
    /**
     * Milliseconds.
     */
    private long duration;
    /**
     * Bytes.
     */
    private long size;
    private String absoultePath;
    /**
     * Milliseconds, while MediaDTO.dateModified holds seconds, so convert before comparing the
     * two.
     */
    private long updateTimestamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getAbsoultePath() {
        return absoultePath;
    }

    public void setAbsoultePath(String absoultePath) {
        this.absoultePath = absoultePath;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }
}
