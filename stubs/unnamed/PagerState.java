// Stands in for the holder that the server restart job (BackgroundJob's last branch) is handed,
// under the name the decompiled code gives it: it carries the root folder, as a path, that the
// restarted server takes.
package unnamed;

public final class PagerState {
    public final String pages;

    public PagerState(String pages) {
        this.pages = pages;
    }
}
