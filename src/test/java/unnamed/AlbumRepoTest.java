package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.provider.MediaStore;

import app.eleven.com.fastfiletransfer.models.AlbumDTO;
import app.eleven.com.fastfiletransfer.models.BaseDTO;
import app.eleven.com.fastfiletransfer.models.GalleryDTO;
import app.eleven.com.fastfiletransfer.models.MediaDTO;
import app.eleven.com.fastfiletransfer.models.RenameAlbumResponseDTO;
import app.eleven.com.fastfiletransfer.repo.AlbumRepo;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Albums: create, list, rename, delete, and the gallery of an album, over the media store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlbumRepoTest {
    private Application app;
    private File pictures;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registered under MediaStore.AUTHORITY, so AlbumRepo's media queries reach the fake
        // store.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // New albums are created as folders here, as the isDirectory checks below show.
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Exact display-name match, or null when absent.
     */
    private static AlbumDTO find(List<AlbumDTO> albums, String name) {
        for (AlbumDTO album : albums) {
            if (album.getDisplayName().equals(name)) {
                return album;
            }
        }
        return null;
    }

    @Test
    public void createdAlbumCanBeListedRenamedAndDeleted() {
        // The name is trimmed: " Trip " becomes "Trip".
        AlbumDTO created = AlbumRepo.INSTANCE.createAlbum(app, " Trip ", "en");
        // Code 0 means success throughout these tests.
        assertEquals(0, created.getCode());
        assertEquals("Trip", created.getDisplayName());
        assertTrue(new File(pictures, "Trip").isDirectory());

        AlbumDTO listed = find(AlbumRepo.INSTANCE.getAlbumList(app, null, null).getChildren(), "Trip");
        assertNotNull(listed);
        // A new, empty folder is listed with a count of 0.
        assertEquals(0, listed.getCount());
        assertEquals(created.getAlbumId(), listed.getAlbumId());

        RenameAlbumResponseDTO renamed = AlbumRepo.INSTANCE.renameAlbum(app, created.getAlbumId(), "Holiday", "en");
        assertEquals(0, renamed.getCode());
        assertFalse(new File(pictures, "Trip").exists());
        assertTrue(new File(pictures, "Holiday").isDirectory());
        List<AlbumDTO> afterRename = AlbumRepo.INSTANCE.getAlbumList(app, null, null).getChildren();
        assertNull(find(afterRename, "Trip"));
        // Album ids are bucket ids of the folder path (see
        // albumListCountsPhotosAndVideosPerBucket), so after a rename the album is looked up by
        // the id the rename returned.
        assertEquals(renamed.getAlbumId(), find(afterRename, "Holiday").getAlbumId());

        BaseDTO deleted = AlbumRepo.INSTANCE.deleteCollections(app, Collections.singletonList(renamed.getAlbumId()),
                Collections.<String>emptyList(), "en");
        assertEquals(0, deleted.getCode());
        assertFalse(new File(pictures, "Holiday").exists());
        assertNull(find(AlbumRepo.INSTANCE.getAlbumList(app, null, null).getChildren(), "Holiday"));
    }

    @Test
    public void aSecondAlbumOfTheSameNameGetsANumberAndBadNamesAreRefused() {
        assertEquals(0, AlbumRepo.INSTANCE.createAlbum(app, "Pets", "en").getCode());
        // A second "Pets" becomes "Pets(1)" instead of failing.
        assertEquals("Pets(1)", AlbumRepo.INSTANCE.createAlbum(app, "Pets", "en").getDisplayName());
        // -15 for a slash in the name, and for a name that is blank once trimmed.
        assertEquals(-15, AlbumRepo.INSTANCE.createAlbum(app, "a/b", "en").getCode());
        assertEquals(-15, AlbumRepo.INSTANCE.createAlbum(app, "  ", "en").getCode());
    }

    @Test
    public void systemAlbumsCannotBeRenamed() throws Exception {
        // DCIM/Camera is a system album.
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        FakeMediaStore.add(app.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new File(camera, "1.jpg"), 10, 1700000000L, 0L);
        RenameAlbumResponseDTO result = AlbumRepo.INSTANCE.renameAlbum(app, FakeMediaStore.bucketId(camera), "Mine", "en");
        // -10 refuses the rename, and the folder stays where it was.
        assertEquals(-10, result.getCode());
        assertTrue(camera.isDirectory());
    }

    @Test
    public void albumListCountsPhotosAndVideosPerBucket() throws Exception {
        File party = new File(pictures, "Party");
        // A photo and a video in one folder make one album with a count of 2.
        FakeMediaStore.add(app.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new File(party, "1.jpg"), 10, 1700000000L, 0L);
        FakeMediaStore.add(app.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new File(party, "2.mp4"), 10, 1700000100L, 3000L);
        AlbumDTO album = find(AlbumRepo.INSTANCE.getAlbumList(app, null, null).getChildren(), "Party");
        assertEquals(2, album.getCount());
        assertEquals(party.getAbsolutePath(), album.getPath());
        assertEquals(FakeMediaStore.bucketId(party), album.getAlbumId());
        assertEquals(2, AlbumRepo.INSTANCE.getMediaCount(app, album.getAlbumId()));
    }

    @Test
    public void galleryOfAnAlbumListsItsMediaNewestFirstInDaySections() throws Exception {
        File party = new File(pictures, "Party");
        long day = 1700000000L;
        long photo = FakeMediaStore.add(app.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new File(party, "1.jpg"), 10, day, 0L);
        long video = FakeMediaStore.add(app.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new File(party, "2.mp4"), 10, day + 3 * 86400L, 3000L);
        FakeMediaStore.add(app.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new File(new File(pictures, "Other"), "3.jpg"), 10, day, 0L);

        GalleryDTO gallery = AlbumRepo.INSTANCE.getGallery(app, FakeMediaStore.bucketId(party), false, false, false,
                false, "en", true);
        assertEquals("Party", gallery.getName());
        assertEquals(1, gallery.getPhotoCount());
        assertEquals(1, gallery.getVideoCount());
        List<MediaDTO> media = gallery.getMediaList();
        assertEquals(2, media.size());
        // Newest first: the video, three days later, comes before the photo.
        assertEquals(String.valueOf(video), media.get(0).getId());
        assertTrue(media.get(0).isVideo());
        assertEquals(3000L, media.get(0).getDuration());
        assertEquals(String.valueOf(photo), media.get(1).getId());
        // two days, two sections, each with its own media id
        assertEquals(2, gallery.getSections().size());
        assertEquals(DateTimeUtil.formatDayLabel(day, "en"), gallery.getSectionNames().get(0));
        // Media id to section key, then section key to its media ids; the photo's day holds only
        // the photo.
        String photoSection = gallery.getMediaIdForSectionMap().get(String.valueOf(photo));
        assertEquals(Collections.singletonList(String.valueOf(photo)), gallery.getMediaIdsInSection().get(photoSection));
    }
}
