/*
 * Bundles the file, document and music sort settings in one object, each field starting as a
 * freshly constructed instance with its class defaults rather than values read from preferences.
 * The getters return the held instances themselves, so changes made through them show in this
 * object.
 */
package app.eleven.com.fastfiletransfer.models;

import m6.g_2;

public final class SortConfigDTO extends BaseDTO {

    private FileSortConfig fileSortConfig = new FileSortConfig();
    private DocumentSortConfig documentSortConfig = new DocumentSortConfig();
    private MusicSortConfig musicSortConfig = new MusicSortConfig();

    public final FileSortConfig getFileSortConfig() {
        return fileSortConfig;
    }

    public final DocumentSortConfig getDocumentSortConfig() {
        return documentSortConfig;
    }

    public final MusicSortConfig getMusicSortConfig() {
        return musicSortConfig;
    }

    public final void setFileSortConfig(FileSortConfig fileSortConfig) {
        g_2.d(fileSortConfig, "<set-?>");
        this.fileSortConfig = fileSortConfig;
    }

    public final void setDocumentSortConfig(DocumentSortConfig documentSortConfig) {
        g_2.d(documentSortConfig, "<set-?>");
        this.documentSortConfig = documentSortConfig;
    }

    public final void setMusicSortConfig(MusicSortConfig musicSortConfig) {
        g_2.d(musicSortConfig, "<set-?>");
        this.musicSortConfig = musicSortConfig;
    }
}
